/*
 * Calls a listener about once a second on a HandlerThread that each instance starts for itself.
 * start() runs the listener first on the caller's thread; after each run the runnable reposts
 * itself one second later while isStart is set. stop() removes pending posts and clears the flag
 * under the same lock the repost checks, so no new post follows it.
 */
package com.brivarel.project.conversation.music;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

public class TimeTicker {
    private TimeChangeListener timeChangeListener;
    private boolean isStart = false;
    private Handler workderHandler;
    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            timeChangeListener.onTimeChange();
            long now = SystemClock.uptimeMillis();
            // The delay is measured after the listener returns, so the period is one second plus
            // the listener's run time.
            long next = now + (1000);
            synchronized (TimeTicker.this) {
                if (isStart) {
                    workderHandler.postAtTime(mTicker, next);
                }
            }
        }
    };

    public TimeTicker(TimeChangeListener timeChangeListener) {
        this.timeChangeListener = timeChangeListener;
        HandlerThread workerThread = new HandlerThread("Handler Thread");
        workerThread.start();
        workderHandler = new Handler(workerThread.getLooper());
    }

    public void start() {
        if (isStart) {
            return;
        }
        isStart = true;
        mTicker.run();
    }

    public synchronized void stop() {
        workderHandler.removeCallbacksAndMessages(null);
        isStart = false;
    }

    interface TimeChangeListener {
        void onTimeChange();
    }

}
