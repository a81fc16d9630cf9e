package com.brivarel.project.conversation.music

/**
 * One line of a lyric: its words and the time in ms it starts at.
 */
class LyricLine {
    var text: String? = null
    var time: Int = 0
}
