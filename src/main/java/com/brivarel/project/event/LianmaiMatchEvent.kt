/*
 * Carries one matched flag, fixed at construction.
 */
package com.brivarel.project.event

class LianmaiMatchEvent(val matched: Boolean)
