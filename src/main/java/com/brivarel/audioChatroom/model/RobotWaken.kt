/*
 * Data class carrying one mutable Boolean open flag, compared by value.
 */
package com.brivarel.audioChatroom.model

data class RobotWaken(
        var open: Boolean
)
