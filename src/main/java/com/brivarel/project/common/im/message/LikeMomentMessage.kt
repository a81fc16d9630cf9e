/*
 * Serializable holder for a moment, an image URL, a clap flag, a conversation and the liking
 * user's id and name, all unset by default.
 */
package com.brivarel.project.common.im.message

import com.brivarel.project.bean.MomentBean
import com.brivarel.project.common.network.bean.ConversationBean
import java.io.Serializable

class LikeMomentMessage : IMMessage(), Serializable {
    var moment: MomentBean? = null
    var imageUrl: String? = null
    var isClap = false
    var conversation: ConversationBean? = null
    var likeUserId: String? = null
    var likeUserName: String? = null
}
