/*
 * Builds room notification text as the room name in square brackets, then the current user's name,
 * then either a colon and the text or a fixed image or voice phrase.
 */
package com.brivarel.project.common.im.push

import com.brivarel.project.common.im.IMTarget
import com.brivarel.project.common.user.UserManager
import org.json.JSONObject

/**
 * @desc 房间推送
 */
class ChatRoomPushFactory : PushFactory {
    override fun createImagePushContent(target: IMTarget, imageUrl: String): String {
        // If userInfo is null, the template writes the literal text null where the user's name
        // would be.
        return "[${target.name}]${UserManager.get().userInfo?.name}发送了一张图片"
    }

    override fun createTextPushContent(target: IMTarget, text: String): String {
        return "[${target.name}]${UserManager.get().userInfo?.name}:$text"
    }

    override fun createCustomPushContent(target: IMTarget, customMessage: JSONObject): String {
        return ""
    }

    override fun createAudioPushContent(target: IMTarget, audioPath: String, duration: Int): String {
        return "[${target.name}]${UserManager.get().userInfo?.name}发送了一段语音"
    }
}
