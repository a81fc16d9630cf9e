/*
 * Shows an invitation to go on mic and, when it is accepted, asks the chat-room driver to seat the
 * current user in the first free seat. On acceptance the seat list is checked first, and a toast
 * is shown and the action stops if the user already holds a seat or no seat is free.
 */
package com.brivarel.project.ux.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.brivarel.audioChatroom.bean.SeatListModel
import com.brivarel.audioChatroom.board.BoardMessage
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.project.R
import com.brivarel.project.common.im.message.InviteUserOpenMicMsg
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.ux.custom.TextViewWrapper

class InviteUserOpenMicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(inviteUserOpenMicMsg: InviteUserOpenMicMsg) {
        itemView.findViewById<TextViewWrapper>(R.id.tvInviteMsg)
            .text = inviteUserOpenMicMsg.message
        // Re-enabled on every bind because a recycled row may carry the disabled state left by an
        // earlier tap.
        itemView.findViewById<TextView>(R.id.tvAccept).isEnabled = true
        itemView.findViewById<TextView>(R.id.tvAccept).setOnClickListener { v ->
            itemView.findViewById<TextView>(R.id.tvAccept).isEnabled = false
            val chatRoomDriver = ChatRoomDriver.instance
            val seatListModel =
                chatRoomDriver?.acquire(SeatListModel::class.java)
            val currentSeat =
                seatListModel?.seatArray?.firstOrNull { item ->
                     item.userId == UserManager.get().userInfo?.id
                }
            if (currentSeat != null) {
                ToastUtils.showShort("你已经在麦上")
                return@setOnClickListener
            }
            val seat =
                seatListModel?.seatArray?.firstOrNull { item ->
                     !item.onSeat
                }
            // A missing driver or seat model also ends here, since both lookups then yield null.
            // Example: with seats at positions 0 and 1 taken and position 2 free, position 2 is
            // dispatched.
            if (seat == null) {
                ToastUtils.showShort("麦位已满")
                return@setOnClickListener
            }
            val chatRoomDriverInstance = ChatRoomDriver.instance
            // Request to take the first free seat
            chatRoomDriverInstance?.dispatchMessage(
                BoardMessage.MSG_UP_SEAT_WITH_INDEX,
                seat.position
            )
        }
    }
}
