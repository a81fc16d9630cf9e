/*
 * Declares the callbacks a conversation screen implements on top of BaseView. They cover opening
 * private, group or chat-room conversations, creating and ending a conversation, message-list and
 * unread-count updates, space users, interactions and music state.
 */
package com.brivarel.project.view

import com.brivarel.project.bean.SpaceUser
import com.brivarel.project.common.im.message.ConversationMessage
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.framework.vm.BaseView
import com.brivarel.project.model.SpaceInteractionModel

interface ConversationView : BaseView {

    fun openPrivateConversation()

    fun openGroupConversation()

    fun openChatRoomConversation()

    fun guideToCreateGroup()

    fun shareSpace(conversationBean: ConversationBean)

    //未读消息回调.
    fun onNewMessageArrived(newMessageCount: Int)

    fun onConversationCreated(conversationBean: ConversationBean)

    /**
     * Here the ended conversation is identified only by its type, passed as an Int, not by a bean.
     */
    fun onConversationDestroy(conversationType: Int)

    fun onDataChanged(imMessageList: List<ConversationMessage>)

    fun onHiEnable(hiEnable: Boolean)
    fun onScrollToPosition(position: Int)
    fun onSpaceUserListFetched(spaceUserList: List<SpaceUser>)

    fun onInteraction(interactionModel: SpaceInteractionModel)
    fun onMusicPlaying()
    fun onMusicProgressChanged()
    fun setSelection(text: String, index: Int)
}
