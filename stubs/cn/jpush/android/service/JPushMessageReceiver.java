// Stand-in for JPush (push service): the receiver base class; a broadcast carrying an alias result, a custom
// message or a notification (arrived or opened) is handed to the matching callback.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_ALIAS_RESULT = "jpush.alias_result";
    public static final String EXTRA_CUSTOM_MESSAGE = "jpush.custom_message";
    public static final String EXTRA_NOTIFICATION_ARRIVED = "jpush.notification_arrived";
    public static final String EXTRA_NOTIFICATION_OPENED = "jpush.notification_opened";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra(EXTRA_ALIAS_RESULT)) {
            onAliasOperatorResult(context, (JPushMessage) intent.getSerializableExtra(EXTRA_ALIAS_RESULT));
        } else if (intent.hasExtra(EXTRA_CUSTOM_MESSAGE)) {
            onMessage(context, (CustomMessage) intent.getSerializableExtra(EXTRA_CUSTOM_MESSAGE));
        } else if (intent.hasExtra(EXTRA_NOTIFICATION_ARRIVED)) {
            onNotifyMessageArrived(context, (NotificationMessage) intent.getSerializableExtra(EXTRA_NOTIFICATION_ARRIVED));
        } else if (intent.hasExtra(EXTRA_NOTIFICATION_OPENED)) {
            onNotifyMessageOpened(context, (NotificationMessage) intent.getSerializableExtra(EXTRA_NOTIFICATION_OPENED));
        }
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean connected) {
    }

    public void onCommandResult(Context context, CmdMessage message) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }
}
