/*
 * Shows one liked leave-message item in a list and lets the user clap back once. Tapping the name
 * or user view opens that sender's account page. Clapping marks the message, disables the button
 * and sends a reply-like custom message to the sender as a private conversation through the IM
 * delegate.
 */
package com.brivarel.project.ux.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.im.IMTarget
import com.brivarel.project.common.im.message.LikeLeaveMessage
import com.brivarel.project.common.network.bean.UserInfo
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.conversation.helper.ConversationHelper
import com.brivarel.project.databinding.ItemLeaveMessageLikedBinding

class LeaveMessageLikedViewHolder constructor(private val binding: ItemLeaveMessageLikedBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(message: LikeLeaveMessage) {
        binding.tvName.setOnClickListener {
            val userInfo = UserInfo()
            userInfo.id = message.senderUserId
            userInfo.name = message.userName
            JumpUtil.startAccountInfoActivity(it.context, userInfo)
        }
        binding.tvUser.setOnClickListener {
            val userInfo = UserInfo()
            userInfo.id = message.senderUserId
            userInfo.name = message.userName
            JumpUtil.startAccountInfoActivity(it.context, userInfo)
        }

        // Enabled state is set from isClap on every bind, so a recycled row shows the clap state
        // of its current message rather than the previous one.
        with(binding.rbClap) {
            isEnabled = !message.isClap
        }

        binding.rbClap.setOnClickListener {
            // The message is flagged and the button disabled before sending, so a second tap on
            // the same row does not send again, and a rebind keeps the button disabled.
            message.isClap = true

            binding.rbClap.isEnabled = false

            val likeLeaveMessage = ConversationHelper.obtainReplyLikeLeaveMessage(
                    message.senderUserId!!,
                    message.userName!!,
                    message.spaceName,
                    message.message,
                    message.imageUrl)

            // 2: private conversation target type
            val target = IMTarget(message.senderUserId!!, message.userName!!, 2)
            IMManagerDelegate.get().sendCustomMessage(message.messageId.toString(), target, likeLeaveMessage)
        }
        // The binding is assigned after the listeners, and executePendingBindings applies it at
        // once so the recycled row does not briefly show stale content.
        binding.likeLeaveMessage = message
        binding.executePendingBindings()
    }
}
