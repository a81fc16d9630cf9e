/*
 * Checks whether the app may post notifications and, at most once per process and once per week,
 * asks the user to turn them on. checkNotificationStatus applies three gates: the app is in the
 * foreground, an in-memory flag is set, and a timestamp stored in MMKV is old enough. When all
 * pass, it schedules showOpenNotificationHint through Utils.post. The hint's confirm button calls
 * goToNotificationSetting, which opens the system settings page that matches the SDK level.
 */
package com.brivarel.audioChatroom.notification

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.brivarel.imgsel.utils.FileUtils
import com.brivarel.project.Boss7Application
import com.brivarel.project.utils.Utils
import com.brivarel.project.ux.dialog.AlertFragment
import com.tencent.mmkv.MMKV

object OpenNotificationHelper {

    /**
     * In milliseconds this is 7*24*60*60*1000 = 604,800,000, which still fits in an Int.
     */
    private const val CHECK_INTERVAL = 7 * 24 * 60 * 60 * 1000 // 一个星期

    /**
     * Cleared by the first foreground check whatever its result and never set back to true, so
     * later calls in this process do nothing.
     */
    private var needCheckNotificationStatus = true

    fun isNotificationOpen(): Boolean {
        val notificationManagerCompat = NotificationManagerCompat.from(
                Boss7Application.getAppContext()
        )
        return notificationManagerCompat.areNotificationsEnabled()
    }

    fun goToNotificationSetting() {
        val intent = Intent()
        // API 26 and up use the standard package extra, API 21–25 use the app_package and app_uid
        // extras, and older versions open the app details page instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //8.0及以上
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(
                    Settings.EXTRA_APP_PACKAGE,
                    Boss7Application.getAppContext().packageName
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra("app_package", Boss7Application.getAppContext().packageName)
            intent.putExtra("app_uid", FileUtils.getApplicationId(Boss7Application.getAppContext()))
        } else {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", Boss7Application.getAppContext().packageName, null)
        }
        // NEW_TASK is needed because startActivity is called on the application context, not on an
        // Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        Boss7Application.getAppContext().startActivity(intent)
    }

    fun checkNotificationStatus() {
        if (AppUtils.isAppForeground()) {
            if (needCheckNotificationStatus && !isNotificationOpen()) {
                needCheckNotificationStatus = false
                // A missing key reads as 0, so the very first check always passes the interval
                // test.
                val time = MMKV.defaultMMKV().getLong("open_notification_time", 0)
                // Example: saved on day 0 and checked on day 8, about 691,200,000 ms have passed,
                // so the hint shows and the time resets. On day 3 nothing shows, yet the flag
                // stays cleared.
                if (System.currentTimeMillis() - time > CHECK_INTERVAL) {
                    Utils.post { showOpenNotificationHint() }
                    // The time is saved when the hint is scheduled, not when the user acts on it.
                    MMKV.defaultMMKV()
                            .encode("open_notification_time", System.currentTimeMillis())
                }
            } else {
                needCheckNotificationStatus = false
            }
        }
    }

    internal fun showOpenNotificationHint() {
        val topActivity = ActivityUtils.getTopActivity()
        // If there is no top activity, nothing is shown, although the timestamp has already been
        // saved.
        topActivity?.let {
            AlertFragment.Builder(it)
                    .setTitle("收不到消息通知？")
                    .setContent("消息推送权限未开启\n快去开启吧，这次不要再错过了")
                    .setCancel("取消", null)
                    .setConfirm("立即开启", object : AlertFragment.OnConfirmListener {
                        override fun onConfirm(view: View) {
                            goToNotificationSetting()
                        }
                    })
                    .show()
        }
    }
}
