/*
 * Binds a received like message with a clap button that replies once. The name views open the
 * sender's account page. Tapping clap marks the message clapped, sends a clap reply to the sender
 * through the IM delegate and disables the button, and the flag stored on the message keeps the
 * button disabled when the row is bound again.
 */
package com.brivarel.project.ux.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.im.IMTarget
import com.brivarel.project.common.im.message.SpaceLikeMessage
import com.brivarel.project.common.network.bean.UserInfo
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.conversation.helper.ConversationHelper
import com.brivarel.project.databinding.ItemSpaceLikedBinding

class SpaceLikedViewHolder(private var binding: ItemSpaceLikedBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * 开始绑定
     */
    fun bind(spaceLikeMessage: SpaceLikeMessage) {
        binding.tvName.setOnClickListener {
            val user = UserInfo()
            user.id = spaceLikeMessage.senderUserId
            user.name = spaceLikeMessage.userName
            JumpUtil.startAccountInfoActivity(it.context, user)
        }
        binding.tvUser.setOnClickListener {
            val user = UserInfo()
            user.id = spaceLikeMessage.senderUserId
            user.name = spaceLikeMessage.userName
            JumpUtil.startAccountInfoActivity(it.context, user)
        }

        // Set again on every bind, so a recycled row reflects this message's flag and not the
        // previous one's.
        binding.rbClap.isEnabled = !spaceLikeMessage.isClap
        binding.rbClap.setOnClickListener {
            spaceLikeMessage.isClap = true
            // Both values must be non-null when clap is tapped; a null here throws
            // NullPointerException.
            val senderUserId = spaceLikeMessage.senderUserId!!
            val userName = spaceLikeMessage.userName!!
            val target = IMTarget(senderUserId, userName, 2)
            IMManagerDelegate.get().sendCustomMessage(spaceLikeMessage.messageId.toString(), target, ConversationHelper.obtainClapped(spaceLikeMessage))
            binding.rbClap.isEnabled = false
        }

        // When the flag is off, timeStr is left as it was.
        if (spaceLikeMessage.showSendTime) {
            spaceLikeMessage.timeStr = TimeUtil.getFormatTime(spaceLikeMessage.sentTime)
        }

        binding.spaceLikeMessage = spaceLikeMessage
        binding.executePendingBindings()
    }
}
