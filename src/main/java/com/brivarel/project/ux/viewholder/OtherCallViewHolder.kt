/*
 * Row for the other party's call-ended message. bind passes the message to the layout and makes
 * both tvUser and tvName open the sender's profile.
 */
package com.brivarel.project.ux.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.common.im.message.AudioCallTerminateMessage
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.ItemOtherCallTerminateBinding

class OtherCallViewHolder(private val binding: ItemOtherCallTerminateBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(message: AudioCallTerminateMessage) {
        // These listeners are set again on every bind, replacing the ones for the previous
        // message. Each builds a minimal UserInfo that holds only the sender's id and name.
        binding.tvUser.setOnClickListener {
            val simpleUserInfo = UserInfo()
            simpleUserInfo.id = message.senderUserId
            simpleUserInfo.name = message.userName
            JumpUtil.startAccountInfoActivity(it.context, simpleUserInfo)
        }
        binding.tvName.setOnClickListener {
            val simpleUserInfo = UserInfo()
            simpleUserInfo.id = message.senderUserId
            simpleUserInfo.name = message.userName
            JumpUtil.startAccountInfoActivity(it.context, simpleUserInfo)
        }
        binding.message = message
        binding.executePendingBindings()
    }
}
