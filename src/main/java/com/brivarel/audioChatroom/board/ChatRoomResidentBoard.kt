/*
 * Fetches the room's resident list and resident privileges when set up and again on request, and
 * sends resident invitations. Each request subscribes to a ResidentApi call and adds the
 * subscription to a single CompositeDisposable, which onDestroy clears so that late results are
 * not delivered. Results are not returned to the caller: the list is written into
 * ChatRoomDriver.instance's RoomResidentModel, and privileges are provided to the same driver.
 * Failures are ignored by empty error handlers.
 */
package com.brivarel.audioChatroom.board

import android.view.ViewGroup
import com.brivarel.audioChatroom.api.ResidentApi
import com.brivarel.audioChatroom.bean.resident.RoomResidentModel
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.audioChatroom.extension.roomId
import com.brivarel.audioChatroom.pattern.Board
import com.brivarel.audioChatroom.pattern.Container
import com.brivarel.audioChatroom.pattern.Setter
import com.brivarel.project.Boss7Application
import com.brivarel.project.common.utils.CommonUtil
import io.reactivex.disposables.CompositeDisposable

/**
 * Board that loads the room's resident list and privileges, and sends resident invitations, in
 * response to MSG_REFRESH_RESIDENT_LIST, MSG_REFRESH_RESIDENT_PRIVILEGES and
 * MSG_INVITE_USER_TO_BE_RESIDENT.
 */
class ChatRoomResidentBoard(container: Container) : Board(container) {

    /**
     * Holds every in-flight subscription of this board and is created on the first request.
     */
    private val mCompositeDisposable by lazy {
        CompositeDisposable()
    }

    override fun setup(root: ViewGroup) {
        getRoomResidentList()
        getRoomPrivileges()
    }

    override fun canHandleMessage(msgType: Int): Boolean {
        return msgType == BoardMessage.MSG_REFRESH_RESIDENT_LIST
                || msgType == BoardMessage.MSG_REFRESH_RESIDENT_PRIVILEGES
                || msgType == BoardMessage.MSG_INVITE_USER_TO_BE_RESIDENT
    }

    override fun onReceiveMessage(msgType: Int, msg: Any?) {
        when (msgType) {
            BoardMessage.MSG_REFRESH_RESIDENT_LIST -> {
                getRoomResidentList()
            }

            BoardMessage.MSG_REFRESH_RESIDENT_PRIVILEGES -> {
                getRoomPrivileges()
            }

            // The payload must be the invitee's uid as a String; a null or non-String payload is
            // dropped without sending a request.
            BoardMessage.MSG_INVITE_USER_TO_BE_RESIDENT -> {
                (msg as? String)?.also { inviteUserToBeResident(it)}
            }

            else -> {}
        }
    }

    override fun onDestroy() {
        // clear() disposes the held subscriptions but leaves the composite usable.
        mCompositeDisposable.clear()
        super.onDestroy()
    }

    private fun getRoomResidentList() {
        // A missing room id is sent as an empty string rather than skipping the request.
        val disposable = ResidentApi.getRoomResidentList(container.roomId() ?: "")
                .subscribe(
                        { resList ->
                            ChatRoomDriver.instance?.observe(RoomResidentModel::class.java)?.update(Setter {
                                // Replaces the model with a fresh one that holds only this
                                // response, so residents absent from it disappear.
                                val model = RoomResidentModel()
                                model.residentList.addAll(resList)
                                return@Setter model
                            })
                        },
                        {}
                )
        mCompositeDisposable.add(disposable)
    }

    private fun getRoomPrivileges() {
        val disposable = ResidentApi.getResidentPrivileges(container.roomId() ?: "")
                .subscribe(
                        { privileges ->
                            if (privileges != null)
                                // A null privileges response is not provided, so nothing is
                                // written to the driver.
                                ChatRoomDriver.instance?.provide(privileges)
                        },
                        {}
                )
        mCompositeDisposable.add(disposable)
    }

    private fun inviteUserToBeResident(uid: String) {
        val disposable = ResidentApi.inviteResident(container?.roomId() ?: "", uid)
                .subscribe(
                        {
                            // Only the success path shows a toast; a failed invite gives no
                            // feedback.
                            CommonUtil.showToast(Boss7Application.getAppContext(), "邀请成功", 0)
                        },
                        {}
                )
        mCompositeDisposable.add(disposable)
    }
}
