/*
 * Holds one lyric response: the raw main and translated lyric text, their parsed timed lines, and
 * a success flag.
 */
package com.brivarel.project.conversation.music

class LyricBean {
    var status: Boolean = false
    var lrc: String? = null
    var tlyric: String? = null
    var mainLyricList: List<LyricLine>? = null
    var tLyricList: List<LyricLine>? = null

}
