/*
 * Reads the screen size from the display metrics and the status and navigation bar heights from
 * the platform's own dimension resources, looked up by name; the notch check reads a system
 * property by reflection.
 */
package com.brivarel.project.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

/**
 * Screen and system bar sizes.
 */
public class DisplayUtils {

    public static int getStatusBarHeight(Context context) {
        return getDimensionByName(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return getDimensionByName(context, "navigation_bar_height");
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Xiaomi phones with a notch say so in the system property ro.miui.notch.
     */
    public static boolean hasXiaoMiNotch() {
        if (!TextUtils.equals("Xiaomi", Build.MANUFACTURER)) {
            return false;
        }
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            // SystemProperties is not public API, so getInt is reached by reflection with a
            // default of 0; any failure, such as a missing class or method, ends in the catch and
            // reports no notch.
            Object value = properties.getMethod("getInt", String.class, int.class).invoke(null, "ro.miui.notch", 0);
            return value instanceof Integer && (Integer) value == 1;
        } catch (Exception e) {
            return false;
        }
    }

    private static int getDimensionByName(Context context, String name) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimension, and the height is then
        // 0 rather than an exception.
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
