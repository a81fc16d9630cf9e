/*
 * Builds Weibo share messages, either text with an image or a link card with a thumbnail, and
 * sends them through one WbShareHandler. initShare must be called with an Activity before any
 * share; otherwise every share call silently does nothing. handleResult later routes the Weibo
 * reply intent to the given callback.
 */
package com.brivarel.project.share

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.brivarel.project.common.utils.ImageUtils
import com.sina.weibo.sdk.api.ImageObject
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.WebpageObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.share.WbShareCallback
import com.sina.weibo.sdk.share.WbShareHandler

class WBManager {
    private var shareHandler: WbShareHandler? = null

    fun initShare(context: Activity) {
        // The handler is replaced on each call, so shares after a second initShare go through the
        // newer Activity.
        shareHandler = WbShareHandler(context).apply {
            registerApp()
        }
    }

    /**
     * Ignored when initShare has not run.
     */
    fun handleResult(data: Intent?, wbShareCallback: WbShareCallback) {
        shareHandler?.doResultIntent(data, wbShareCallback)
    }
    /**
     * 分享文本和图片
     *
     * @param text
     * @param bitmap
     */
    fun shareMultiMessage(text: String, bitmap: Bitmap) {
        // 2. 初始化微博的分享消息
        val weiboMessage = WeiboMultiMessage()

        //分享文本
        val textObject = TextObject()
        textObject.text = text
        weiboMessage.textObject = textObject

        //分享图片
        val imageObject = ImageObject()
        imageObject.imageData = ImageUtils.bmpToByteArray(bitmap, false)
        weiboMessage.imageObject = imageObject

        // 3. 发送分享请求
        shareHandler?.shareMessage(weiboMessage, false)
    }
    fun shareMultiSinaMessage(text: String, bitmap: Bitmap) {
        // 2. 初始化微博的分享消息
        val weiboMessage = WeiboMultiMessage()

        //分享文本
        val textObject = TextObject()
        textObject.text = text
        weiboMessage.textObject = textObject

        //分享图片
        val imageObject = ImageObject()
        // Differs from shareMultiMessage only in this conversion of the bitmap to bytes.
        imageObject.imageData = ImageUtils.bmpToByteArraySina(bitmap)
        weiboMessage.imageObject = imageObject

        // 3. 发送分享请求
        shareHandler?.shareMessage(weiboMessage, false)
    }
    /**
     * 分享带有图片的链接
     *
     * @param url
     * @param title
     * @param content
     */
    fun shareLinkMessage(
            url: String, title: String, content: String,
            bitmap: Bitmap
    ) {
        // 2. 初始化微博的分享消息
        val mediaMessage = WeiboMultiMessage()
        val webpageObject = WebpageObject()
        // A link share carries no separate text object; the title, description and thumbnail form
        // the card for actionUrl.
        webpageObject.actionUrl = url
        webpageObject.title = title
        webpageObject.setThumbImage(bitmap)
        webpageObject.description = content
        mediaMessage.mediaObject = webpageObject

        // 3. 发送分享请求
        shareHandler?.shareMessage(mediaMessage, false)
    }
}
