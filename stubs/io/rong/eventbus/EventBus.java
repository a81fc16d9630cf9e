// Stand-in for RongCloud IMKit: its bundled event bus io.rong.eventbus, which hands everything on to the served
// greenrobot EventBus 2.4.0, which has the same API (register/post/onEventMainThread subscribers).
package io.rong.eventbus;

public class EventBus extends de.greenrobot.event.EventBus {
    private static volatile EventBus defaultInstance;

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) defaultInstance = new EventBus();
            }
        }
        return defaultInstance;
    }
}
