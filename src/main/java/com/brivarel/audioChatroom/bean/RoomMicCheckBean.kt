package com.brivarel.audioChatroom.bean

import com.brivarel.project.bean.Boss7Model
import java.io.Serializable

/**
 * One condition of the mic check: whether it is met, and what to tell the user when it is not.
 */
class RoomMicCheckBean : Boss7Model(), Serializable {
    var accept = false
    var description: String? = null
}
