/*
 * Declares one notification-text builder per message kind: image, text, custom JSON and audio.
 * Each takes the conversation target and the payload and returns the text.
 */
package com.brivarel.project.common.im.push

import com.brivarel.project.common.im.IMTarget
import org.json.JSONObject

/**
 * @desc 推送的创建
 */
interface PushFactory {
    fun createImagePushContent(target: IMTarget, imageUrl: String): String
    fun createTextPushContent(target: IMTarget, text: String): String
    fun createCustomPushContent(target: IMTarget, customMessage: JSONObject): String
    fun createAudioPushContent(target: IMTarget, audioPath: String, duration: Int): String
}
