/*
 * Shows system notifications for chat-room messages from other users while the app is in the
 * background, and cancels them later. The id of each notified message is kept in unReadIdList, so
 * clearNotification cancels exactly those and then empties the list.
 */
package com.brivarel.audioChatroom.helper

import com.blankj.utilcode.util.AppUtils
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.project.common.im.message.IMMessage
import com.brivarel.project.common.im.message.MessageType
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.conversation.helper.NotificationHelper
import com.brivarel.project.utils.Utils

class ChatRoomNotificationHelper {

    private var unReadIdList: MutableList<Int> = mutableListOf()

    fun showNotification(imMessage: IMMessage) {
        // 条件：应用在后台
        if (AppUtils.isAppForeground().not()) {
            when (imMessage.msgType) {
                // Only other users' text, image, voice and video messages notify; other types are
                // ignored.
                MessageType.OTHER_TEXT, MessageType.OTHER_IMAGE, MessageType.OTHER_VOICE, MessageType.OTHER_VIDEO -> {
                    // The id is recorded inside the posted Runnable, right after its notification
                    // is shown. The title falls back to an empty string when no ConversationBean
                    // is provided.
                    Utils.post(Runnable {
                        AppLog.d("AudioChatRoom", "showNotification, imMessage = $imMessage")
                        NotificationHelper.showNotification(3, imMessage, ChatRoomDriver.instance?.acquire(ConversationBean::class.java)?.name ?: "")
                        unReadIdList.add(imMessage.messageId)
                    })
                }
            }
        }
    }

    fun clearNotification() {
        AppLog.d("AudioChatRoom", "clearNotification unReadIdList = $unReadIdList")
        unReadIdList.forEach {
            NotificationHelper.cancelNotification(it)
        }
        // Emptying the list after cancelling means a second call cancels nothing.
        unReadIdList.clear()
    }
}
