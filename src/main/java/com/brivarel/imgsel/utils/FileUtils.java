package com.brivarel.imgsel.utils;

import android.content.Context;

public class FileUtils {

    /**
     * The app's Linux user id, as the system notification settings screen wants it.
     */
    public static int getApplicationId(Context context) {
        return context.getApplicationInfo().uid;
    }
}
