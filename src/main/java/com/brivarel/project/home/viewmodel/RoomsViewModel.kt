/*
 * Checks whether the signed-in user is currently in a room and, if so, fetches that room's details
 * and passes them to the attached view when it implements CheckView; it also quits a room on
 * request. Each request is an Rx subscription whose Disposable is registered with addDisposable
 * from BaseViewModel. Lookup errors are only logged, while quitRoom also shows a toast on success
 * or failure. checkCurrent drives getRoomDetail, because the room id comes from freshly fetched
 * user info rather than the cached copy.
 */
package com.brivarel.project.home.viewmodel

import android.text.TextUtils
import androidx.databinding.ObservableField
import com.brivarel.project.Boss7Application
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.RoomApi
import com.brivarel.project.common.network.api.UserApi
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.view.CheckView
import io.reactivex.functions.Consumer

class RoomsViewModel: BaseViewModel() {
    /**
     * Bindable flag for showing the create-space menu; it starts false.
     */
    var createSpaceMenuShown: ObservableField<Boolean> = ObservableField(false)
    fun checkCurrent() {
        AppLog.d(TAG, "checkCurrent id = ${UserManager.get().getUserInfo()?.id}");
        // Does nothing when no user info or id is cached; the cached id is only used to request
        // fresh user info from the server.
        UserManager.get().getUserInfo()?.id?.let {
            UserApi.getUserInfo(it).subscribe(object : Consumer<UserInfo> {
                override fun accept(t: UserInfo?) {
                    AppLog.d(TAG, "checkCurrent success");
                    // An empty or null currentRoomId means the user is in no room, so no detail
                    // request is made.
                    if (!TextUtils.isEmpty(t?.currentRoomId)) {
                        t?.currentRoomId?.let { getRoomDetail(it) };
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    AppLog.d(TAG, "checkCurrent exception = $t");
                }
            }).apply {
                addDisposable(this);
            }
        }
    }

    private fun getRoomDetail(id: String) {
        AppLog.d(TAG, "getRoomDetail id = $id");
        RoomApi.fetchSpaceDetail(id, false).subscribe(object : Consumer<ConversationBean> {
            override fun accept(t: ConversationBean?) {
                AppLog.d(TAG, "getRoomDetail success");
                // The result is dropped when the current view is missing or is not a CheckView.
                getUserView()?.hasCurrentRoom(t!!);
            }
        }, object : Consumer<Throwable> {
            override fun accept(t: Throwable) {
                AppLog.d(TAG, "getRoomDetail exception = $t");
            }
        }).apply {
            addDisposable(this);
        }
    }

    private fun getUserView(): CheckView? {
        var baseView = baseView;
        return if (baseView is CheckView) baseView else null;
    }

    fun quitRoom(id: String, successCallback: (() -> Unit)? = null) {
        AppLog.d(TAG, "quitRoom id = $id");
        RoomApi.quitRoom(id).subscribe(object : Consumer<Any> {
            override fun accept(t: Any?) {
                AppLog.d(TAG, "quitRoom success");
                // The caller's callback runs only on success, before the toast is shown.
                successCallback?.invoke();
                UIUtils.showToast(Boss7Application.getAppContext(), "退出时空成功~");
            }
        }, object : Consumer<Throwable> {
            override fun accept(t: Throwable) {
                AppLog.d(TAG, "quitRoom exception = $t");
                UIUtils.showToast(Boss7Application.getAppContext(), "退出时空失败/(ㄒoㄒ)/~~");
            }
        }).apply {
            addDisposable(this);
        }
    }
}
