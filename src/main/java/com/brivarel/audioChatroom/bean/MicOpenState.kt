package com.brivarel.audioChatroom.bean

import com.brivarel.project.bean.Boss7Model
import java.io.Serializable

/**
 * Mic state of one user on a seat: 0 open, 1 muted by someone else, 2 muted by the user.
 */
class MicOpenState : Boss7Model(), Serializable {
    var userId: String? = null
    var micState: Int = 0
}
