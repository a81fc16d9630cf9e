/*
 * Receives the user-list request for RoomUsersPollingCallback: each emitted query's users go to
 * the conversation, and an error is only logged. The Disposable from onSubscribe is not kept, so
 * the request cannot be cancelled here.
 */
package com.brivarel.project.conversation

import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.bean.search.SpaceUserQuery

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class UserListObserver(private val callback: RoomUsersPollingCallback) : Observer<SpaceUserQuery> {
    override fun onNext(it: SpaceUserQuery) {
        AppLog.d(callback.conversation.TAG, "fetchUserList success")
        callback.conversation.onSpaceUserListFetched(it.users)
    }

    override fun onError(e: Throwable) {
        AppLog.d(callback.conversation.TAG, "fetchUserList error")
    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onComplete() {

    }

}
