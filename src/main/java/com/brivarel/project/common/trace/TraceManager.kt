/*
 * Passes each app lifecycle event to every registered Trace, in the order they were registered.
 * addTrace appends, prepare empties the list, and no single trace can be removed. A trace added
 * after onInit never receives it, so register traces before calling onInit.
 */
package com.brivarel.project.common.trace

import android.content.Context
import com.brivarel.project.common.log.AppLog

/**
 * 管理各种埋点
 */
object TraceManager {


    private val traceList = ArrayList<Trace>()

    fun prepare() {
        traceList.clear()
    }

    fun onAppEnter(cxt: Context) {
        AppLog.e("从后台进入前台")
        for (trace in traceList) {
            trace.onBackFromBackground(cxt)
        }
    }

    fun onInit(cxt: Context) {
        for (trace in traceList) {
            trace.onInit(cxt)
        }
    }

    /**
     * 不提供干掉某一个的功能
     */
    fun addTrace(trace: Trace) {
        traceList.add(trace)
    }

    fun onResume(cxt: Context) {
        for (trace in traceList) {
            trace.onResume(cxt)
        }
    }

    fun onPause(cxt: Context) {
        for (trace in traceList) {
            trace.onPause(cxt)
        }
    }

}
