/*
 * Carries one isOn flag, fixed at construction.
 */
package com.brivarel.project.event

class RobotModeEvent(val isOn: Boolean)
