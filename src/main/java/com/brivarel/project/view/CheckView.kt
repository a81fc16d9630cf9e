/*
 * A BaseView with one callback, hasCurrentRoom, which receives a ConversationBean.
 */
package com.brivarel.project.view

import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.framework.vm.BaseView

interface CheckView : BaseView {
    fun hasCurrentRoom(conversationBean: ConversationBean)
}
