/*
 * Plain class holding one mutable Int state; unlike a data class, equality compares identity.
 */
package com.brivarel.audioChatroom.model

class SwitchState(
    var state: Int
)
