/*
 * Runs as a started-only service whose sole job is a chat-room notification. onCreate fetches the
 * NotificationManager and posts the notification, and onDestroy cancels it by the same id 1010. On
 * API 26 and up it creates a low-importance channel, builds a tap intent back to ChatRoomActivity
 * and promotes the service with startForeground. Below API 26 nothing is posted.
 */
package com.brivarel.audioChatroom.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import com.brivarel.audioChatroom.activity.ChatRoomActivity
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean

/**
 * 多人语音房后台服务，仅展示通知用
 */
class ChatRoomService: Service(){

    private var mNotificationManager: NotificationManager? = null

    companion object {
        private const val ChatRoomServiceID = 1010
        const val ChatRoomChannelID = "boss7_audio_chat_room_channel"
        const val ChatRoomChannelName = "boss7_audio_chat_service"
    }

    /**
     * Returns null, so clients cannot bind; the service runs only through start calls.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        showNotification()
    }


    override fun onDestroy() {
        super.onDestroy()

        mNotificationManager?.cancel(ChatRoomServiceID)
    }


    private fun showNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                ChatRoomChannelID,
                ChatRoomChannelName,
                NotificationManager.IMPORTANCE_LOW
            )
            getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
            val context = this
            val intent = Intent(context, ChatRoomActivity::class.java)
            // Carries the current ConversationBean from ChatRoomDriver, which is null if there is
            // no driver instance, plus a backFromService extra set to true.
            intent.putExtra("conversationBean", ChatRoomDriver.instance?.acquire(ConversationBean::class.java))
            intent.putExtra("backFromService", true)
            // FLAG_UPDATE_CURRENT keeps one PendingIntent for request code 110 and replaces its
            // extras, so a tap carries the latest conversation.
            val pendingIntent = PendingIntent.getActivity(context, 110, intent ,PendingIntent.FLAG_UPDATE_CURRENT)
            val notification = Notification.Builder(context, ChatRoomChannelID)
                .setContentText("正在使用多人语音噢~")
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.jpush_notification_icon)
                .build()
            mNotificationManager?.notify(ChatRoomServiceID, notification)
            startForeground(ChatRoomServiceID, notification)
        }
    }
}
