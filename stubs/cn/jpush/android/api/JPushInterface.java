// Stand-in for JPush (push service): no push server; the alias is kept in process, and setting or deleting it
// answers the app's JPushMessageReceiver (manifest action cn.jpush.android.intent.RECEIVE_MESSAGE) through a broadcast.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {
    private static String alias;
    private static boolean stopped;

    public static void init(Context context) {
        stopped = false;
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        answerAlias(context, sequence);
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        answerAlias(context, sequence);
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    private static void answerAlias(Context context, int sequence) {
        JPushMessage message = new JPushMessage();
        message.alias = alias;
        message.sequence = sequence;
        message.errorCode = 0;
        Intent intent = new Intent(JPushMessageReceiver.ACTION);
        intent.putExtra(JPushMessageReceiver.EXTRA_ALIAS_RESULT, message);
        context.sendBroadcast(intent);
    }
}
