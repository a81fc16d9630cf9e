/*
 * Data class wrapping one mutable Int status, compared by value.
 */
package com.brivarel.audioChatroom.model

data class InputMore(
        var status: Int
)
