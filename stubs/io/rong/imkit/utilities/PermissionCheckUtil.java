// Stand-in for RongCloud IMKit: PermissionCheckUtil, runtime-permission and overlay checks over the platform APIs.
package io.rong.imkit.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

/**
 * Asks the system directly: a missing permission goes to Activity.requestPermissions, and a
 * missing overlay grant can open the system overlay settings screen.
 */
public class PermissionCheckUtil {
    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String p : permissions)
            if (context.checkCallingOrSelfPermission(p) != PackageManager.PERMISSION_GRANTED) return false;
        return true;
    }

    public static boolean requestPermissions(Activity activity, String[] permissions) {
        return requestPermissions(activity, permissions, 0);
    }

    /** True when all are granted already; otherwise asks for them and answers false. */
    public static boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (checkPermissions(activity, permissions)) return true;
        activity.requestPermissions(permissions, requestCode);
        return false;
    }

    public static boolean canDrawOverlays(Context context) {
        return canDrawOverlays(context, true);
    }

    public static boolean canDrawOverlays(Context context, boolean needOpenPermissionSetting) {
        boolean granted = Settings.canDrawOverlays(context);
        if (!granted && needOpenPermissionSetting)
            context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return granted;
    }
}
