/*
 * Receives JPush SDK callbacks, most of which only log. When a notification is opened, the url in
 * its extras goes to the app's router. An alias result with code 6002 or 6022 schedules one retry
 * of setting the alias a minute later, using the current user. Custom messages are passed on to
 * processCustomMessage.
 */
package com.brivarel.project.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.brivarel.project.Boss7Application;
import com.brivarel.project.common.network.bean.user.UserInfo;
import com.brivarel.project.common.user.UserManager;
import com.brivarel.project.router.Boss7RouterParser;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG = "PushMessageReceiver";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
        processCustomMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageOpened] " + notificationMessage);

        try {
            //解析推送中携带的 JSON
            JSONObject json = new JSONObject(notificationMessage.notificationExtras);
            String url = json.getString("url");
            if(url != null){
                // The url goes to the router singleton's parseScheme.
                Boss7RouterParser.INSTANCE.parseScheme(url);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageArrived] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onRegister(Context context, String s) {
        Log.e(TAG, "[onRegister] " + s);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        Log.e(TAG, "[onConnected] " + b);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.e(TAG, "[onAliasOperatorResult] " + jPushMessage.toString());
        super.onAliasOperatorResult(context, jPushMessage);
        // retry setting the alias a minute later for these JPush error codes
        if(jPushMessage.getErrorCode() == 6002 || jPushMessage.getErrorCode() == 6022){
            // The retry happens only when a user is signed in. The UserInfo captured now is the
            // one used when the retry runs.
            final UserInfo userInfo = UserManager.Companion.get().getUserInfo();
            if(userInfo == null){
                return;
            }
            // Posted on the calling thread's looper with a 60 * 1000 ms delay, one minute; each
            // matching result posts its own retry.
            Handler handler = new Handler(Looper.myLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Boss7Application.getsInstance().setJpushAlias(userInfo);
                }
            },60 * 1000);

        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {

    }




    private void processCustomMessage(Context context, CustomMessage customMessage){
    }
}
