/*
 * Binds a like notification on a left message. Both the name and the user views open the liker's
 * account page, and the clap button is shown disabled.
 */
package com.brivarel.project.ux.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.im.message.LikeLeaveMessage
import com.brivarel.project.common.network.bean.UserInfo
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.ItemLeaveMessageFakeLikedBinding

class LeaveMessageFakeLikedViewHolder(private val binding: ItemLeaveMessageFakeLikedBinding)
    : RecyclerView.ViewHolder(binding.root) {
    fun bind(message: LikeLeaveMessage) {
        binding.tvName.setOnClickListener {
            // A bare UserInfo carrying only the liker's id and name is built on each tap and
            // passed to startAccountInfoActivity, using the clicked view's context.
            UserInfo().run {
                id = message.likeUserId
                name = message.likeUserName
                JumpUtil.startAccountInfoActivity(it.context, this)
            }
        }
        binding.tvUser.setOnClickListener {
            UserInfo().run {
                id = message.likeUserId
                name = message.likeUserName
                JumpUtil.startAccountInfoActivity(it.context, this)
            }
        }
        // Disabled so the clap control shows state but cannot be pressed again from this row.
        binding.rbClap.isEnabled = false
        binding.likeLeaveMessage = message
        binding.executePendingBindings()
    }
}
