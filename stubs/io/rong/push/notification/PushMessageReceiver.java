// Stand-in for RongCloud Push: PushMessageReceiver, the app's push receiver base. Push is an outside service; this
// plain stand-in turns a broadcast with action ACTION_ARRIVED / ACTION_CLICKED (extras: conversationType as its
// value, targetId, senderId, pushContent, pushData) into the matching callback. A click the app leaves unhandled
// (callback answers false) opens the app's conversation list, rong://<package>/conversationlist?isFromPush=true.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imlib.model.Conversation;
import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
        int value = intent.getIntExtra("conversationType", type.getValue());
        for (Conversation.ConversationType t : Conversation.ConversationType.values()) if (t.getValue() == value) type = t;
        PushNotificationMessage message = new PushNotificationMessage(type, intent.getStringExtra("targetId"),
                intent.getStringExtra("senderId"), intent.getStringExtra("pushContent"), intent.getStringExtra("pushData"));
        if (ACTION_ARRIVED.equals(intent.getAction())) onNotificationMessageArrived(context, PushType.RONG, message);
        else if (ACTION_CLICKED.equals(intent.getAction()) && !onNotificationMessageClicked(context, PushType.RONG, message)) {
            Intent open = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("rong://" + context.getPackageName() + "/conversationlist?isFromPush=true"));
            open.setPackage(context.getPackageName());
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(open);
        }
    }
}
