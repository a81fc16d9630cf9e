/*
 * Requests the hottest comments for a room and publishes the returned list through a LiveData for
 * observers. The subscription goes to the base class through addDisposable, and a failure is only
 * logged, so the previous value stays in place.
 */
package com.brivarel.project.viewmodel

import androidx.lifecycle.MutableLiveData

import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.CommentApi
import com.brivarel.project.common.network.bean.comment.LeaveMsg
import com.brivarel.project.framework.vm.BaseViewModel

import io.reactivex.functions.Consumer

class HotCommentsViewModel : BaseViewModel() {
    var hotComments:MutableLiveData<List<LeaveMsg>> = MutableLiveData<List<LeaveMsg>>()



    fun fetchHotComments(roomId: String) {
        val disposable = CommentApi.getHottestMessageList(roomId, 3)

            .subscribe(
                Consumer<List<LeaveMsg>> {
                    AppLog.d(TAG, "fetchData success")
                    // Assigning value must happen on the main thread, so the API observable has to
                    // deliver there.
                    hotComments.value = it
                },
                Consumer { AppLog.d(TAG, "fetchData exception = $it") }
            )
        addDisposable(disposable)
    }

}
