/*
 * Builds the chat list from RongIMClient's conversations: private and group chats each get one
 * ConversationWrapper, and all system conversations share a single notice wrapper whose
 * conversation is null. The sorted result is kept in conversationWrappers and handed to the
 * MessageView, while rows without a title start a lookup that redraws the view when the name
 * arrives. update reloads everything on relevant messages, and resetAllUnreadMessages clears the
 * counts in RongIMClient, locally and in the app-wide unread count.
 */
package com.brivarel.project.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.im.message.IMMessageWrapper
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.GroupApi
import com.brivarel.project.common.network.api.UserApi
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.EventBusManager
import com.brivarel.project.event.UnreadMessageEvent
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.view.ConversationWrapper
import com.brivarel.project.view.MessageView
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

/**
 * The list of private and group chats, newest first, under the notice row of the system conversations, with
 * their unread counts.
 */
class MessageViewModel : BaseViewModel() {

    val emptyText = ObservableField<String>()

    val showEmpty = ObservableBoolean(false)

    val hasUnreadMessages = ObservableBoolean(false)

    /**
     * The last list built by fetchData; resetAllUnreadMessages walks it, so it clears nothing
     * before the first successful load.
     */
    private var conversationWrappers: List<ConversationWrapper> = emptyList()

    private val messageView: MessageView?
        get() = baseView as? MessageView

    fun fetchData() {
        RongIMClient.getInstance().getConversationList(object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(conversations: List<Conversation>?) {
                val notices = conversations.orEmpty().filter { it.conversationType == Conversation.ConversationType.SYSTEM }
                // Private and group chats each become one wrapper; the notice wrapper joins only
                // when a system conversation exists, and all rows are then put in
                // ConversationWrapper's own order.
                val list = conversations.orEmpty()
                    .filter {
                        it.conversationType == Conversation.ConversationType.PRIVATE
                                || it.conversationType == Conversation.ConversationType.GROUP
                    }
                    .map { ConversationWrapper(it) }
                    .plus(if (notices.isEmpty()) emptyList() else listOf(ConversationWrapper(null, notices)))
                    .sorted()
                    .toMutableList()
                conversationWrappers = list
                list.filter { it.getTitie().isEmpty() }.forEach { fetchTitle(it.conversation!!) }
                // Unread counts are strings, so a row counts as unread when its text is not "0";
                // rows with counts "0" and "3" set the flag.
                hasUnreadMessages.set(list.any { it.getUnReadCount() != "0" })
                // No private, group or system conversation means the empty view; onError shows the
                // same.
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
     * A row whose name the app doesn't know yet asks the backend for the user or group, and is drawn again with it.
     */
    private fun fetchTitle(conversation: Conversation) {
        val id = conversation.targetId
        val name = if (conversation.conversationType == Conversation.ConversationType.GROUP) {
            // The map stores the fetched name through UserManager before the subscriber asks the
            // view to redraw; a failed lookup only logs.
            GroupApi.fetchGroupDetail(id).map { UserManager.get().putGroupInfo(id, it.name) }
        } else {
            UserApi.getUserInfo(id).map { UserManager.get().putUserInfo(id, it.name) }
        }
        addDisposable(name.subscribe({ messageView?.onDataChanged() }, { AppLog.d(TAG, "fetchTitle exception = $it") }))
    }

    /**
     * A new message changes the latest message, the order and the counts: the list is read again.
     */
    fun update(messageWrapper: IMMessageWrapper?) {
        // A null wrapper, message or type ends here; other conversation types cause no reload.
        val type = messageWrapper?.message?.conversationType ?: return
        if (type == Conversation.ConversationType.PRIVATE || type == Conversation.ConversationType.GROUP
            || type == Conversation.ConversationType.SYSTEM) {
            fetchData()
        }
    }

    fun resetAllUnreadMessages() {
        for (conversation in conversationWrappers.flatMap { it.conversations }) {
            if (conversation.unreadMessageCount > 0) {
                // No callback is passed, so the result is not awaited; the local count is zeroed
                // right away so rows redraw as read without reloading.
                RongIMClient.getInstance().clearMessagesUnreadStatus(conversation.conversationType, conversation.targetId, null)
                conversation.unreadMessageCount = 0
            }
        }
        IMManagerDelegate.get().setUnreadMessageCount(0)
        hasUnreadMessages.set(false)
        // Tells other listeners the total is now zero, tagged with this class's name.
        EventBusManager.sendEvent(UnreadMessageEvent(0, "MessageViewModel"))
        messageView?.onDataChanged()
    }
}
