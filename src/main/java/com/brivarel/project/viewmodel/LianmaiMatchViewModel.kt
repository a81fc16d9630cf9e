/*
 * Sends a match request and, if no match comes back at once, polls until a match arrives or a time
 * budget runs out. fetchData makes the first request. A non-match starts a Worker on the main
 * looper that calls refresh, and each finished or failed poll schedules the next one on that same
 * worker. Every callback shares timeTask and isMatched, and repertMatch clears the worker and the
 * counter between searches. Results reach the screen only when baseView implements
 * RandomSpaceView.
 */
package com.brivarel.project.viewmodel

import android.os.Looper

import androidx.databinding.ObservableField

import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.RoomApi
import com.brivarel.project.common.network.bean.base.BaseEmptyObserver
import com.brivarel.project.common.network.bean.room.RandomSpaceBean
import com.brivarel.project.common.work.Worker
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.view.RandomSpaceView

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient

import java.util.HashMap

class LianmaiMatchViewModel : BaseViewModel() {
    /**
     * Milliseconds of polling counted so far. It grows by 3000 per refresh and is compared against
     * a limit of 28000.
     */
    private var timeTask = 0
    private var randomSpaceBean: RandomSpaceBean?=null
    private var worker: Worker? = null
    val roomId = ObservableField<String>()
    /**
     * Each poll's success callback writes this, and that poll's completion callback reads it to
     * decide whether to reschedule.
     */
    private var isMatched = false


    /**
     * Stopping and dropping the worker halts pending polls, and zeroing timeTask gives the next
     * search a full time budget.
     */
    fun repertMatch(){
        if (null != worker) {
            worker!!.stop()
            worker = null
        }
        timeTask = 0

    }


    fun fetchData(map: HashMap<String, String>) {
        AppLog.d(TAG, "fetchData map = $map")
        val disposable = RoomApi.fetchLianmai(map)

            .subscribe(
                Consumer<RandomSpaceBean> { bean ->
                    AppLog.d(TAG, "fetchData success")
                    if (bean.isMatch) {
                         userView?.matchSuccess(bean)
                    } else {
                       startLongPolling()
                    }

                },
                Consumer {
                    AppLog.d(TAG, "fetchData exception = $it")
                    userView?.matchFaile(randomSpaceBean)
                }
            )
        addDisposable(disposable)
    }


    private fun startLongPolling() {
        // The previous worker is stopped first so it does not keep polling alongside the new one.
        if (worker!=null){
            worker?.stop()
        }
         worker = Worker(Looper.getMainLooper())
        worker?.start(this::refresh, 1000)
    }




    // Gives up once the time limit is passed, otherwise polls again every 3 seconds until matched
    fun refresh() {
        AppLog.d(TAG, "refresh timeTask = $timeTask")
        // The limit is 28000. timeTask is 0, 3000, and so on up to 27000 on the first ten calls,
        // and each of those polls. On the eleventh call it is 30000, so that call cancels and
        // reports failure.
        if (timeTask > 10 * 4 * 700) {
            if (null != worker) {
                worker!!.stop()
            }

            // The cancel request's result is ignored, and it is not added to the disposables.
            RoomApi.cancelLianmai("${roomId.get()}")
                .subscribe(BaseEmptyObserver())
            userView?.let {
                it.matchFaile(randomSpaceBean)
            }

            return
        }
        // The time is counted before the poll is sent, so it counts even when the poll fails.
        timeTask += 1 * 3 * 1000
        AppLog.d(TAG, "pollLianmai")
        val disposable = RoomApi.pollLianmai()

                .subscribe(
                    Consumer<RandomSpaceBean> { bean ->
                        AppLog.d(TAG, "pollLianmai success")
                        if (bean.isMatch) {
                            userView?.let {
                                it.matchSuccess(bean)
                            }
                            if (null != worker) {
                                worker!!.stop()
                            }

                        }
                        // onComplete runs after this callback, so it sees whether this poll
                        // matched.
                        isMatched = bean.isMatch
                    },

                    Consumer<Throwable> {
                        AppLog.d(TAG, "pollLianmai exception = $it")
                        if (null != worker) {
                            worker!!.start(this::refresh, 1 * 3 * 1000)
                        }
                    },
                    Action {
                        // Rescheduling happens here on completion; after a failed poll the error
                        // callback schedules the next poll instead.
                        if(!isMatched){
                            if (null != worker) {
                                worker!!.start(this::refresh, 1 * 3 * 1000)
                            }
                        }
                    }
                )
        addDisposable(disposable)
    }


    /**
     * This is null when no view is attached or the view is not a RandomSpaceView, and then every
     * view callback above is skipped.
     */
    private val userView: RandomSpaceView?
        get() {
            val view = baseView
            return if (view is RandomSpaceView) view else null
        }

    fun getBlock(id: String) {
        RongIM.getInstance().getBlacklistStatus(id,
            object: RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>(){

                override fun onSuccess(blacklistStatus: RongIMClient.BlacklistStatus) {
                    // Only IN_BLACK_LIST counts as blocked, and the view is told only in that
                    // case. onError does nothing, so a failure shows nothing.
                    val blocked = blacklistStatus == RongIMClient.BlacklistStatus.IN_BLACK_LIST
                    if (blocked) {
                        userView?.let {
                            it.showBlock(blocked)
                        }
                    }
                }

                override fun onError(errorCode: RongIMClient.ErrorCode) {
                }
            })
    }

}
