package com.brivarel.audioChatroom.bean

import com.brivarel.project.bean.Boss7Model
import java.io.Serializable

/**
 * One resident record of the current user: an invitation (type 0) or an application (type 1);
 * status 0 pending, 1 agreed, 2 expired.
 */
class InteractionBean : Boss7Model(), Serializable {
    var id: Long = 0
    var type: Int = 0
    var status: Int = 0
    var userId: Long = 0
    var name: String? = null
    var roomName: String? = null
    var roomCreatorName: String? = null
    var memo: String? = null
    var createTime: String? = null
}
