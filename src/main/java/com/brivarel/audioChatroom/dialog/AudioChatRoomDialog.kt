/*
 * Bottom sheet menu for one user in a chat room: it offers profile, invite to a seat, mute or
 * unmute, leave or kick from a seat, blacklist-and-kick, and make resident. newInstance stores the
 * room, the target user, the tapped seat index and the mic state in plain fields. When the view is
 * created, initVisibility uses those fields and the current user's role to choose which rows to
 * show. Each click handler reads the live SeatListModel from ChatRoomDriver again, sends the
 * matching driver call or BoardMessage, and then dismisses the menu.
 */
package com.brivarel.audioChatroom.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.brivarel.audioChatroom.bean.SeatListModel
import com.brivarel.audioChatroom.bean.UserModel
import com.brivarel.audioChatroom.bean.resident.ResidentPrivileges
import com.brivarel.audioChatroom.board.BoardMessage
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.audioChatroom.extension.isAudiChatRoom
import com.brivarel.audioChatroom.extension.isResident
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.ux.custom.TextViewWrapper
import com.brivarel.project.ux.dialog.DialogFragmentBase

class AudioChatRoomDialog : DialogFragmentBase() {

    /**
     * Seat position the menu was opened for. Values 0..5 mean the target was tapped on a seat, and
     * anything else, such as -1, means they were tapped off the seats.
     */
    private var index = 0
    /**
     * Decides whether the Mute row or the unMute row is offered. The two rows are never shown
     * together.
     */
    private var isMicOpen = true
    private lateinit var conversationBean: ConversationBean

    private lateinit var targetUser: UserInfo

