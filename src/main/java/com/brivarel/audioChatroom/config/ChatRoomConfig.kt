/*
 * Holds a process-wide on/off switch for music playback, off by default.
 */
package com.brivarel.audioChatroom.config

/**
 * 纯音频直播间的配置
 * musicRoomEnabled是否启动音乐播放功能
 */
object ChatRoomConfig {
    @JvmStatic
    var musicRoomEnabled = false
}
