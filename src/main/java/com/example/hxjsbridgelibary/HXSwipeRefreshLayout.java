/*
 * Swipe refresh layout that lets a child, such as a web view handling its own horizontal swipes,
 * veto the refresh gesture. A child's disallow request is stored for the current gesture and also
 * passed up to the parent. Interception happens only when the base layout wants it and no veto is
 * held.
 */
package com.example.hxjsbridgelibary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * @Description  SwipeRefreshLayout 扩展处理  webView 内下拉刷新 还有 左右滑动  的事件冲突
 *
 */
public class HXSwipeRefreshLayout extends SwipeRefreshLayout {


    // native 是否拦截 事件传递
    private boolean mDisallowIntercept;

    public HXSwipeRefreshLayout(Context context) {
        super(context);
    }

    public HXSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // mDisallowIntercept 为true 后，从而屏蔽掉父布局的事件传递(里面对事件的拦截)
        if (MotionEvent.ACTION_DOWN == action || MotionEvent.ACTION_CANCEL == action) {
            // A new or cancelled gesture clears any veto left over from the previous one.
            mDisallowIntercept = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    // 是否允许父视图拦截事件
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.mDisallowIntercept = disallowIntercept;

        // 屏蔽掉父视图的拦截事件
        ViewParent parent = getParent();
        if(parent != null){
            parent.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Super is evaluated first, so its gesture tracking still runs even while a veto is held.
        return super.onInterceptTouchEvent(ev) && !mDisallowIntercept;
    }
}
