package com.brivarel.project.common.trace

import android.content.Context

/**
 * One analytics or SDK hook. TraceManager calls each registered instance in the order it was
 * added.
 */
interface Trace {


    /**
     * 埋点初始化
     * @param cxt
     */
    fun onInit(cxt: Context)

    /**
     * resume 中
     */
    fun onResume(cxt: Context)

    /**
     * pause 中
     */
    fun onPause(cxt: Context)

    /**
     * 从后台切换ui到前台
     */
    fun onBackFromBackground(cxt: Context)
}
