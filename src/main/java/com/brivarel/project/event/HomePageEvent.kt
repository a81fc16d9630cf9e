/*
 * Carries one int position, fixed at construction.
 */
package com.brivarel.project.event

class HomePageEvent(val position: Int)
