/*
 * Callback for the current and previous horizontal and vertical scroll offsets.
 */
package com.example.hxjsbridgelibary;

public interface WebViewScrollListener {

        void onScroll(int l, int t, int oldl, int oldt);

}
