/*
 * Describes a video by url, width, height and duration, and formats the duration as a
 * minutes:seconds label.
 */
package com.brivarel.project.common.im.message

class VideoMessage(
        val url: String,
        val w: Int,
        val h: Int,
        val duration: Int
) : IMMessage() {
    val time: String
        get() {
            // Duration is treated as seconds, and each part is left-padded to two digits. For
            // example, 125 gives 02:05, and 3725 gives 62:05 because minutes never roll into
            // hours.
            val second = (duration % 60).toString()
            val minute = (duration / 60).toString()
            return "${if (minute.length < 2) "0$minute" else minute}:${if (second.length < 2) "0$second" else second}"
        }
}
