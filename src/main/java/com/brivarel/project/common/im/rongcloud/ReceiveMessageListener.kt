package com.brivarel.project.common.im.rongcloud

import com.brivarel.project.common.im.message.IMMessageWrapper
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.conversation.helper.NotificationHelper
import com.brivarel.project.event.UnreadMessageEvent
import io.rong.eventbus.EventBus
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

/**
 * 收到消息的监听
 */
internal class ReceiveMessageListener(private val manager: RCloudManager) : RongIMClient.OnReceiveMessageListener {
    override fun onReceived(message: Message?, left: Int): Boolean {
        AppLog.d(manager.TAG, "setOnReceiveMessageListener message = $message")
        // All handling runs on the worker; returning true right away does not wait for it.
        manager.worker?.start {
            val messageWrapper = IMMessageWrapper()
            messageWrapper.message = message
            // A null checker counts as not unread, because only an explicit true is accepted.
            val isUnreadMessage = manager.mUnreadMessageChecker?.isUnreadMessage(messageWrapper)
            if (isUnreadMessage == true) {
                manager.unreadMessageCount = manager.unreadMessageCount + 1
            }
            //设置是否未读消息
            messageWrapper.isUnreadMessage = isUnreadMessage == true
            // The !! throws if the SDK delivers a null message, inside the worker block.
            val imMessage = manager.mMessageParser?.parse(message!!.targetId, messageWrapper)
            // Only unread private and group messages raise a notification; chat room messages
            // never do.
            if (isUnreadMessage == true) {
                //聊天室中的消息不通知
                if (messageWrapper.message?.conversationType === Conversation.ConversationType.PRIVATE) {
                    NotificationHelper.showNotification(2, imMessage)
                } else if (messageWrapper.message?.conversationType === Conversation.ConversationType.GROUP) {
                    NotificationHelper.showNotification(1, imMessage)
                }
            }

            EventBus.getDefault().post(messageWrapper)
            // The posted count already includes this message when it was unread.
            EventBus.getDefault().post(UnreadMessageEvent(manager.unreadMessageCount, "RCloudConversationService").apply { targetId = message!!.targetId })
        }
        return true
    }
}
