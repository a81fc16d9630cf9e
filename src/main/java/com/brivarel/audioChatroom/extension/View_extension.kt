/*
 * RecyclerView helpers that test whether the last item is visible and jump or smooth-scroll to the
 * final adapter position.
 */
package com.brivarel.audioChatroom.extension

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 检查是否显示最后一个View
 */
fun RecyclerView.isLastChildVisible(): Boolean {
    // Other layout managers always report false.
    if (layoutManager is LinearLayoutManager) {
        val lastVisibleItemPosition: Int = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        val itemCount: Int = (layoutManager as LinearLayoutManager).itemCount
        // For an empty list both sides are -1 (NO_POSITION and 0 - 1), so this returns true.
        if (lastVisibleItemPosition == itemCount - 1) {
            return true
        }
    }
    return false
}

/**
 * 移动到最底部
 */
fun RecyclerView.scrollToBottom() = adapter?.let {
    // A null adapter skips scrolling; an empty adapter requests position -1.
    scrollToPosition(it.itemCount - 1)
}

/**
 * 平缓移动到最底部
 */
fun RecyclerView.smoothScrollToBottom() = adapter?.let {
    smoothScrollToPosition(it.itemCount - 1)
}
