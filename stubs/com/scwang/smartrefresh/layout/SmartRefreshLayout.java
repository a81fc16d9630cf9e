// Stand-in for SmartRefreshLayout 1.1.x: a FrameLayout around its content. Pulling down at the content's top
// (or autoRefresh) refreshes, pulling up at its bottom (or scrolling to its bottom) loads more; the header and
// footer are shown while they run and hear every state change.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean loadMoreSetByApp;
    private boolean enableAutoLoadMore = true;
    private boolean enableOverScrollDrag;
    private RefreshState state = RefreshState.None;
    private final int touchSlop;
    private final int triggerDistance;
    private float downY;
    private boolean dragging;
    private final RefreshKernel kernel = () -> this;
    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = () -> {
        View content = content();
        if (state == RefreshState.None && enableLoadMore && enableAutoLoadMore && loadMoreListener != null
                && content != null && canScroll(content, -1) && !canScroll(content, 1)) {
            startLoadMore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadMore(boolean enable) {
        loadMoreSetByApp = true;
        enableLoadMore = enable;
    }

    public void setEnableAutoLoadMore(boolean enable) {
        enableAutoLoadMore = enable;
    }

    /**
     * Stored but never read here, so over-scroll drag has no effect, unlike the library.
     */
    public void setEnableOverScrollDrag(boolean enable) {
        enableOverScrollDrag = enable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!loadMoreSetByApp) enableLoadMore = listener != null;
    }

    public void setRefreshHeader(RefreshHeader newHeader) {
        header = (RefreshHeader) replace(header, newHeader, Gravity.TOP);
    }

    public void setRefreshFooter(RefreshFooter newFooter) {
        footer = (RefreshFooter) replace(footer, newFooter, Gravity.BOTTOM);
    }

    private RefreshInternal replace(RefreshInternal old, RefreshInternal part, int gravity) {
        if (old != null) removeView(old.getView());
        part.getView().setVisibility(GONE);
        // Header and footer sit over the content's top and bottom edges and are only shown or
        // hidden. Unlike the library, neither they nor the content move with a drag.
        addView(part.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        part.onInitialized(kernel, triggerDistance, triggerDistance * 2);
        return part;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) return false;
        if (isAttachedToWindow()) main.post(pendingRefresh);
        else refreshOnAttach = true;
        return true;
    }

    // a refresh asked for before the view is shown begins once it is, and one not yet begun goes with the view
    private boolean refreshOnAttach;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable pendingRefresh = () -> {
        if (state == RefreshState.None) startRefresh();
    };

    @Override
    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) finish(header, RefreshState.RefreshFinish);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) finish(footer, RefreshState.LoadFinish);
        return this;
    }

    private void finish(RefreshInternal part, RefreshState finishState) {
        // The layout always passes success as true and ignores the delay the part returns, so it
        // goes back to None at once. The library waits that delay and animates the header or
        // footer closed.
        if (part != null) part.onFinish(this, true);
        setState(finishState);
        if (part != null) part.getView().setVisibility(GONE);
        setState(RefreshState.None);
    }

    private void startRefresh() {
        // Unlike the library, which animates the header open first, a refresh here jumps straight
        // through RefreshReleased to Refreshing.
        setState(RefreshState.RefreshReleased);
        setState(RefreshState.Refreshing);
        show(header);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        setState(RefreshState.LoadReleased);
        setState(RefreshState.Loading);
        show(footer);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    private void show(RefreshInternal part) {
        if (part == null) return;
        part.getView().setVisibility(VISIBLE);
        part.onReleased(this, triggerDistance, triggerDistance * 2);
        part.onStartAnimator(this, triggerDistance, triggerDistance * 2);
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) return;
        state = newState;
        if (header != null) header.onStateChanged(this, old, newState);
        if (footer != null) footer.onStateChanged(this, old, newState);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                return child;
            }
        }
        return null;
    }

    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getVisibility() == VISIBLE && canScroll(group.getChildAt(i), direction)) return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && state == RefreshState.None) {
            float dy = ev.getY() - downY;
            View content = content();
            if (content != null && Math.abs(dy) > touchSlop) {
                dragging = dy > 0 ? enableRefresh && !canScroll(content, -1) : enableLoadMore && !canScroll(content, 1);
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) return super.onTouchEvent(ev);
        float dy = ev.getY() - downY;
        boolean down = dy > 0;
        // Distance is the raw finger travel. The library damps the drag, so the same motion
        // reaches the trigger sooner here.
        boolean far = Math.abs(dy) >= triggerDistance;
        RefreshInternal part = down ? header : footer;
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (part != null) {
                part.onMoving(true, Math.abs(dy) / triggerDistance, (int) Math.abs(dy), triggerDistance, triggerDistance * 2);
            }
            setState(down ? (far ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh)
                    : (far ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad));
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            if (ev.getActionMasked() == MotionEvent.ACTION_UP && far) {
                if (down) startRefresh(); else startLoadMore();
            } else {
                setState(RefreshState.None);
            }
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (refreshOnAttach) main.post(pendingRefresh);
        refreshOnAttach = false;
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        main.removeCallbacks(pendingRefresh);
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }
}
