/*
 * Renders a finished audio call message through data binding. Tapping the avatar or the name opens
 * the sender's account screen.
 */
package com.brivarel.project.ux.viewholder

import com.brivarel.project.common.im.message.AudioCallTerminateMessage
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.ItemMyCallTerminateBinding
import androidx.recyclerview.widget.RecyclerView

class MyCallViewHolder(private val binding: ItemMyCallTerminateBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(message: AudioCallTerminateMessage) {
        // Listeners are recreated on each bind so they capture the current message, not one from
        // an earlier use of this holder.
        binding.tvUser.setOnClickListener {
            val info = UserInfo().apply {
                id = message.senderUserId
                name = message.userName
            }
            // The UserInfo carries only the sender's id and display name.
            JumpUtil.startAccountInfoActivity(it.context, info)
        }
        binding.tvName.setOnClickListener {
            val info = UserInfo().apply {
                id = message.senderUserId
                name = message.userName
            }
            JumpUtil.startAccountInfoActivity(it.context, info)
        }
        binding.message = message
        binding.executePendingBindings()
    }
}
