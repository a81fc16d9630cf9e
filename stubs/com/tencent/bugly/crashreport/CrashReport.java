// Stand-in for Bugly crash reporting: no crash service here; the user id is only kept.
package com.tencent.bugly.crashreport;

public class CrashReport {
    private static String userId;

    public static void setUserId(String id) {
        userId = id;
    }
}
