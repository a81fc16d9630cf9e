/*
 * Subclasses the io.rong push SDK's PushMessageReceiver to observe push callbacks. Arrival is
 * logged and clicks are ignored, and both return false without reading the message; third-party
 * push state reports are logged and then passed on to the base class.
 */
package com.brivarel.project.conversation.receiver

import android.app.Activity
import android.content.Context
import com.brivarel.project.common.log.AppLog
import io.rong.push.PushType
import io.rong.push.notification.PushMessageReceiver
import io.rong.push.notification.PushNotificationMessage

class RongPushNotificationReceiver : PushMessageReceiver() {

    private val TAG = RongPushNotificationReceiver::class.java.simpleName

    /**
     * 收到通知回调
     */
    override fun onNotificationMessageArrived(
        context: Context?,
        pushType: PushType?,
        pushNotificationMessage: PushNotificationMessage?
    ): Boolean {
        AppLog.d(TAG, "onNotificationMessageArrived")
        // Returns false after logging only; the context, push type and message are never read.
        return false
    }

    /**
     * 通知被点击回调
     */
    override fun onNotificationMessageClicked(
        context: Context?,
        pushType: PushType?,
        pushNotificationMessage: PushNotificationMessage?
    ): Boolean {
        return false
    }

    override fun onThirdPartyPushState(
        pushType: PushType?,
        action: String?,
        resultCode: Long
    ) {
        AppLog.d(TAG, "onThirdPartyPushState")
        // Delegates to the base class so that its own handling of the state report still runs
        // after logging.
        super.onThirdPartyPushState(pushType, action, resultCode)
    }

    fun resolveHWPushError(
        activity: Activity,
        errorCode: Long
    ) {
    }
}
