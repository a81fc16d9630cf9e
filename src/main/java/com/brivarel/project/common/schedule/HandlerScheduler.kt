/*
 * Runs a callback repeatedly on a Looper's thread. It posts a delayed empty message to a Handler
 * whose callback runs the task and then posts the next message. Builder is the only way to create
 * a scheduler, since the constructor is private. stop nulls the handler and callback, so the
 * message already pending still arrives but does nothing and posts no successor.
 */
package com.brivarel.project.common.schedule

import android.os.Handler
import android.os.Looper
import android.os.Message

private const val DEFAULT_PERIOD = 3000L

/**
 *使用Handler执行定时任务，任务在指定Looper所在线程运行（默认主线程）
 */
class HandlerScheduler private constructor(){
    private var handler: Handler? = null

    private var callBack: CallBack? = null
    /**
     * Delay in ms from the end of one callback to the next message. A 50 ms callback with period
     * 3000 gives ticks about 3050 ms apart.
     */
    private var period: Long = 0

    fun start(looper: Looper?, period: Long?, callBack: CallBack?) {
        handler = Handler(if (looper == null) Looper.getMainLooper() else looper, Handler.Callback {
            executeTask(it)
            false
        })
        this.callBack = callBack
        this.period = if (period == null) DEFAULT_PERIOD else period
        handler?.sendEmptyMessageDelayed(0, this.period)
    }

    fun stop() {
        callBack = null
        handler = null
    }

    private fun executeTask(msg: Message) {
        callBack?.handleMessage(msg)
        // Reads the handler field at run time, so once stop has cleared it nothing more is posted.
        handler?.sendEmptyMessageDelayed(0, period)
    }

    interface CallBack {
        fun handleMessage(msg: Message)
    }

    class Builder {
        private var callBack: CallBack? = null
        private var period: Long? = null
        private var looper: Looper? = null

        private var handlerScheduler: HandlerScheduler? = null

        fun setCallBack(callBack: CallBack?): Builder {
            this.callBack = callBack
            return this
        }

        fun setPeriod(period: Long?):Builder {
            this.period = period
            return this
        }

        fun runOn(looper: Looper?): Builder {
            this.looper = looper
            return this
        }

        /**
         * Each call stops the previous scheduler before making a new one, so only one keeps ticking.
         * Callback and period are cleared, so a second start without the setters runs with no
         * callback every 3000 ms; the looper is kept.
         */
        fun start() {
            handlerScheduler?.stop()
            handlerScheduler = HandlerScheduler()
            handlerScheduler?.start(looper, period, callBack)
            callBack = null
            period = null
        }

        fun stop() {
            handlerScheduler?.stop()
            handlerScheduler = null
        }
    }
}
