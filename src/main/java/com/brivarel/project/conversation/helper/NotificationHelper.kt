/*
 * Posts and withdraws Android notifications for incoming IM messages, using each message's id as
 * the notification id. showNotification records the id, ensures the channel exists on Android
 * 8.0+, builds text with getContent and a tap target with getPendingIntent, then posts unless that
 * id was already cancelled. cancelNotification records the id as cancelled and removes the
 * notification only if it was shown, so a cancel that arrives before the show still suppresses it.
 * Both id lists are shared mutable state on this singleton.
 */
package com.brivarel.project.conversation.helper

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Parcelable
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.brivarel.audioChatroom.activity.ChatRoomActivity
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.im.message.AudioMessage
import com.brivarel.project.common.im.message.ClapBackMessage
import com.brivarel.project.common.im.message.IMMessage
import com.brivarel.project.common.im.message.ImageMessage
import com.brivarel.project.common.im.message.LikeLeaveMessage
import com.brivarel.project.common.im.message.LikeMomentClapMessage
import com.brivarel.project.common.im.message.LikeMomentMessage
import com.brivarel.project.common.im.message.MomentDiscussMessage
import com.brivarel.project.common.im.message.SpaceLikeMessage
import com.brivarel.project.common.im.message.TextMessage
import com.brivarel.project.common.im.message.VideoMessage
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.receiver.NotificationReceiver

object NotificationHelper {

    val TAG = NotificationHelper::class.java.simpleName
    const val NOTIFICATION_CHANNEL_ID = "0305"
    const val NOTIFICATION_CHANNEL_NAME = "0305App"
    /**
     * Ids handed to showNotification, including ones it then skipped; cancelNotification removes
     * the ids it cancels.
     */
    var notificationIdList: MutableList<Int> = ArrayList()
    /**
     * Ids ever passed to cancelNotification; nothing here removes them, so any later message with
     * one of these ids is not shown.
     */
    var notificationCancelIdList: MutableList<Int> = ArrayList()

