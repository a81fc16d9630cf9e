/*
 * Tracks list paging: callback() advances pageNum after each loaded batch and keeps a running item
 * count, and resetPage() restarts at page 1.
 */
package com.brivarel.project.strategy

import com.brivarel.project.common.log.AppLog

class PaginationStrategy {

    var pageNum: Int = 1
        private set
    var pageSize = 20

    private var mSize = 0

    private var hasMore = false

    fun resetPage() {
        pageNum = 1
        mSize = 0
    }

    fun hasMore(): Boolean {
        return hasMore
    }

    fun callback(size: Int) {
        if (pageNum == 1) {
            pageNum = 2
            mSize = size
        } else {
            pageNum++
            mSize += size
        }

        // Any non-empty batch, even one smaller than pageSize, leaves hasMore true.
        hasMore = if (size <= 0) {
            false
        } else {
            true
        }

        AppLog.e("size:${mSize}")
    }
}
