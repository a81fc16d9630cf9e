/*
 * Holds a moment, a conversation and the clapping user. Java serialization fails if a
 * non-serializable MomentBean or ConversationBean is set.
 */
package com.brivarel.project.common.im.message

import com.brivarel.project.bean.MomentBean
import com.brivarel.project.common.network.bean.ConversationBean
import java.io.Serializable

class LikeMomentClapMessage : IMMessage(), Serializable {
    var moment: MomentBean? = null
    var conversation: ConversationBean? = null
    var clapUserId: String? = null
    var clapUserName: String? = null
}
