/*
 * Builds one-to-one notification text that starts with the current user's name and, unlike the
 * room and group factories, leaves out the target's name. Custom JSON messages get text only for
 * the clap and clapBack types.
 */
package com.brivarel.project.common.im.push

import com.brivarel.project.common.im.IMTarget
import com.brivarel.project.common.user.UserManager
import org.json.JSONObject

/**
 * @desc 私信推送
 */
class PrivatePushFactory : PushFactory {
    override fun createImagePushContent(target: IMTarget, imageUrl: String): String {
        return "${UserManager.get().userInfo?.name}发送了一张图片"
    }

    override fun createTextPushContent(target: IMTarget, text: String): String {
        return "${UserManager.get().userInfo?.name}:$text"
    }

    override fun createCustomPushContent(target: IMTarget, customMessage: JSONObject): String {
        var pushContent = ""
        // optString gives an empty string for a missing key, so an absent or unknown type matches
        // no branch and the method returns the empty initial value.
        when (customMessage.optString("type")) {
            "clap" -> {
                pushContent = getCustomPushContent(UserManager.get().userInfo?.name, customMessage.optString("textContent"))
            }
            "clapBack" -> {
                pushContent = getCustomPushContent(UserManager.get().userInfo?.name, customMessage.optString("textContent"))
            }
        }
        return pushContent
    }

    override fun createAudioPushContent(target: IMTarget, audioPath: String, duration: Int): String {
        return "${UserManager.get().userInfo?.name}发送了一段语音"
    }

    /**
     * Joins the two with no separator; a null name prints as the text null.
     */
    private fun getCustomPushContent(otherName: String?, content: String): String {
        return "${otherName}$content"
    }

}
