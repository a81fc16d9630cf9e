/*
 * Drives one group chat over the IM delegate and the conversation view model. startConversation
 * registers for EventBus and IM callbacks, clears unread state and, 300 ms later, requests the
 * first history page and the group's details; finishConversation undoes both registrations. Live
 * messages and history pages arrive through the two onReceive overloads, which merge them into
 * conversationList and refresh the view on the main worker. Notifications for messages received
 * while in the background are queued and cancelled in onResume.
 */
package com.brivarel.project.conversation

import android.app.Activity
import android.text.TextUtils

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.common.im.ChatType
import com.brivarel.project.common.im.IMManager
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.im.message.IMMessage
import com.brivarel.project.common.im.message.IMMessageWrapper
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.GroupApi
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.EventBusManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.conversation.helper.NotificationHelper
import com.brivarel.project.event.RenameGroupEvent
import com.brivarel.project.event.UnreadMessageEvent
import com.brivarel.project.viewmodel.ConversationViewModel

import io.rong.eventbus.EventBus
import io.rong.imlib.model.Message

/**
 * Chat of a group (team): history paged from the newest, unread cleared while open, the group's
 * name as title, and its members behind the title bar's right button.
 */
class GroupConversation(conversationBean: ConversationBean) : Conversation(conversationBean), IMManager.Callback {
    private val TAG = GroupConversation::class.java.simpleName

    /**
     * Paging anchor passed to fetchMessageHistory: -1 until a live message or a non-empty page
     * sets it.
     */
    private var lastMessageId = -1

    /**
     * Keeps fetchHistory from sending overlapping requests; cleared when a page or a null list
     * arrives.
     */
    private var isFetching = false

    /**
     * False until the first page arrives; it picks the scroll target in onReceive(List).
     */
    private var isHistoryLoaded = false

    private lateinit var mConversationViewModel: ConversationViewModel

    /**
     * Ids of messages received while in the background, whose notifications are cancelled on the
     * next onResume.
     */
    private val unReadIdList: MutableList<Int> = mutableListOf()

    override fun startConversation() {
        AppLog.d(TAG, "startConversation")
        EventBusManager.register(this)

        if (!TextUtils.isEmpty(mConversationBean.name)) {
            mConversationViewModel.title.set(mConversationBean.name)
        }
        mConversationViewModel.currentConversationType.set(mConversationBean.conversationType)

        registerIMService()
        resetUnReadStatus()
        mConversationViewModel.openGroupConversation()

        // History and group details are requested together on the main worker; neither waits for
        // the other.
        mainWorker.postDelayed({
            fetchHistory()
            fetchGroupDetail()
        }, 300)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // Skips the set when the view model already holds the same text, avoiding a redundant
        // change notification.
        if (mConversationViewModel.inputText.get() != text.toString()) {
            mConversationViewModel.inputText.set(text.toString())
        }
    }

    override fun onSelIndexChanged(selStart: Int, selEnd: Int) {
    }

    override fun disposeTouchEvent() {
    }

    override fun setViewModel(conversationViewModel: ConversationViewModel) {
        mConversationViewModel = conversationViewModel
    }

    override fun finishConversation(finishView: Boolean, callback: (() -> Unit)?) {
        super.finishConversation(finishView, callback)
        EventBusManager.unregister(this)
        unregisterIMService()
        mConversationViewModel.destroyConversationView(ChatType.GROUP)
    }

    /**
     * Opens the group's detail screen: members, rename, quit.
     */
    override fun showUsers() {
        val conversationView = mConversationViewModel.getConversationView()
        // Starting the detail screen needs an Activity, so nothing happens if the view is not one
        // or the group has no id.
        if (conversationView is Activity && mConversationBean.id != null) {
            JumpUtil.startGroupDetail(conversationView, mConversationBean.id)
        }
    }

    override fun openMenu() {
        showUsers()
    }

