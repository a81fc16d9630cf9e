/*
 * Wraps the WeChat SDK handle for login and for sharing images or web pages to a chat or the
 * timeline. init must run first; until then every request is skipped and isWxAppInstalled returns
 * false. Replies reach the app through handleIntent, which calls the supplied handler, and onResp
 * posts any response it is given onto the event bus.
 */
package com.brivarel.project.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.brivarel.project.common.utils.EventBusManager
import com.brivarel.project.common.utils.ImageUtils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

private const val THUMB_SIZE = 150

private const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"

class WeChatManager {
    private var mIwxapi: IWXAPI? = null

    fun init(context: Context) {
        mIwxapi = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, false)
        // 将该app注册到微信
        mIwxapi?.registerApp(WECHAT_APP_ID)

    }

    fun isWxAppInstalled() = mIwxapi?.isWXAppInstalled ?: false

    fun handleIntent(intent: Intent, wxHandler: IWXAPIEventHandler) {
        mIwxapi?.handleIntent(intent, wxHandler)
    }

    /**
     * 请求授权
     */
    fun reqLogin() {
        // Asks for the user info scope; the result comes back as a response through handleIntent.
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        mIwxapi?.sendReq(req)
    }

    /**
     * 分享图片到朋友圈
     * @param bitmap
     */
    fun reqShareImageToTimeline(bitmap: Bitmap, isActivity: Boolean) {
        // isActivity picks the square-thumbnail path, which keeps the caller's bitmap; the other
        // path recycles it.
        if (isActivity) reqShareImg2(bitmap, SendMessageToWX.Req.WXSceneTimeline) else reqShareImg(bitmap, SendMessageToWX.Req.WXSceneTimeline)
    }

    /**
     * 分享图片到对话
     * @param bitmap
     */
    fun reqShareImageToSession(bitmap: Bitmap, isActivity: Boolean) {
        if (isActivity) reqShareImg2(bitmap, SendMessageToWX.Req.WXSceneSession) else reqShareImg(bitmap, SendMessageToWX.Req.WXSceneSession)
    }

    fun onResp(baseResp: BaseResp) {
        EventBusManager.sendEvent(baseResp)
    }

    /**
     * 分享图片
     * @param bitmap
     * @param scene
     */
    private fun reqShareImg(bitmap: Bitmap, scene: Int) {
        val imgObj = WXImageObject(bitmap)
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj

        // The thumbnail keeps the aspect ratio at 150 px wide: a 600 by 300 bitmap gives ratio 2
        // and height 75.
        val thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, (THUMB_SIZE / (bitmap.width.toFloat() / bitmap.height)).toInt(), true)
        // Recycles the caller's bitmap, so it must not be drawn or reused after this call.
        bitmap.recycle()
        msg.thumbData = ImageUtils.bmpToByteArray(thumbBmp, true)

        val req = SendMessageToWX.Req()
        //构造一个唯一标识
        req.transaction = buildTransaction("img")
        req.message = msg
        //分享场景， 0 表示聊天界面 （好友）, 1表示朋友圈
        req.scene = scene
        mIwxapi?.sendReq(req)
    }

    private fun reqShareImg2(bitmap: Bitmap, scene: Int) {
        val imgObj = WXImageObject(bitmap)
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj

        // The thumbnail is forced to 150 by 150 whatever the source shape, and the source bitmap
        // is not recycled.
        val thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true)
        msg.thumbData = ImageUtils.bmpToByteArray(thumbBmp, false)

        val req = SendMessageToWX.Req()
        //构造一个唯一标识
        req.transaction = buildTransaction("img")
        req.message = msg
        //分享场景， 0 表示聊天界面 （好友）, 1表示朋友圈
        req.scene = scene
        mIwxapi?.sendReq(req)
    }

    /**
     * 构造一个唯一标识
     *
     * @param type
     * @return
     */
    private fun buildTransaction(type: String?): String {
        // Appends the current milliseconds to type, so "img" gives "img" followed by the timestamp
        // digits.
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    /**
     * Shares to a chat by default; isTimeline sends it to the timeline instead.
     */
    fun shareWebPage(url: String, title: String, desc: String, bitmap: Bitmap, isTimeline: Boolean = false) {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = url
        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = desc
        msg.setThumbImage(bitmap)

        val req = SendMessageToWX.Req()
        // Uses the bare timestamp as the transaction, without the type prefix that
        // buildTransaction adds.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        //调用api接口，发送数据到微信
        req.scene = if (isTimeline) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        mIwxapi?.sendReq(req)
    }
}
