/*
 * Handles Rong push notification callbacks: an arriving notification is only logged and the method
 * returns false, while a tap on a notification starts MainActivity through the application context
 * and returns true.
 */
package com.brivarel.project.rong;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.brivarel.project.Boss7Appliation;
import com.brivarel.project.home.MainActivity;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class NotificationReceiver extends PushMessageReceiver {


    /**
     * 当通知到达时会收此消息
     */
    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage pushNotificationMessage) {
        Log.e("接受到推送","onNotificationMessageArrived");
        return false;
    }


    /**
     * 用户点击通知栏时，此消息就会被触发
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage pushNotificationMessage) {
        Intent intent = new Intent(Boss7Appliation.getAppContext(), MainActivity.class);
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity; CLEAR_TASK finishes whatever that task already holds, so MainActivity
        // becomes its only screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Boss7Appliation.getAppContext().startActivity(intent);
        Log.e("接受到推送","onNotificationMessageClicked");
        return true;
    }
}
