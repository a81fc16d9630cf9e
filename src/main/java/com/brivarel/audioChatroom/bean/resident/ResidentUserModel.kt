/*
 * A serializable record of one room resident: user id, name, check-in count, join time and a
 * status code.
 */
package com.brivarel.audioChatroom.bean.resident

import com.brivarel.project.bean.Boss7Model

import java.io.Serializable
import java.util.Date

class ResidentUserModel : Boss7Model(), Serializable {
    var userId: String? = null
    var name: String? = null
    var checkInCount = 0
    var joinTime: Date? = null

    var status = 2
}
