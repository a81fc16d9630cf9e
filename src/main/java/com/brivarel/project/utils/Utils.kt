/*
 * Runs work on the main thread through one Handler bound to the main Looper, shared by post,
 * postDelayed and removeRunnable, so removeRunnable can cancel a Runnable posted by either.
 */
package com.brivarel.project.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Process

/**
 * Main-thread scheduling and small checks.
 */
object Utils {

    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    @JvmStatic
    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(runnable, delayMillis)
    }

    @JvmStatic
    fun removeRunnable(runnable: Runnable) {
        // Cancels every still-pending post of this same Runnable instance, delayed or not.
        mainHandler.removeCallbacks(runnable)
    }

    @JvmStatic
    fun getProcessName(context: Context): String {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val pid = Process.myPid()
        manager?.runningAppProcesses?.forEach {
            if (it.pid == pid) return it.processName
        }
        // Reached when the service, its process list or a matching pid is missing; the package
        // name is the default process name.
        return context.packageName
    }

    /**
     * True when both are non-null and equal.
     */
    @JvmStatic
    fun isEqualsNotNull(a: Any?, b: Any?): Boolean = a != null && b != null && a == b
}
