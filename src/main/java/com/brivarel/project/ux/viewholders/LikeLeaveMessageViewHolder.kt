/*
 * Binds a like leave-message row, wiring the name and user views to open the sender's account
 * page. The passed event handler is handed to the layout binding, which uses it for the row's
 * remaining actions.
 */
package com.brivarel.project.ux.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.im.message.LikeLeaveMessage
import com.brivarel.project.common.network.bean.UserInfo
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.ItemLeaveMessageLikeBinding
import com.brivarel.project.ux.activities.ConversationActivity

class LikeLeaveMessageViewHolder constructor(private val binding: ItemLeaveMessageLikeBinding)
    : RecyclerView.ViewHolder(binding.root) {

    /**
     * The two profile listeners are rebuilt on every bind, so a recycled row always opens the
     * account of its current message's sender.
     */
    fun bind(message: LikeLeaveMessage,
             eventHandler: ConversationActivity.EventHandler) {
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
        binding.likeLeaveMessage = message
        // The event handler is stored on the binding rather than called here.
        binding.eventHandler = eventHandler
        binding.executePendingBindings()
    }
}
