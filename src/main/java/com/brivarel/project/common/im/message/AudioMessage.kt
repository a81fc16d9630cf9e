/*
 * Voice message holding its audio as a Uri or base64 text, plus playback state.
 */
package com.brivarel.project.common.im.message

import android.net.Uri

class AudioMessage : IMMessage() {

    var uri: Uri? = null
    var base64: String? = null
    /**
     * A null duration reads as an empty string, and assigning null is ignored.
     */
    var duration: String? = null
        get() {
            if (field == null) {
                field = ""
            }
            return field
        }
        set(duration) {
            if (duration != null) {
                field = duration
            }
        }
    var playing: Boolean = false
    var dur: Int = 0

}