    override fun onReceive(imMessage: IMMessage?) {
        if (null == imMessage) {
            return
        }
        // A live message becomes the paging anchor only if nothing has set it yet.
        if (lastMessageId == -1) {
            lastMessageId = imMessage.messageId
        }
        addMessageWithoutDuplication(imMessage)

        mainWorker.post {
            if (imMessage.isUnReadMessage) {
                // Read at once while the chat is open.
                val unread = IMManagerDelegate.get().queryUnreadMessageCount() - 1
                IMManagerDelegate.get().setUnreadMessageCount(unread)
                resetUnReadStatus()
                EventBus.getDefault().post(UnreadMessageEvent(unread, "GroupConversation"))
            }
            if (!imMessage.isMe()) {
                mConversationViewModel.notifyNewMessageArrived(1)
            }
            mConversationViewModel.notifyDataChanged(conversationList)
            if (isBackground) {
                unReadIdList.add(imMessage.messageId)
            } else {
                NotificationHelper.cancelNotification(imMessage.messageId)
            }
        }
    }

    override fun onReceive(messageList: List<IMMessage>?) {
        if (null == messageList) {
            isFetching = false
            return
        }
        addMessageWithoutDuplication(messageList)

        mainWorker.post {
            mConversationViewModel.notifyDataChanged(conversationList)
            if (!isHistoryLoaded) {
                // The first page scrolls to the last row of the whole list; each later page
                // scrolls to the row whose index equals the page's length, e.g. row 50 after a
                // page of 50 messages.
                mConversationViewModel.scrollToPosition(conversationList.size - 1)
            } else {
                mConversationViewModel.scrollToPosition(messageList.size)
            }
            isHistoryLoaded = true
            if (messageList.isNotEmpty()) {
                // The page's last message is the next anchor; an empty page leaves it unchanged,
                // so the next fetch asks for the same range again.
                lastMessageId = messageList[messageList.size - 1].messageId
            }
            isFetching = false
            for (message in messageList) {
                if (isBackground) {
                    unReadIdList.add(message.messageId)
                } else {
                    NotificationHelper.cancelNotification(message.messageId)
                }
            }
        }
    }

    override fun onScrollState(recyclerView: RecyclerView?, newState: Int) {
        // Any scroll state change while the first row is visible asks for another page;
        // fetchHistory ignores the call while one is pending.
        if (UIUtils.isFirstChildVisible(recyclerView)) {
            fetchHistory()
        }
    }

    override fun onResume() {
        super.onResume()
        // Cancels the notifications queued while in the background, then empties the queue so each
        // is cancelled once.
        for (number in unReadIdList) {
            NotificationHelper.cancelNotification(number)
        }
        unReadIdList.clear()
    }

    /**
     * A rename made here carries the new name; one announced by the server is fetched again.
     */
    fun onEventMainThread(renameGroupEvent: RenameGroupEvent) {
        if (!TextUtils.isEmpty(renameGroupEvent.groupName)) {
            mConversationBean.name = renameGroupEvent.groupName
            mConversationViewModel.title.set(renameGroupEvent.groupName)
        } else {
            fetchGroupDetail()
        }
    }

    /**
     * A raw IM message posted on EventBus is wrapped and handed to the delegate's parser for this
     * conversation's target.
     */
    fun onEventMainThread(message: Message) {
        val imMessageWrapper = IMMessageWrapper()
        imMessageWrapper.message = message
        IMManagerDelegate.get().parse(imTarget, imMessageWrapper)
    }

    private fun fetchHistory() {
        if (isFetching) {
            return
        }
        isFetching = true
        // isFetching stays set until onReceive(List) clears it, so scrolling cannot trigger a
        // second request meanwhile.
        IMManagerDelegate.get().fetchMessageHistory(imTarget, lastMessageId, 50)
    }

    private fun fetchGroupDetail() {
        val id = mConversationBean.id ?: return
        // The fetched name replaces the bean's name and the title and is cached per group id; a
        // failure is only logged and the old title stays.
        GroupApi.fetchGroupDetail(id).subscribe({ groupDetail ->
            AppLog.d(TAG, "fetchGroupDetail success")
            UserManager.get().putGroupInfo(groupDetail.id, groupDetail.name)
            mConversationBean.name = groupDetail.name
            mConversationViewModel.title.set(groupDetail.name)
        }, {
            AppLog.d(TAG, "fetchGroupDetail exception = $it")
        })
    }

    private fun resetUnReadStatus() {
        IMManagerDelegate.get().clearUnreadStatus(imTarget)
    }

    private fun registerIMService() {
        IMManagerDelegate.get().addCallback(imTarget.id, this)
    }

    private fun unregisterIMService() {
        IMManagerDelegate.get().removeCallback(imTarget.id)
    }
}
