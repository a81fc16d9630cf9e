package com.brivarel.project.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.im.message.IMMessageWrapper
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.utils.EventBusManager
import com.brivarel.project.event.UnreadMessageEvent
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.view.ConversationWrapper
import com.brivarel.project.view.MessageView
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

/**
 * The list of private and group chats, newest first, with their unread counts.
 */
class MessageViewModel : BaseViewModel() {

    val emptyText = ObservableField<String>()

    val showEmpty = ObservableBoolean(false)

    val hasUnreadMessages = ObservableBoolean(false)

    private var conversationWrappers: List<ConversationWrapper> = emptyList()

    private val messageView: MessageView?
        get() = baseView as? MessageView

    fun fetchData() {
        RongIMClient.getInstance().getConversationList(object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(conversations: List<Conversation>?) {
                val list = conversations.orEmpty()
                    .filter {
                        it.conversationType == Conversation.ConversationType.PRIVATE
                                || it.conversationType == Conversation.ConversationType.GROUP
                    }
                    .map { ConversationWrapper(it) }
                    .sorted()
                    .toMutableList()
                conversationWrappers = list
                hasUnreadMessages.set(list.any { it.conversation.unreadMessageCount > 0 })
                if (list.isEmpty()) {
                    messageView?.showEmpty("暂无消息")
                } else {
                    messageView?.setMessageList(list)
                    messageView?.onDataChanged()
                }
            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                AppLog.d(TAG, "fetchData onError, errorCode = $errorCode")
                messageView?.showEmpty("暂无消息")
            }
        })
    }

    /**
     * A new message changes the latest message, the order and the counts: the list is read again.
     */
    fun update(messageWrapper: IMMessageWrapper?) {
        val type = messageWrapper?.message?.conversationType ?: return
        if (type == Conversation.ConversationType.PRIVATE || type == Conversation.ConversationType.GROUP) {
            fetchData()
        }
    }

    fun resetAllUnreadMessages() {
        for (wrapper in conversationWrappers) {
            val conversation = wrapper.conversation
            if (conversation.unreadMessageCount > 0) {
                RongIMClient.getInstance().clearMessagesUnreadStatus(conversation.conversationType, conversation.targetId, null)
                conversation.unreadMessageCount = 0
            }
        }
        IMManagerDelegate.get().setUnreadMessageCount(0)
        hasUnreadMessages.set(false)
        EventBusManager.sendEvent(UnreadMessageEvent(0, "MessageViewModel"))
        messageView?.onDataChanged()
    }
}
