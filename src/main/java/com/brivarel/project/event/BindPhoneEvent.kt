/*
 * Carries a single int type code, fixed at construction.
 */
package com.brivarel.project.event

class BindPhoneEvent(val type: Int)