    override fun onStart() {
        super.onStart()
        // The animation is set here because dialog and its window only exist once the dialog is
        // being shown.
        dialog?.window?.setWindowAnimations(R.style.dialogFragmentPopAnimation)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        setGravity(Gravity.BOTTOM)
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_chat_room_seat_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fields are set by newInstance and not through fragment arguments, so a recreated
        // instance has no targetUser. It closes itself before any row reads the field.
        if (!this::targetUser.isInitialized) {
            dismissAllowingStateLoss()
        } else {
            initVisibility()

            requireView().findViewById<TextViewWrapper>(R.id.tvUser).setText(targetUser.name)
            requireView().findViewById<TextView>(R.id.tvName).setText(targetUser.name)

            requireView().findViewById<LinearLayout>(R.id.llUser).setOnClickListener {
                JumpUtil.jumpProfile(targetUser.id)
                dismiss()
            }

            requireView().findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                dismiss()
            }

            requireView().findViewById<LinearLayout>(R.id.llInvite).setOnClickListener {
                val seatData =
                    ChatRoomDriver.instance?.acquire(SeatListModel::class.java)
                // Searches every seat, not only the one at index. Anyone already seated anywhere
                // gets a toast instead of an invite.
                val seat = seatData?.seatArray?.find {
                    it.userId == targetUser.id
                }
                if (seat != null) {
                    ToastUtils.showShort("${targetUser.name}已经在麦上")
                } else {
                    ChatRoomDriver.instance?.sendInviteJoinChannelMsg(targetUser.id)
                }
                dismiss()
            }

            requireView().findViewById<LinearLayout>(R.id.llMute).setOnClickListener {
                val seatData =
                    ChatRoomDriver.instance?.acquire(SeatListModel::class.java)
                // The driver's current seat list, not the state when the menu opened, must still
                // hold the target at index. If the seat has changed or the list is missing, a
                // toast is shown instead of the mute call.
                if (seatData == null || seatData.seatArray?.get(index)?.userId != targetUser.id) {
                    ToastUtils.showShort("${targetUser.name}不在此麦位上")
                } else {
                    ChatRoomDriver.instance?.mute(UserModel(targetUser.id))
                }
                dismiss()
            }
            requireView().findViewById<LinearLayout>(R.id.llunMute).setOnClickListener {
                val seatData =
                    ChatRoomDriver.instance?.acquire(SeatListModel::class.java)
                // Same live-seat check as the mute row, before unMute is called.
                if (seatData == null || seatData.seatArray?.get(index)?.userId != targetUser.id) {
                    ToastUtils.showShort("${targetUser.name}不在此麦位上")
                } else {
                    ChatRoomDriver.instance?.unMute(UserModel(targetUser.id))
                }
                dismiss()
            }

            requireView().findViewById<LinearLayout>(R.id.llLeave).setOnClickListener {
                val seatData =
                    ChatRoomDriver.instance?.acquire(SeatListModel::class.java)
                // A null seat list or a seat at index that no longer holds the target gives the
                // "not on mic" toast. No call is made to the driver.
                if (seatData == null || seatData.seatArray?.get(index)?.userId != targetUser.id) {
                    ToastUtils.showShort("${targetUser.name}不在麦上")
                } else {
                    // If the seat holds the current user, they leave by seat position. Otherwise
                    // the target is removed by user id with kickUserOut.
                    if (seatData.seatArray?.get(index)?.userId == UserManager.get().userInfo?.id) {
                        ChatRoomDriver.instance?.leaveChannelWithPosition(index)
                    } else {
                        ChatRoomDriver.instance?.kickUserOut(targetUser.id)
                    }
                }
                dismiss()
            }

            requireView().findViewById<LinearLayout>(R.id.llKick).setOnClickListener {
                // 踢出目标用户
                ChatRoomDriver.instance?.dispatchMessage(BoardMessage.MSG_ADD_TO_BLACK_LIST_THEN_KICK, targetUser)
                dismiss()
            }

            requireView().findViewById<LinearLayout>(R.id.llResident).setOnClickListener {
                // 设置目标用户为常驻
                ChatRoomDriver.instance?.dispatchMessage(BoardMessage.MSG_INVITE_USER_TO_BE_RESIDENT, targetUser.id)
                dismiss()
            }

        }

    }

    /**
     * Hides all six action rows, then shows them in layers. First the seat and role branch runs,
     * then the rule that strips mic rows outside audio rooms, then the creator and resident rules,
     * which only add rows. Example: the creator taps another user at index 2 with isMicOpen false
     * in an audio room, and sees Leave, Kick, unMute and Resident (if the target is not resident
     * yet).
     */
    private fun initVisibility() {
        requireView().findViewById<LinearLayout>(R.id.llInvite).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.llMute).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.llLeave).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.llKick).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.llunMute).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.llResident).visibility = View.GONE

        //索引在麦上
        if (index in 0..5) {
            // 点击麦上的自己
            if (targetUser.id == UserManager.get().userInfo?.id) {
                requireView().findViewById<LinearLayout>(R.id.llLeave).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.vDivider).visibility = View.VISIBLE
                if (isMicOpen) {
                    requireView().findViewById<LinearLayout>(R.id.llMute).visibility =
                        View.VISIBLE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.llunMute).visibility =
                        View.VISIBLE
                }
            } else {
                // The room creator tapping someone else on a seat gets seat control plus kick. Any
                // other viewer sees only the profile and cancel rows.
                if (conversationBean.creatorId == UserManager.get().userInfo?.id) {
                    requireView().findViewById<LinearLayout>(R.id.llLeave).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.llKick).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.vDivider).visibility = View.VISIBLE
                    if (isMicOpen) {
                        requireView().findViewById<LinearLayout>(R.id.llMute).visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llunMute).visibility =
                            View.VISIBLE
                    }
                } else {
                    requireView().findViewById<View>(R.id.vDivider).visibility = View.GONE
                }
            }
        } else {
            // 点击非自己的麦下用户
            if (conversationBean.creatorId == UserManager.get().userInfo?.id) {
                if (UserManager.get().userInfo?.id != targetUser.id) {
                    requireView().findViewById<LinearLayout>(R.id.llInvite).visibility =
                        View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.llKick).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.vDivider).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<View>(R.id.vDivider).visibility = View.GONE
                }
            } else {
                requireView().findViewById<View>(R.id.vDivider).visibility = View.GONE
            }
        }

        // Outside an audio chat room, no mic or seat rows remain, whatever the role branch showed.
        if (ChatRoomDriver.instance?.isAudiChatRoom() != true) {
            requireView().findViewById<LinearLayout>(R.id.llMute).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llunMute).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llInvite).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llLeave).visibility = View.GONE
        }

        //房主点击他人
        if (UserManager.get().userInfo?.id != targetUser.id && UserManager.get().userInfo?.id == conversationBean.creatorId) {
            if (ChatRoomDriver.instance?.isResident(targetUser.id) != true) {
                requireView().findViewById<LinearLayout>(R.id.llResident).visibility = View.VISIBLE
            }
        } else if (UserManager.get().userInfo?.id != targetUser.id) {
            //管理员行为
            if (ChatRoomDriver.instance?.isResident(UserManager.get().userInfo?.id) == true) {
                val rp = ChatRoomDriver.instance?.acquire(ResidentPrivileges::class.java)
                // controlMic gives seat rows. This branch checks isAudiChatRoom itself because it
                // runs after the non-audio stripping above.
                if (rp != null && rp.controlMic && ChatRoomDriver.instance?.isAudiChatRoom() == true) {
                    // This is the complement of 0..5: the target is off the seats, so Invite is
                    // offered instead of Leave and mic rows.
                    if (index <= -1 || index > 5) {
                        requireView().findViewById<LinearLayout>(R.id.llInvite).visibility =
                            View.VISIBLE
                        requireView().findViewById<View>(R.id.vDivider).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llLeave).visibility =
                            View.VISIBLE
                        if (isMicOpen) {
                            requireView().findViewById<LinearLayout>(R.id.llMute).visibility =
                                View.VISIBLE
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llunMute).visibility =
                                View.VISIBLE
                        }
                        requireView().findViewById<View>(R.id.vDivider).visibility = View.VISIBLE
                    }
                }

                // Residents may kick only non-resident targets, and only with the kickOutUser
                // privilege.
                if (ChatRoomDriver.instance?.isResident(targetUser.id) != true) {
                    if (rp != null && rp.kickOutUser) {
                        requireView().findViewById<LinearLayout>(R.id.llKick).visibility =
                            View.VISIBLE
                        requireView().findViewById<View>(R.id.vDivider).visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Allows Java callers to use AudioChatRoomDialog.newInstance without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(
            conversationBean: ConversationBean,
            targetUser: UserInfo,
            index: Int,
            isMicOpen: Boolean
        ) = AudioChatRoomDialog().apply {
            // Fields are assigned directly on the new instance, so they must be set before the
            // fragment's view is created. Both conversationBean and targetUser are read there.
            this.conversationBean = conversationBean
            this.targetUser = targetUser
            this.index = index
            this.isMicOpen = isMicOpen
        }
    }
}
