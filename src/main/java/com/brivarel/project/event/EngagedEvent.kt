/*
 * Carries one time value, kept as a String rather than a number.
 */
package com.brivarel.project.event

class EngagedEvent(val time: String)
