/*
 * Wraps the chat room's resident network calls in a view model, turning each ResidentApi result
 * into a LiveData value the UI observes, plus log lines and toasts. Each method subscribes at once
 * and passes the subscription to addDisposable. Calls subscribed with three callbacks publish only
 * in the completion callback, while the others publish from the value callback. canCheck is
 * written by both the check-in call and the check-in info call, and interactionPageNum is the
 * paging state shared across calls to getInteractionList.
 */
package com.brivarel.audioChatroom.viewmodel

import androidx.lifecycle.MutableLiveData

import com.brivarel.audioChatroom.api.ResidentApi
import com.brivarel.audioChatroom.bean.InteractionBean
import com.brivarel.audioChatroom.bean.resident.ResidentPrivileges
import com.brivarel.audioChatroom.bean.resident.ResidentUserModel
import com.brivarel.project.Boss7Application
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.framework.vm.BaseViewModel

import io.reactivex.functions.Consumer

/**
 * 驻留
 */
class ResidentViewModel : BaseViewModel() {

    /**
     * Holds null both after a failed request and when the response value is null, so observers
     * cannot tell those cases apart.
     */
    val residentPrivileges = MutableLiveData<ResidentPrivileges>()
    val updateResult = MutableLiveData<Boolean>()
    val residentList = MutableLiveData<List<ResidentUserModel>>()
    /**
     * Set to the uid passed to cancelResident, only after the call completes.
     */
    val cancelResidentUid = MutableLiveData<String>()
    /**
     * Shared by acceptResidentInvite and agreeApplyResident, so an observer only sees which record
     * was agreed, not which flow agreed it.
     */
    val agreeRecordId = MutableLiveData<Long>()
    /**
     * Carries the userId given to rejectApplyResident, not the record id; rejectResidentInvite
     * never sets it.
     */
    val rejectResidentUid = MutableLiveData<Long>()
    /**
     * True means a check-in is allowed. It is false after a successful check-in or a failed info
     * request, and true after a failed check-in so the user can try again.
     */
    val canCheck = MutableLiveData<Boolean>()
    /**
     * Each emission is one page as returned, replacing the previous value rather than appending to
     * it; null after a failure.
     */
    val interactionList = MutableLiveData<List<InteractionBean>>()
    val applyResult = MutableLiveData<Boolean>()
    val punchCardResult = MutableLiveData<Boolean>()
    /**
     * This is the page most recently requested by getInteractionList, or 0 before any request.
     */
    private var interactionPageNum = 0

    /**
     * The arguments go to the API as roomId then uid, the reverse of this method's parameter
     * order.
     */
    fun cancelResident(uid: String, roomId: String) {
        val t = ResidentApi.cancelResident(roomId, uid)
                .subscribe({

                }, {
                    AppLog.d("ChatRoomResident", "cancelResident failed")
                    showNetworkFailToast()
                }, {
                    AppLog.d("ChatRoomResident", "cancelResident success")
                    CommonUtil.showToast(Boss7Application.getAppContext(), "已解除", 0)
                    cancelResidentUid.value = uid
                })
        addDisposable(t)
    }

    fun getResidentPrivileges(roomId: String) {
        val t = ResidentApi.getResidentPrivileges(roomId)
                .subscribe(Consumer {
                    // A null response is published as null, the same value the failure branch
                    // uses.
                    if (it != null) {
                        residentPrivileges.value = it!!
                    } else {
                        residentPrivileges.value = null
                    }
                }, Consumer {
                    residentPrivileges.value = null
                    AppLog.d("ChatRoomResident", "getResidentPrivileges failed")
                    showNetworkFailToast()
                })
        addDisposable(t)
    }

    fun setResidentPrivileges(roomId: String, residentPrivileges: ResidentPrivileges) {
        val t = ResidentApi.setResidentPrivileges(roomId, residentPrivileges)
                .subscribe(Consumer {
                    CommonUtil.showToast(Boss7Application.getAppContext(), "常驻权限设置成功", 0)
                    updateResult.value = true
                }, Consumer {
                    updateResult.value = false
                    AppLog.d("ChatRoomResident", "setResidentPrivileges failed")
                    showNetworkFailToast()
                })
        addDisposable(t)
    }

    /**
     * userId is forwarded as null when omitted.
     */
    fun getRoomResidentList(roomId: String, userId: String? = null) {
        val t = ResidentApi.getRoomResidentList(roomId, userId)
                .subscribe(Consumer {
                    AppLog.d("ChatRoomResident", "getRoomResidentList success")
                    residentList.value = it
                }, Consumer {
                    AppLog.d("ChatRoomResident", "getRoomResidentList failed")
                    // Unlike most calls here, a failure shows no toast; observers get null
                    // instead.
                    residentList.value = null
                })
        addDisposable(t)
    }

    /**
     * Publishes no LiveData; the outcome is shown only through a toast.
     */
    fun inviteResident(roomId: String, userId: String) {
        val t = ResidentApi.inviteResident(roomId, userId)
                .subscribe({
                    AppLog.d("ChatRoomResident", "inviteResident success")
                    CommonUtil.showToast(Boss7Application.getAppContext(), "申请成功", 0)
                }, {
                    AppLog.d("ChatRoomResident", "inviteResident failed")
                    // showCommonFailToast receives the throwable, while showNetworkFailToast, used
                    // elsewhere, takes no argument.
                    showCommonFailToast(it)
                })
        addDisposable(t)
    }

