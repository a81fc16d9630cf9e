/*
 * Callbacks for random space matching: a RandomSpaceBean on success, a possibly null one on
 * failure, entering a ConversationBean, and toggling a block state.
 */
package com.brivarel.project.view

import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.room.RandomSpaceBean
import com.brivarel.project.framework.vm.BaseView

interface RandomSpaceView : BaseView {

    fun matchSuccess(t: RandomSpaceBean)

    fun matchFaile(randomSpaceBean: RandomSpaceBean?)

    fun enterSpace(conversationBean: ConversationBean)

    fun showBlock(block: Boolean)
}
