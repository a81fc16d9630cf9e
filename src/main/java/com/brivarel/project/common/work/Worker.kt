/*
 * Posts callbacks onto a supplied Looper, or onto its own new HandlerThread when none is given;
 * stop() quits that thread and sets a flag that blocks later runs.
 */
package com.brivarel.project.common.work

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

/**
 *@desc 工作者，可根据传递的looper生成不同线程工作器，未传looper时新建工作线程
 *@param looper 运行的线程
 *      start() => 立即触发或延时触发
 *      stop() => 停止后将不在触发
 */
class Worker(looper: Looper?) {
    private val handler: Handler
    private var handlerThread: HandlerThread? = null
    private var isStop: Boolean = false

    init {
        if (looper == null) {
            handlerThread = HandlerThread("newWorker")
            handlerThread?.start()
            // HandlerThread.getLooper blocks until the started thread has a looper, so it is
            // non-null here.
            handler = Handler(handlerThread?.looper!!)
        } else {
            handler = Handler(looper)
        }
    }

    /**
     * The flag is checked when posting, so a callback already posted still runs after stop().
     */
    fun start(callback: () -> Unit) {
        if (!isStop)
            handler.post {
                callback()
            }
    }

    /**
     * The flag is checked when the delay expires, so stop() cancels pending delayed callbacks.
     */
    fun start(callback: () -> Unit, delay: Long) {
        handler.postDelayed({
            if (!isStop)
                callback()
        }, delay)
    }

    fun stop() {
        // Only the worker's own thread is quit; a supplied looper keeps running.
        handlerThread?.quit()
        isStop = true
    }
}
