/*
 * ViewModel holding mutable state: a ConversationBean, an unread count and an isMySpace flag.
 */
package com.brivarel.project.chat

import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.framework.vm.BaseViewModel

class MiniViewModel : BaseViewModel() {

    var conversationBean: ConversationBean? = null
    var unReadCount: Int = 0
    var isMySpace: Boolean = false

}
