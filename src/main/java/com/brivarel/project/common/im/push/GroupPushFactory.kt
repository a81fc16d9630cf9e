/*
 * Builds group notification text in the same form as the room factory: the group name in square
 * brackets, then the current user's name, then either a colon and the text or a fixed image or
 * voice phrase.
 */
package com.brivarel.project.common.im.push

import com.brivarel.project.common.im.IMTarget
import com.brivarel.project.common.user.UserManager
import org.json.JSONObject

/**
 * @describe : 群推送
 */
class GroupPushFactory : PushFactory {
    override fun createImagePushContent(target: IMTarget, imageUrl: String): String {
        return "[${target.name}]${UserManager.get().userInfo?.name}发送了一张图片"
    }

    override fun createTextPushContent(target: IMTarget, text: String): String {
        return "[${target.name}]${UserManager.get().userInfo?.name}:$text"
    }

    override fun createCustomPushContent(target: IMTarget, customMessage: JSONObject): String {
        // Custom JSON payloads are ignored and yield an empty string.
        return ""
    }

    override fun createAudioPushContent(target: IMTarget, audioPath: String, duration: Int): String {
        return "[${target.name}]${UserManager.get().userInfo?.name}发送了一段语音"
    }
}
