/*
 * Handles user-related board messages for the chat room: sharing the space, opening a user's
 * dialog, confirming a block-and-kick, and leaving after being kicked. setup builds no views, so
 * all work happens in onReceiveMessage. Each branch is posted to the UI thread and reads the
 * container's ConversationBean or SeatListModel when it runs, not when the message arrives.
 * Blocking goes through UserInfoHelper, which is released in onDestroy.
 */
package com.brivarel.audioChatroom.board

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.brivarel.audioChatroom.activity.ChatRoomActivity
import com.brivarel.audioChatroom.bean.SeatListModel
import com.brivarel.audioChatroom.dialog.AudioChatRoomDialog
import com.brivarel.audioChatroom.extension.roomId
import com.brivarel.audioChatroom.helper.UserInfoHelper
import com.brivarel.audioChatroom.pattern.Board
import com.brivarel.audioChatroom.pattern.Container
import com.brivarel.project.Boss7Application
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.ux.dialog.AlertFragment
import com.brivarel.project.ux.dialog.ShareSpaceFragment

class ChatRoomUserInfoBoard(container: Container) : Board(container) {
    /**
     * Internal rather than private, so code elsewhere in the module can use this same helper
     * instance.
     */
    internal val helper = UserInfoHelper()

    override fun setup(root: ViewGroup) {
    }

    override fun onDestroy() {
        helper.release()
        super.onDestroy()
    }

    override fun canHandleMessage(msgType: Int): Boolean {
        // These four message types are the only ones this board accepts; any other is left to
        // other boards.
        return msgType == BoardMessage.MSG_SHARE_SPACE
                || msgType == BoardMessage.MSG_ADD_TO_BLACK_LIST_THEN_KICK
                || msgType == BoardMessage.MSG_CLICK_USER_IN_AUDIO_CHAT_ROOM
                || msgType == BoardMessage.MSG_KICK_USER_FROM_ROOM
    }

    override fun onReceiveMessage(msgType: Int, msg: Any?) {
        when (msgType) {
            BoardMessage.MSG_SHARE_SPACE -> {
                runOnUIThread {
                    val fragment = ShareSpaceFragment()
                    fragment.arguments = Bundle().apply {
                        // If the container has no bean, the fragment receives a null space
                        // argument.
                        putParcelable("space", container?.acquire(ConversationBean::class.java))
                    }
                    fragment.show(context)
                }
            }
            BoardMessage.MSG_CLICK_USER_IN_AUDIO_CHAT_ROOM -> {
                runOnUIThread {
                    // A payload that is not a UserInfo is ignored.
                    if (msg is UserInfo) {
                        // The seat is matched by user id; a missing seat model or seat array gives
                        // null here, the same as a user who holds no seat.
                        val model = (container?.acquire(SeatListModel::class.java)?.seatArray)?.find {
                            it.userId == msg.id
                        }
                        // A seated user's dialog gets their seat position and mic state, so a user
                        // at position 3 with the mic open yields 3 and true. Anyone not seated
                        // gets -1 and false. Without a bean, no dialog appears in either case.
                        if (model != null) {
                            container?.acquire(ConversationBean::class.java)?.let {
                                AudioChatRoomDialog.newInstance(it, msg, model.position, model.isMicOpen).show(context)
                            }
                        } else {
                            container?.acquire(ConversationBean::class.java)?.let {
                                AudioChatRoomDialog.newInstance(it, msg, -1, false).show(context)
                            }
                        }
                    }
                }
            }
            BoardMessage.MSG_ADD_TO_BLACK_LIST_THEN_KICK -> {
                runOnUIThread {
                    if (msg is UserInfo) {
                        // The dialog builder needs the context to be a ChatRoomActivity;
                        // cancelling takes no action.
                        AlertFragment.Builder(context as ChatRoomActivity)
                            .setTitle("踢出时空")
                            .setContent("确定将${msg.name}踢出时空吗?")
                            .setCancel("取消", null)
                            .setConfirm("确认", object : AlertFragment.OnConfirmListener {
                                override fun onConfirm(view: View) {
                                    // The block runs only when the container yields a room id;
                                    // otherwise confirming has no effect.
                                    container?.roomId()?.let {
                                        helper.blockUser(it, msg)
                                    }
                                }
                            }).show()
                    }
                }
            }
            BoardMessage.MSG_KICK_USER_FROM_ROOM -> {
                runOnUIThread {
                    (context as ChatRoomActivity).finish()
                    // The activity is finished first, and the toast uses the application context,
                    // which outlives the closed activity.
                    CommonUtil.showToast(Boss7Application.getAppContext(), "你被空主踢出了房间", 0)
                }
            }
        }
    }
}
