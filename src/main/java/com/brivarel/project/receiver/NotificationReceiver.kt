/*
 * Handles taps on a notification: for the click action it either reopens the audio chat room
 * through the router, passing the conversation the chat room driver currently holds, or launches
 * the main activity marked as coming from a notification.
 */
package com.brivarel.project.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.utils.MyActivityManager
import com.brivarel.project.ux.activity.MainActivity

class NotificationReceiver : BroadcastReceiver() {

    companion object {
        const val ACTION_CLICK = "com.brivarel.project.ACTION_NOTIFICATION_CLICK"
    }

    private val TAG = NotificationReceiver::class.java.simpleName

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or any other action falls through and does nothing.
        if (intent?.action == ACTION_CLICK) {
            val containsConversationActivity =
                MyActivityManager.getInstance().containsConversationActivity()
            AppLog.d(TAG, "onReceive containsConversationActivity = $containsConversationActivity")
            if (containsConversationActivity) {
                // This route is checked by Boss7RouterInterceptor; because the bean comes from the
                // same driver, its id matches the current room and no leave prompt appears.
                ARouter.getInstance().build("/jump/chatroom/audio")
                    .withParcelable("conversationBean", ChatRoomDriver.instance?.acquire(ConversationBean::class.java))
                    .withBoolean("fromNotification", true)
                    .navigation()
            } else {
                val launchIntent = Intent(context, MainActivity::class.java)
                launchIntent.setPackage(context?.packageName)
                // A receiver context is not an activity, so starting an activity from it needs a
                // new task.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                launchIntent.putExtra("key_from", "from_notification")
                context?.startActivity(launchIntent)
            }
        }
    }
}
