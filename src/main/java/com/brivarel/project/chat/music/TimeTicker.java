/*
 * Calls a listener about once per second on its own HandlerThread, with ticks aligned to whole
 * seconds of SystemClock.uptimeMillis. The constructor starts the thread and fires the first tick.
 * Each tick reposts itself until stop clears the queue and quits the looper.
 */
package com.brivarel.project.chat.music;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

public class TimeTicker {

    interface TimeChangeListener {
        void onTimeChange();
    }

    private TimeChangeListener timeChangeListener;
    private Handler workderHandler;
    private final Runnable mTicker = new Runnable() {
        public void run() {
            timeChangeListener.onTimeChange();
            // Schedule the next tick on the next whole second
            long now = SystemClock.uptimeMillis();
            // Rounds up to the next multiple of 1000 ms: at now = 12345, next = 12345 + 655 =
            // 13000; at exactly 13000, next is 14000.
            long next = now + (1000 - now % 1000);
            workderHandler.postAtTime(mTicker, next);
        }
    };

    public TimeTicker(TimeChangeListener listener) {
        timeChangeListener = listener;
        final HandlerThread handlerThread = new HandlerThread("Handler Thread");
        handlerThread.start();
        workderHandler = new Handler(handlerThread.getLooper());
        // The first tick runs directly on the thread that constructs the ticker, not on the
        // handler thread; later ticks run on the handler thread.
        mTicker.run();
    }

    public void stop() {
        // Cancels pending ticks and ends the HandlerThread.
        workderHandler.removeCallbacksAndMessages(null);
        workderHandler.getLooper().quit();
    }
}
