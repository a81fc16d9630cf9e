package com.brivarel.project.common.log

import android.util.Log

/**
 * The app's log: debug lines under the caller's tag, errors under one tag.
 */
object AppLog {
    private const val TAG = "AppLog"

    fun d(tag: String?, msg: String?) {
        Log.d(tag ?: TAG, msg ?: "null")
    }

    fun e(msg: String?) {
        Log.e(TAG, msg ?: "null")
    }
}
