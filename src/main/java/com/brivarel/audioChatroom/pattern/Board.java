package com.brivarel.audioChatroom.pattern;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/**
 * One part of a room screen. The container creates it with the container as the only argument,
 * calls setup with the root view, passes it the messages it can handle and destroys it with the
 * screen.
 */
public abstract class Board {
    private final Container container;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public Board(Container container) {
        this.container = container;
    }

    public Container getContainer() {
        return container;
    }

    public Context getContext() {
        return container.getContext();
    }

    /**
     * Runs at once on the UI thread, else is posted to it; posts still pending are dropped by
     * onDestroy.
     */
    public void runOnUIThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            uiHandler.post(runnable);
        }
    }

    public void dispatchMessage(int msgType) {
        container.dispatchMessage(msgType);
    }

    public abstract void setup(ViewGroup root);

    public abstract boolean canHandleMessage(int msgType);

    public abstract void onReceiveMessage(int msgType, Object msg);

    public void onDestroy() {
        uiHandler.removeCallbacksAndMessages(null);
    }
}
