/*
 * Data class holding one mutable Boolean open flag, compared by value.
 */
package com.brivarel.audioChatroom.model

data class MyMicStatus(var open: Boolean)
