/*
 * Logging helpers in which only r writes anything, at error level under a fixed tag; e and i
 * discard their arguments, and objectToString renders fields as name=value lines.
 */
package com.brivarel.project.common.utils;

import android.util.Log;

import java.lang.reflect.Field;

/**
 * Log输出的工具类
 * e、i 不输出log，r 以error等级输出
 */

public class LogUtil {

    /**
     * 兼容不区分debug和release版本的打印
     */
    public static void r(String msg) {
        Log.e("release version:", msg);
    }

    public static void e(String tag, String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static String objectToString(Object object) {
        // getFields returns public fields only, inherited ones included; a null object throws
        // NullPointerException here, and an unreadable field is skipped after its stack trace is
        // printed.
        Class<?> clazz = object.getClass();
        Field[] fields = clazz.getFields();
        StringBuilder builder = new StringBuilder();
        for (Field f : fields) {
            try {
                builder.append(f.getName()).append("=").append(f.get(object)).append("\n");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }
}
