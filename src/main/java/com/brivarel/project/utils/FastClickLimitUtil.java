/*
 * Debounces clicks by comparing the current time with the last accepted click. The three
 * no-argument checks share one static timestamp, so a click accepted by any of them restarts the
 * window for all. The two-argument form tracks each view id separately.
 */
package com.brivarel.project.utils;

import java.util.HashMap;
import java.util.Map;

public class FastClickLimitUtil {
    private static long lastClickTime;
    private static final int SPACE_TIME = 350;
    private static final int SPACE_TIME2 = 1000;

    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime <= SPACE_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public synchronized static boolean isFastClick3() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime <= SPACE_TIME2) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public synchronized static boolean isFastClick2() {
        long time = System.currentTimeMillis();
        // The timestamp updates even when a click is rejected, so tapping every 300 ms stays
        // rejected indefinitely.
        boolean flag = time - lastClickTime <= SPACE_TIME;
        lastClickTime = time;
        return flag;
    }

    private static Map<Integer, Long> viewMap = new HashMap<>();

    /**
     * Toggles per id. The first call stores the time and returns false; the next call removes the
     * entry and compares. Calls at 0, 200 and 300 ms with miniPer 500 return false, true, false.
     */
    public synchronized static boolean isFastClick(int vId, int miniPer) {
        boolean flag = false;
        if (viewMap.containsKey(vId)) {
            long lastTime = viewMap.get(vId);
            long nowTime = System.currentTimeMillis();
            if (nowTime - lastTime <= miniPer) {
                flag = true;
            }
            viewMap.remove(vId);
        } else {
            viewMap.put(vId, System.currentTimeMillis());
        }
        return flag;
    }
}
