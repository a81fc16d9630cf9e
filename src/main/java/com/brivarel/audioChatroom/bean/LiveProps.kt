/*
 * Holds one live stream's identifiers, creation time, push URL and its RTMP, HTTP and HLS pull
 * URLs.
 */
package com.brivarel.audioChatroom.bean

import com.brivarel.project.bean.Boss7Model
import java.io.Serializable

class LiveProps : Boss7Model(), Serializable {
    var cid: String? = null
    var name: String? = null
    var pushUrl: String? = null
    var rtmpPullUrl: String? = null
    var httpPullUrl: String? = null
    var hlsPullUrl: String? = null
    var ctime: Long = 0

    /**
     * Only the push URL and the RTMP pull URL are checked, so a stream with no HTTP or HLS pull
     * URL still counts as valid.
     */
    fun isNotValid(): Boolean = pushUrl.isNullOrEmpty() || rtmpPullUrl.isNullOrEmpty()

    /**
     * Prints only the two URLs that isNotValid checks, each on its own line.
     */
    override fun toString(): String {
        return "pushUrl: $pushUrl \nrtmpPullUrl: $rtmpPullUrl"
    }
}