    fun acceptResidentInvite(recordId: Long) {
        val t = ResidentApi.acceptResidentInvite(recordId)
                .subscribe({

                }, {
                    AppLog.d("ChatRoomResident", "inviteResident failed")
                    showCommonFailToast(it)
                }, {
                    AppLog.d("ChatRoomResident", "agreeApplyResident success")
                    CommonUtil.showToast(Boss7Application.getAppContext(), "已同意", 0)
                    agreeRecordId.value = recordId
                })
        addDisposable(t)
    }

    /**
     * Publishes no LiveData, so the UI gets no signal beyond the toast.
     */
    fun rejectResidentInvite(recordId: Long) {
        val t = ResidentApi.rejectResidentInvite(recordId)
                .subscribe({
                    AppLog.d("ChatRoomResident", "rejectResidentInvite success")
                    CommonUtil.showToast(Boss7Application.getAppContext(), "已拒绝", 0)
                }, {
                    AppLog.d("ChatRoomResident", "rejectResidentInvite failed")
                    showNetworkFailToast()
                })
        addDisposable(t)
    }

    fun applyResident(roomId: String, userId: String, remark: String? = null) {
        val t = ResidentApi.applyResident(roomId, userId, remark)
                .subscribe(Consumer {
                    AppLog.d("ChatRoomResident", "applyResident success")
                    CommonUtil.showToast(Boss7Application.getAppContext(), "已申请", 0)
                    applyResult.value = true
                }, Consumer {
                    AppLog.d("ChatRoomResident", "applyResident failed")
                    // Failure shows no toast here; observers see only false.
                    applyResult.value = false
                })
        addDisposable(t)
    }

    fun agreeApplyResident(recordId: Long) {
        val t = ResidentApi.agreeApplyResident(recordId)
                .subscribe({

                }, {
                    AppLog.d("ChatRoomResident", "agreeApplyResident failed")
                    showCommonFailToast(it)
                }, {
                    AppLog.d("ChatRoomResident", "agreeApplyResident success")
                    CommonUtil.showToast(Boss7Application.getAppContext(), "已同意", 0)
                    agreeRecordId.value = recordId
                })
        addDisposable(t)
    }

    /**
     * userId is not sent to the API; it is only echoed through rejectResidentUid on success.
     */
    fun rejectApplyResident(recordId: Long, userId: Long) {
        val t = ResidentApi.rejectApplyResident(recordId)
                .subscribe({
                    AppLog.d("ChatRoomResident", "rejectApplyResident success")
                    CommonUtil.showToast(Boss7Application.getAppContext(), "已拒绝", 0)
                    rejectResidentUid.value = userId
                }, {
                    AppLog.d("ChatRoomResident", "rejectApplyResident failed")
                    showNetworkFailToast()
                })
        addDisposable(t)
    }

    fun residentCheckIn(roomId: String) {
        val t = ResidentApi.residentCheckIn(roomId)
                .subscribe({

                }, {
                    AppLog.d("ChatRoomResident", "residentCheckIn failed")
                    // Re-enables check-in so a failed attempt can be retried.
                    canCheck.value = true
                }, {
                    AppLog.d("ChatRoomResident", "residentCheckIn success")
                    // Disables check-in after a success, and punchCardResult reports the success
                    // separately.
                    canCheck.value = false
                    punchCardResult.value = true
                    CommonUtil.showToast(Boss7Application.getAppContext(), "打卡成功～", 0)
                })
        addDisposable(t)
    }

    fun getResidentCheckInInfo(roomId: String) {
        val t = ResidentApi.getResidentCheckInInfo(roomId)
                .subscribe(Consumer {
                    AppLog.d("ChatRoomResident", "getResidentCheckInInfo success")
                    // The server's boolean decides whether check-in is offered.
                    canCheck.value = it
                }, Consumer {
                    AppLog.d("ChatRoomResident", "getResidentCheckInInfo failed")
                    canCheck.value = false
                    showNetworkFailToast()
                })
        addDisposable(t)
    }

    fun getInteractionList(refresh: Boolean = false) {
        // Page 1 is the first page. With refresh false, the counter moves on before the request,
        // so a first call without refresh asks for page 1. The counter is stepped back on
        // failure, so a retry asks for the page that failed.
        if (refresh) {
            interactionPageNum = 1
        } else {
            interactionPageNum += 1
        }
        // The page is captured so the failure callback can tell whether the counter still points
        // at this request.
        val page = interactionPageNum
        val t = ResidentApi.getInteractionList(page)
                .subscribe(Consumer {
                    AppLog.d("ChatRoomResident", "getInteractionList success")
                    interactionList.value = it
                }, Consumer {
                    AppLog.d("ChatRoomResident", "getInteractionList failed")
                    // Rolls back only if no other call has moved the counter since this request.
                    // For example, with pages 1 and 2 loaded the counter is 2, and a call for page
                    // 3 moves it to 3. If that request fails, the counter returns to 2 and the
                    // next call asks for 3 again. If a refresh set it to 1 before the failure
                    // arrived, 1 differs from 3 and the counter stays at 1.
                    if (interactionPageNum == page) {
                        interactionPageNum = page - 1
                    }
                    interactionList.value = null
                    showCommonFailToast(it)
                })
        addDisposable(t)
    }

}
