/*
 * Looks up a user's microphone state by scanning the mic array in order.
 */
package com.brivarel.audioChatroom.bean

import com.brivarel.project.bean.Boss7Model
import java.io.Serializable

class MicStateListModel : Boss7Model(), Serializable {
    var micArray: Array<MicOpenState>? = null

    /**
     * The first entry with a matching userId wins. A null array or no match returns 0. A null uid
     * matches an entry whose userId is null.
     */
    fun getMicStatus(uid: String?): Int {
        micArray?.forEach {
            if (it.userId == uid) {
                return it.micState
            }
        }
        return 0
    }
}
