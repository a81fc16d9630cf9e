/*
 * Handles push notification events. Arrival is only logged, and a click relaunches the app at
 * MainActivity in a fresh task.
 */
package com.brivarel.project.conversation

import android.content.Context
import android.content.Intent
import android.util.Log

import com.brivarel.project.Boss7Application
import com.brivarel.project.ux.activities.MainActivity

import io.rong.push.PushType
import io.rong.push.notification.PushMessageReceiver
import io.rong.push.notification.PushNotificationMessage

class NotificationReceiver : PushMessageReceiver() {
    override fun onNotificationMessageArrived(p0: Context?,
            p1: PushType?,
            p2: PushNotificationMessage?): Boolean {
        Log.e("接受到推送", "onNotificationMessageArrived")
        return false
    }

    override fun onNotificationMessageClicked(p0: Context?,
            p1: PushType?,
            p2: PushNotificationMessage?): Boolean {
        val intent = Intent(Boss7Application.getAppContext(), MainActivity::class.java)
        // NEW_TASK is required when starting an activity from the application context. CLEAR_TASK
        // removes the activities the task already held, leaving MainActivity as its only one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        Boss7Application.getAppContext().startActivity(intent)
        Log.e("接受到推送", "onNotificationMessageClicked")
        return true
    }

}
