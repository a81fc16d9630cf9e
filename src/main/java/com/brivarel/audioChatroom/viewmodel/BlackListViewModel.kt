/*
 * Manages a room's block list through three separate network flows: loading the blocked users,
 * blocking or unblocking one user, and paging through users who recently joined the room. Each
 * request is registered with addDisposable. Results land in LiveData fields, and block changes are
 * also posted as a BlockEvent on the default EventBus. Only the recent-visit flow keeps state
 * between calls: a page counter that the refresh flag resets.
 */
package com.brivarel.audioChatroom.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.brivarel.audioChatroom.api.AudioChatRoomApi
import com.brivarel.audioChatroom.event.BlockEvent
import com.brivarel.project.Boss7Application
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.RoomApi
import com.brivarel.project.common.network.bean.base.BaseException
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.framework.vm.BaseViewModel
import io.reactivex.functions.Consumer
import io.rong.eventbus.EventBus

/**
 * 黑名单管理
 */
class BlackListViewModel : BaseViewModel() {
    /**
     * Replaced only when a load succeeds, so a failed load leaves the previous list in place.
     */
    var blackList = MutableLiveData<List<UserInfo>>()
    /**
     * True after a successful block and false after a failed one; unblocking never sets it.
     */
    var blockResult = MutableLiveData<Boolean>()
    /**
     * Set to null when a page fails, so observers must tell a failure apart from an empty page.
     */
    var recentVisitList = MutableLiveData<List<UserInfo>>()

    /**
     * Next page to request, counting from 1, and it advances only after a page arrives, so a
     * failed page is requested again. Example: a refresh requests page 1 and leaves this at 2, so
     * the next plain call requests page 2.
     */
    private var pageNum = 1

    fun fetchBlackList(roomId: String) {
        addDisposable(
                AudioChatRoomApi.getBlockUserList(roomId)
                        .subscribe(Consumer {
                            AppLog.d("BlackListViewModel", "fetch black list success")
                            blackList.value = it
                        }, Consumer {
                            AppLog.d("BlackListViewModel", "fetch black list error")
                        })
        )
    }

    /**
     * On success, posts a BlockEvent with blockType 1 for the user. On failure, a toast appears
     * only for a BaseException; other errors are just logged.
     */
    fun unBlockUser(roomId: String, userInfo: UserInfo) {
        addDisposable(
                AudioChatRoomApi.unBlockUser(roomId, userInfo.id)
                        .subscribe(Consumer {
                            AppLog.d("BlackListViewModel", "unBlock success")
                            val blockEvent = BlockEvent()
                            blockEvent.blockType = 1
                            blockEvent.userInfo = userInfo
                            EventBus.getDefault().post(blockEvent)
                        }, Consumer {
                            AppLog.d("BlackListViewModel", "unBlock fail")
                            if (it is BaseException) {
                                ToastUtils.showShort(it.message())
                            }
                        })
        )
    }

    /**
     * blockType is not set here, so the posted event keeps BlockEvent's own default rather than
     * the 1 used by unBlockUser.
     */
    fun blockUser(roomId: String, userInfo: UserInfo) {
        addDisposable(
                AudioChatRoomApi.blockUser(roomId, userInfo.id)
                        .subscribe(Consumer {
                            AppLog.d("BlackListViewModel", "block success")
                            CommonUtil.showToast(Boss7Application.getAppContext(), "已加入黑名单", 0)
                            blockResult.value = true
                            val blockEvent = BlockEvent()
                            blockEvent.userInfo = userInfo
                            EventBus.getDefault().post(blockEvent)
                        }, Consumer {
                            AppLog.d("BlackListViewModel", "block fail")
                            blockResult.value = false
                            if (it is BaseException) {
                                CommonUtil.showToast(Boss7Application.getAppContext(), it.message(), 0)
                            }
                        })
        )
    }

    fun fetchRecentVisitList(roomId: String, refresh: Boolean) {
        if (refresh) {
            pageNum = 1
        }
        addDisposable(
                RoomApi.fetchSpaceJoinedUserList(roomId, pageNum, 20)
                        .subscribe(Consumer {
                            pageNum++
                            AppLog.d("BlackListViewModel", "fetchRecentVisitList success")
                            recentVisitList.value = it
                        }, Consumer {
                            AppLog.d("BlackListViewModel", "fetchRecentVisitList fail")
                            recentVisitList.value = null
                        })
        )
    }

}