    /**
     * A null message does nothing. name, when not blank, is shown in 「」 before the sender for
     * text, audio, image and video messages.
     */
    fun showNotification(type: Int, imMessage: IMMessage?, name: String = "") {
        imMessage?.run {

            // Recorded before the cancel check below, so a skipped id still counts as shown for
            // cancelNotification.
            notificationIdList.add(this.messageId)
            AppLog.d(TAG, "showNotification type = $type, name = $name, messageId = ${this.messageId}")
            val context: Context = Boss7Application.getAppContext()
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            //兼容8.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Runs on every call with the same channel id; the system reuses an existing
                // channel of that id rather than adding a second.
                notificationManager.createNotificationChannel(createChannel(context))
            }

            val content = getContent(this, name)
            val pendingIntent = getPendingIntent(this, context, type, name)
            // On 8.0+ the channel's importance, lights and vibration govern; the priority,
            // defaults and lights set here take effect on older versions.
            val notification: Notification = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setContentTitle("你有一条新的消息")    //设置标题
                .setContentText(content)//消息内容
                .setContentIntent(pendingIntent) //点击通知后的跳转
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))  //大图标
                .setSmallIcon(R.drawable.ic_notification) //小图标
                .setPriority(Notification.PRIORITY_HIGH) //通知等级High等级
                .setDefaults(Notification.DEFAULT_SOUND)
                .setLights(-1, 200, 200)
                .build()
            // Checked after building, so a message cancelled before it was shown is dropped here.
            if (notificationCancelIdList.contains(this.messageId)) {
                AppLog.d(TAG, "showNotification cancel type = $type, name = $name, messageId = ${this.messageId}")
                return
            }
            // Reusing the message id means a later notify with the same id replaces this one, and
            // cancel(messageId) can find it.
            notificationManager.notify(this.messageId, notification)
        }
    }

    fun cancelNotification(messageId: Int) {
        AppLog.d(TAG, "cancelNotification messageId = $messageId")
        val context: Context = Boss7Application.getAppContext()
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationCancelIdList.add(messageId)
        try {
            val isContains = notificationIdList.contains(messageId)
            AppLog.d(TAG, "cancelNotification messageId = $messageId, isContains = $isContains")
            // Only ids this helper posted are cancelled; others are just logged.
            if (isContains) {
                notificationManager.cancel(messageId)
                notificationIdList.remove(messageId)
            }
        } catch (e: Exception) {
            AppLog.d(TAG, "cancelNotification exception, messageId = $messageId")
        }
    }

    /**
     * Requires API 26, which showNotification guarantees with its SDK_INT check.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(context: Context): NotificationChannel {
        val channel: NotificationChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
        channel.enableLights(true)//呼吸灯
        channel.lightColor = ContextCompat.getColor(context, android.R.color.holo_red_dark)
        channel.enableVibration(false)//震动
        channel.setShowBadge(true)//显示角标
        return channel
    }

    /**
     * Picks text by concrete message type. Text, audio, image and video get the optional 「name」
     * prefix, and text adds a marker first when its body contains "@" plus the current user's
     * name. For example, name "Room", sender "Ann" and text "hi" give "「Room」Ann:hi". Like and
     * comment types give "sender:action" with no name; any other type yields an empty body.
     */
    private fun getContent(imMessage: IMMessage, name: String = ""): String {
        var content: String = when (imMessage) {
            is TextMessage -> {
                val stringBuilder = StringBuilder()
                val mentionUserName = "@${UserManager.get().userInfo?.name}"
                if (imMessage.content.contains(mentionUserName)) {
                    stringBuilder.append("「有人@你」")
                }
                if (!name.isBlank()) {
                    stringBuilder.append("「$name」")
                }
                stringBuilder.append("${imMessage.userName}:${imMessage.content}").toString()
            }
            is AudioMessage -> {
                val stringBuilder = StringBuilder()
                if (!name.isBlank()) {
                    stringBuilder.append("「$name」")
                }
                stringBuilder.append("${imMessage.userName}:语音").toString()
            }
            is ImageMessage -> {
                val stringBuilder = StringBuilder()
                if (!name.isBlank()) {
                    stringBuilder.append("「$name」")
                }
                stringBuilder.append("${imMessage.userName}:图片").toString()
            }
            is VideoMessage -> {
                val stringBuilder = StringBuilder()
                if (!name.isBlank()) {
                    stringBuilder.append("「$name」")
                }
                stringBuilder.append("${imMessage.userName}:视频").toString()
            }
            is LikeLeaveMessage -> {
                "${imMessage.userName}:喜欢了你的评论"
            }
            is SpaceLikeMessage -> {
                "${imMessage.userName}:喜欢了你的时空"
            }
            is ClapBackMessage -> {
                "${imMessage.userName}:回应了你的喜欢"
            }

            is LikeMomentMessage -> {
                "${imMessage.userName}:喜欢你的瞬间"
            }
            is LikeMomentClapMessage -> {
                "${imMessage.userName}:回应了你的喜欢"
            }
            is MomentDiscussMessage -> {
                "${imMessage.userName}:评论了你的瞬间"
            }
            else -> {
                ""
            }
        }
        return content
    }

    /**
     * Type 3 opens ChatRoomActivity directly with the conversation taken from ChatRoomDriver; any
     * other type sends an explicit broadcast to NotificationReceiver with a fixed action.
     */
    private fun getPendingIntent(imMessage: IMMessage, context: Context, type: Int, name: String): PendingIntent {
        val pendingIntent: PendingIntent
        if (type == 3) {
            val intent = Intent(context, ChatRoomActivity::class.java).apply {
                putExtra("conversationBean", ChatRoomDriver.instance?.acquire(ConversationBean::class.java) as Parcelable?)
                putExtra("backFromService", true)
            }
            // Request code 0 with FLAG_UPDATE_CURRENT makes all notifications of one branch share
            // a single PendingIntent, so the newest extras replace those of earlier ones.
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            val intent = Intent(context, NotificationReceiver::class.java).apply {
                // Setting the package keeps the broadcast inside this app.
                `package` = context.packageName
                action = "com.brivarel.project.ACTION_NOTIFICATION_CLICK"
            }
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        return pendingIntent
    }
}
