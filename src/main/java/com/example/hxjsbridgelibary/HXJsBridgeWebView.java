/*
 * Bridge web view that passes each scroll change to its registered WebViewScrollListener objects,
 * in the order they were added, after the base view has processed the change.
 */
package com.example.hxjsbridgelibary;

import android.content.Context;
import android.util.AttributeSet;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.util.ArrayList;

/**
 * @Description  定制 H5
 */
public class HXJsBridgeWebView extends BridgeWebView {

    /**
     * Duplicates are kept, so a listener added twice is called twice, and one removal drops only
     * one copy.
     */
    private ArrayList<WebViewScrollListener> mScrollListenerList = new ArrayList<>();


    public HXJsBridgeWebView(Context context) {
        super(context);
    }

    public HXJsBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HXJsBridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addWebViewScrollListener(WebViewScrollListener listener){
        mScrollListenerList.add(listener);
    }

    public void removeWebViewScrollListener(WebViewScrollListener listener){
        mScrollListenerList.remove(listener);
    }

    public void clearScrollListener(){
        mScrollListenerList.clear();
    }

    private void notifyCommonScrollListener(int l, int t, int oldl, int oldt) {

        // Adding or removing listeners from inside onScroll throws
        // ConcurrentModificationException, because the list is iterated directly.
        for (WebViewScrollListener scrollListener : mScrollListenerList) {
            scrollListener.onScroll(l, t, oldl, oldt);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        notifyCommonScrollListener(l, t, oldl, oldt);
    }

}
