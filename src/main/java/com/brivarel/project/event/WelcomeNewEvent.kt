/*
 * Carries one hi string, fixed at construction.
 */
package com.brivarel.project.event

class WelcomeNewEvent(val hi: String)
