/*
 * Sends a block request for a user in a given room and reports the outcome with a toast. The
 * request is tracked in a CompositeDisposable that release() clears.
 */
package com.brivarel.audioChatroom.helper

import com.brivarel.audioChatroom.api.AudioChatRoomApi
import com.brivarel.project.Boss7Application
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.bean.base.BaseException
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.utils.CommonUtil

import io.reactivex.disposables.CompositeDisposable

class UserInfoHelper : BaseHelper() {

    /**
     * Created on first access rather than at construction.
     */
    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    fun blockUser(roomId: String, userInfo: UserInfo) {
        compositeDisposable.add(
            AudioChatRoomApi.blockUser(roomId, userInfo.id)
                .subscribe({
                    AppLog.d("BlackListViewModel", "block success")
                    // Toasts go through the application context, since the helper holds no context
                    // of its own.
                    CommonUtil.showToast(Boss7Application.getAppContext(), "已加入黑名单", 0)
                }, {
                    AppLog.d("BlackListViewModel", "block fail")
                    // Other errors are only logged, with no toast.
                    if (it is BaseException) {
                        CommonUtil.showToast(Boss7Application.getAppContext(), it.message(), 0)
                    }

                })
        )
    }

    /**
     * Clears pending requests without disposing the container, so blockUser() still works
     * afterwards.
     */
    fun release() {
        compositeDisposable.clear()
    }


}
