/*
 * A mutable holder for a countdown's start time in milliseconds, its duration and its position,
 * each starting at zero.
 */
package com.brivarel.audioChatroom.bean

class CountDownModel {
    var startTimeMills: Long = 0L
    var duration: Long = 0L  // 持续时间
    var position: Int = 0
}
