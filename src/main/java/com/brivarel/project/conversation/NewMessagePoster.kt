/*
 * Posts a SpaceNewMessage event on the default EventBus for a message, but only when the message
 * came from someone other than the current user. It must also be a text, image, audio or video
 * message. Any other message type, and the user's own messages, post nothing.
 */
package com.brivarel.project.conversation

import android.text.TextUtils

import com.brivarel.project.common.im.message.AudioMessage
import com.brivarel.project.common.im.message.IMMessage
import com.brivarel.project.common.im.message.ImageMessage
import com.brivarel.project.common.im.message.TextMessage
import com.brivarel.project.common.im.message.VideoMessage
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.event.SpaceNewMessage

import io.rong.eventbus.EventBus

class NewMessagePoster(private val imMessage: IMMessage) : Runnable {
    override fun run() {
        // TextUtils.equals treats two nulls as equal, so a message is not posted when both the
        // current user id and the sender id are null.
        if (!TextUtils.equals(
                UserManager.get().userInfo?.id,
                imMessage.senderUserId
            ) && (imMessage is TextMessage || imMessage is ImageMessage || imMessage is AudioMessage || imMessage is VideoMessage)
        ) {
            EventBus.getDefault().post(SpaceNewMessage(imMessage))
        }
    }
}
