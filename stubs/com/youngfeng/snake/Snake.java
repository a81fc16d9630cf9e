// Stand-in for Snake (drag an activity to the right to close it): after init, the content of each activity
// marked @EnableDragToClose (or enabled by enableDragToClose) follows a drag from its left edge; released past a
// third of its width or flung right, the activity finishes. Drag listeners hear each release.
package com.youngfeng.snake;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class Snake {
    public abstract static class OnDragListener {
        public void onRelease(View view, float xVelocity) {
        }
    }

    private static final Map<Activity, DragFrame> frames = new WeakHashMap<>();
    private static final Map<Activity, Boolean> enabled = new WeakHashMap<>();

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                frame(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                frames.remove(activity);
                enabled.remove(activity);
            }
        });
    }

    public static void enableDragToClose(Activity activity, boolean enable) {
        enabled.put(activity, enable);
    }

    public static void addDragListener(Activity activity, OnDragListener listener) {
        DragFrame frame = frame(activity);
        if (frame != null) frame.listeners.add(listener);
    }

    private static boolean dragEnabled(Activity activity) {
        Boolean set = enabled.get(activity);
        return set != null ? set : activity.getClass().isAnnotationPresent(EnableDragToClose.class);
    }

    /** Moves the activity's content into a drag frame, once, when it has content. */
    private static DragFrame frame(Activity activity) {
        DragFrame frame = frames.get(activity);
        if (frame != null) return frame;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) return null;
        frame = new DragFrame(activity);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            frame.addView(child);
        }
        content.addView(frame, new FrameLayout.LayoutParams(-1, -1));
        frames.put(activity, frame);
        return frame;
    }

    private static class DragFrame extends FrameLayout {
        final List<Snake.OnDragListener> listeners = new ArrayList<>();
        private final Activity activity;
        private final int edge;
        private final int slop;
        private float downX;
        private float downY;
        private boolean fromEdge;
        private VelocityTracker velocity;

        DragFrame(Activity activity) {
            super(activity);
            this.activity = activity;
            Context context = activity;
            edge = (int) (24 * context.getResources().getDisplayMetrics().density);
            slop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
                downY = ev.getY();
                fromEdge = dragEnabled(activity) && downX <= edge;
                return false;
            }
            return fromEdge && ev.getActionMasked() == MotionEvent.ACTION_MOVE
                    && ev.getX() - downX > slop && ev.getX() - downX > Math.abs(ev.getY() - downY);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!fromEdge) return super.onTouchEvent(ev);
            if (velocity == null) velocity = VelocityTracker.obtain();
            velocity.addMovement(ev);
            float dx = Math.max(0, ev.getX() - downX);
            if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                setTranslationX(dx);
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                velocity.computeCurrentVelocity(1000);
                float xVelocity = velocity.getXVelocity();
                velocity.recycle();
                velocity = null;
                fromEdge = false;
                for (Snake.OnDragListener listener : listeners) listener.onRelease(this, xVelocity);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && (dx > getWidth() / 3f || xVelocity > 1000)) {
                    activity.finish();
                } else {
                    setTranslationX(0);
                }
            }
            return true;
        }
    }
}
