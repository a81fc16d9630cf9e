/*
 * Runs a callback repeatedly on a Looper by sending an empty message to itself and queuing the
 * next one after each run. Builder gathers looper, period and callback, and build() hands them to
 * start(). start() replaces any earlier handler, and stop() removes pending messages and detaches
 * everything.
 */
package com.brivarel.project.common.work

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * Period in milliseconds used when none is given.
 */
private const val DEFAULT_PERIOD = 3000L

/**
 *@desc  定时任务调度器
 */
class HandlerScheduler private constructor() {
    private var handler: Handler? = null
    private var callBack: CallBack? = null
    private var period = 0L
    fun interface CallBack {
        fun handleMessage(msg: Message)
    }

    class Builder {
        private var handlerScheduler: HandlerScheduler? = null
        private var callBack: CallBack? = null
        private var period: Long? = null
        private var looper: Looper? = null
        fun setCallBack(callBack: CallBack?) = apply {
            this.callBack = callBack
        }

        fun setPeriod(period: Long?) = apply {
            this.period = period
        }

        fun runOn(looper: Looper?) = apply {
            this.looper = looper
        }

        /**
         * The scheduler starts immediately, first firing after one period; callback and period are
         * then cleared, so reusing the builder yields the default period and no callback, while
         * the looper is kept.
         */
        fun build(): HandlerScheduler? {
            handlerScheduler = HandlerScheduler().apply {
                start(looper, this@Builder.period, this@Builder.callBack)
            }
            callBack = null
            period = null
            return handlerScheduler
        }
    }

    /**
     *@param target 作用于Looper
     *@param period 调用周期
     *@param callback 回调处理
     */
    fun start(target: Looper?, period: Long?, callback: CallBack?) {
        // Removing the old handler's queue keeps a restart from leaving two message chains
        // running.
        handler?.removeCallbacksAndMessages(null)
        handler = Handler(
            target ?: Looper.getMainLooper(),
            Handler.Callback {
                executeTask(it)
                false
            }
        )
        callBack = callback
        this.period = period ?: DEFAULT_PERIOD
        handler?.sendEmptyMessageDelayed(0, this.period)
    }

    fun stop() {
        callBack = null
        // Queued messages are removed and the handler dropped, so no further rescheduling happens.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    /**
     * The next message is queued only after the callback returns, so runs are spaced by period
     * plus callback time, e.g. 3000 ms plus 500 ms gives 3500 ms between starts.
     */
    private fun executeTask(it: Message) {
        callBack?.handleMessage(it)
        handler?.sendEmptyMessageDelayed(0, period)
    }
}
