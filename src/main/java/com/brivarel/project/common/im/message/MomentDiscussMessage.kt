/*
 * Carries a discussion or clap on a moment, with the discussing user's id and name and a
 * conversation. Java serialization requires any MomentBean or ConversationBean stored here to be
 * Serializable too.
 */
package com.brivarel.project.common.im.message

import com.brivarel.project.bean.MomentBean
import com.brivarel.project.common.network.bean.ConversationBean
import java.io.Serializable

class MomentDiscussMessage : IMMessage(), Serializable {
    var moment: MomentBean? = null
    var content: String? = null
    var isClap: Boolean = false
    var discussUserId: String? = null
    var discussUserName: String? = null
    var conversation: ConversationBean? = null
}
