/*
 * Debounces clicks with one process-wide timestamp and interval, so all callers share the same
 * window and setSpaceTime changes it for every one of them.
 */
package com.brivarel.project.common.utils;

/**
 *  防止快速点击和重复点击，使用说明：
 if (NoDoubleClickUtil.setSpaceTime(500).isNoDoubleClick()) {...}
 if (NoDoubleClickUtil.setSpaceTime().isNoDoubleClick()) {...}
 */
public class NoDoubleClickUtil{

    // 两次点击按钮之间的点击间隔，默认500毫秒
    private volatile static int SPACE_TIME = 500;
    private static long lastClickTime;
    private static NoDoubleClickUtil instance = new NoDoubleClickUtil();

    public synchronized boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean isClick2;
        // Every call records its time, even a rejected one, so taps 400 ms apart under a 500 ms
        // window keep failing. A gap of exactly 500 ms also counts as a double click, and the
        // first call passes because lastClickTime starts at 0.
        if (currentTime - lastClickTime > SPACE_TIME) {
            isClick2 = false;
        } else {
            isClick2 = true;
        }
        lastClickTime = currentTime;
        return isClick2;
    }
    public synchronized boolean isNoDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean isClick2;
        isClick2 = currentTime - lastClickTime > SPACE_TIME;
        lastClickTime = currentTime;
        return isClick2;
    }

    public static NoDoubleClickUtil setSpaceTime(int spaceTime) {
        SPACE_TIME = spaceTime;
        return instance;
    }
    public static NoDoubleClickUtil setSpaceTime() {
        SPACE_TIME = 500;
        return instance;
    }
}
