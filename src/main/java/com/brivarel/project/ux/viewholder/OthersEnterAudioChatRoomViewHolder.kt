/*
 * Shows a row saying another user entered the audio room, with an invite button; tapping it asks
 * the current ChatRoomDriver to invite that user to speak.
 */
package com.brivarel.project.ux.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.project.R
import com.brivarel.project.common.im.message.OthersEnterAudioChatRoomMsg
import com.brivarel.project.ux.custom.TextViewWrapper

class OthersEnterAudioChatRoomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(othersEnterAudioChatRoomMsg: OthersEnterAudioChatRoomMsg) {
        itemView.findViewById<TextViewWrapper>(R.id.tvEnterMsg).setText(othersEnterAudioChatRoomMsg.message)

        // Disabling is done on the view, not the message, so the state is reset on every bind
        // for a recycled holder.
        itemView.findViewById<TextView>(R.id.tvInvite).isEnabled = true
        itemView.findViewById<TextView>(R.id.tvInvite).alpha = 1f
        itemView.findViewById<TextView>(R.id.tvInvite).setOnClickListener {
            //邀请上麦
            ChatRoomDriver.instance?.sendInviteJoinChannelMsg(othersEnterAudioChatRoomMsg.userId.orEmpty())
            // After the invite is sent the button is disabled and faded to 30% opacity, so one
            // bind allows one tap; a null user id is sent as an empty string.
            itemView.findViewById<TextView>(R.id.tvInvite).isEnabled = false
            itemView.findViewById<TextView>(R.id.tvInvite).alpha = 0.3f
        }

    }

}
