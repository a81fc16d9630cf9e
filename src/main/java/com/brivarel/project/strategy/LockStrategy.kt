/*
 * Sets a flag in lock() that isLocked() reports until a Handler clears it 1000 ms later.
 */
package com.brivarel.project.strategy

import android.os.Handler

/**
 * 锁策略
 */
class LockStrategy {

    private var isLock = false

    fun isLocked(): Boolean {
        return isLock
    }

    fun lock() {
        isLock = true
        Handler().postDelayed(
            {
                isLock = false
            },
            1000L
        )
    }
}
