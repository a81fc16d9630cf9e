/*
 * Tracks live activities in a process-wide singleton: onCreate and onDestroy add and remove weak
 * references, and setCurrentActivity records the foreground one. Weak references keep the registry
 * from holding destroyed screens in memory, and cleared ones are pruned in onDestroy.
 * containsConversationActivity scans the list for a room or conversation screen that is not
 * finishing.
 */
package com.brivarel.project.common.utils;

import android.app.Activity;

import com.brivarel.audioChatroom.activity.ChatRoomActivity;
import com.brivarel.project.ux.activity.ConversationActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Knows the screens that are alive and the one in front; ActivityBase reports to it.
 */
public class MyActivityManager {

    private static final MyActivityManager sInstance = new MyActivityManager();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private WeakReference<Activity> currentActivity;

    private MyActivityManager() {
    }

    public static MyActivityManager getInstance() {
        return sInstance;
    }

    public synchronized void onCreate(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    public synchronized void onDestroy(Activity activity) {
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity item = iterator.next().get();
            // Also drops entries whose activity has been garbage collected, so each onDestroy
            // cleans out stale references.
            if (item == null || item == activity) {
                iterator.remove();
            }
        }
        // The foreground reference is cleared only if it still points at the destroyed activity; a
        // newer foreground screen stays recorded.
        if (getCurrentActivity() == activity) {
            currentActivity = null;
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    /**
     * True while a room's conversation screen is alive, even behind other screens.
     */
    public synchronized boolean containsConversationActivity() {
        for (WeakReference<Activity> reference : activities) {
            Activity activity = reference.get();
            if (activity != null && !activity.isFinishing()
                    && (activity instanceof ChatRoomActivity || activity instanceof ConversationActivity)) {
                return true;
            }
        }
        return false;
    }
}
