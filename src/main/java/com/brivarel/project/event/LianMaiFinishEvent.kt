/*
 * Carries one lianMainAgain flag, fixed at construction.
 */
package com.brivarel.project.event

class LianMaiFinishEvent(val lianMainAgain: Boolean)
