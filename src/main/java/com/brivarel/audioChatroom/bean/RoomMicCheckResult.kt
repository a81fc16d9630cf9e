/*
 * Carries the outcome of a microphone check with per-item details, and exposes the first rejected
 * item's description as an error string.
 */
package com.brivarel.audioChatroom.bean

import com.brivarel.project.bean.Boss7Model
import java.io.Serializable

class RoomMicCheckResult : Boss7Model(), Serializable {
    var result = false
    var details: ArrayList<RoomMicCheckBean>? = null

    /**
     * The result flag is not consulted here. This returns the description of the first detail
     * whose accept is false, or null when details is null, empty or all accepted.
     */
    val errorString: String?
        get() {
            details?.forEach {
                if (!it.accept) {
                    return it.description
                }
            }
            return null
        }
}
