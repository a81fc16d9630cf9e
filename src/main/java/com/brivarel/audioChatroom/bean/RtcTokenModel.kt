package com.brivarel.audioChatroom.bean

import com.brivarel.project.bean.Boss7Model
import java.io.Serializable

/**
 * Token and channel name for joining the room's RTC channel.
 */
class RtcTokenModel : Boss7Model(), Serializable {
    var token: String? = null
    var roomName: String? = null
}
