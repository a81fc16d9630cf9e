/*
 * Matches the user with a random space of the given spaceType, using one fetch and then polling
 * until a match or a time limit. fetchData stores the first result and either reports a match to
 * the RandomSpaceView or starts a Worker on the main looper that calls refresh repeatedly. Each
 * refresh adds 3000 to the shared counter timeTask and then polls. Once the counter passes 10000,
 * refresh stops the worker, sends a cancel request and reports failure with the stored bean.
 * isMatched carries a poll's match result from its item handler to its completion handler, which
 * decides whether another refresh is scheduled.
 */
package com.brivarel.project.viewmodel

import android.os.Looper
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.RoomApi
import com.brivarel.project.common.network.bean.base.BaseEmptyObserver
import com.brivarel.project.common.network.bean.room.RandomSpaceBean
import com.brivarel.project.common.work.Worker
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.view.RandomSpaceView
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class RandomSpaceModel(val spaceType: Int): BaseViewModel(){

    private var randomSpaceBean: RandomSpaceBean? = null
    private var worker: Worker? = null

    private var timeTask = 0
    private var isMatched = false

    fun fetchData(){
        AppLog.d(TAG,"fetchData")

        val disposable = RoomApi.fetchFriend(spaceType)
                .subscribe(Consumer {
                    AppLog.d(TAG, "fetchData success")
                    randomSpaceBean = it

                    if (it.isMatch()) {
                        val userView = getUserView()
                        userView?.matchSuccess(it)
                    }else{
                        startLongPolling()
                    }
                }, Consumer {
                    AppLog.d(TAG, "fetchData exception = $it")
                })

        addDisposable(disposable)
    }

    private fun startLongPolling(){
        // Stops any earlier worker so that only one polling loop calls refresh.
        worker?.stop()
        worker = Worker(Looper.getMainLooper()).run {
            start({
                refresh()
            }, 1000)
            this
        }
    }

    private fun refresh(){
        AppLog.d(TAG,"refresh timeTask = $timeTask")

        // Traced from 0, polls run at counter values 0, 3000, 6000 and 9000, so the fifth refresh
        // sees 12000 and cancels after four polls.
        if(timeTask > 10 * 1000){
            worker?.stop()

            AppLog.d(TAG,"cancelFetch")
            RoomApi.cancelFetch(spaceType).subscribe(object : BaseEmptyObserver<Any>(){
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    addDisposable(d)
                }
            })

            // The failure callback gets the bean of the first request (fetchData keeps it).
            val bean = randomSpaceBean
            if(bean != null) {
                getUserView()?.matchFaile(bean)
            }
            return
        }

        timeTask += 3 * 1000

        AppLog.d(TAG,"pollFriend")
        val disposable = RoomApi.pollFriend(spaceType)
                .subscribe(Consumer {
                    AppLog.d(TAG, "pollFriend success")

                    // On a match the worker stops and isMatched becomes true, so the completion
                    // handler schedules nothing more.
                    if (it.isMatch()) {
                        getUserView()?.matchSuccess(it)

                        worker?.stop()
                    }

                    // The next poll is scheduled in onComplete, not onSuccess, and also after a
                    // failed poll, so the time limit still leads to the cancel request.
                    isMatched = it.isMatch()
                }, Consumer {
                    AppLog.d(TAG, "pollFriend exception = $it")
                    worker?.start({
                        refresh()
                    }, 3 * 1000)
                }, Action {
                    // Relies on the item handler running before completion; if a poll completes
                    // with no item, isMatched keeps the value from the previous poll.
                    if(!isMatched){
                        worker?.start({
                            refresh()
                        }, 3 * 1000)
                    }
                })

        addDisposable(disposable)
    }

    /**
     * Loads the detail of the space with this id and passes it to the view's enterSpace; errors
     * are only logged.
     */
    fun getRoomDetail(id: String){
        AppLog.d(TAG,"getRoomDetail id = $id")
        val disposable = RoomApi.fetchSpaceDetail(id, false)
                .subscribe(Consumer {
                    AppLog.d(TAG, "getRoomDetail success")

                    val userView = getUserView()
                    userView?.enterSpace(it)
                }, Consumer {
                    AppLog.d(TAG, "getRoomDetail exception = $it")
                })

        addDisposable(disposable)
    }

    private fun getUserView(): RandomSpaceView? {
        val view = baseView
        return if (view is RandomSpaceView) view else null
    }

}
