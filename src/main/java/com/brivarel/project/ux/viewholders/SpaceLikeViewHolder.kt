/*
 * Binds a like message row in a conversation. The layout reads the message and the screen's event
 * handler, while the name and user views each open the sender's account page through a UserInfo
 * holding just the sender id and name.
 */
package com.brivarel.project.ux.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.im.message.SpaceLikeMessage
import com.brivarel.project.common.network.bean.UserInfo
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.ItemSpaceLikeBinding
import com.brivarel.project.ux.activities.ConversationActivity

class SpaceLikeViewHolder(private val dataBinding: ItemSpaceLikeBinding) : RecyclerView.ViewHolder(dataBinding.root) {


    fun bind(spaceLikeMessage: SpaceLikeMessage, eventHandler: ConversationActivity.EventHandler) {
        dataBinding.tvName.setOnClickListener {
            val user = UserInfo()
            user.id = spaceLikeMessage.senderUserId
            user.name = spaceLikeMessage.userName
            JumpUtil.startAccountInfoActivity(it.context, user)
        }

        dataBinding.tvUser.setOnClickListener {
            val user = UserInfo()
            user.id = spaceLikeMessage.senderUserId
            user.name = spaceLikeMessage.userName
            JumpUtil.startAccountInfoActivity(it.context, user)
        }

        dataBinding.spaceLikeMessage = spaceLikeMessage
        // Handed to the layout so views declared there can call back into the conversation screen.
        dataBinding.eventHandler = eventHandler
        dataBinding.executePendingBindings()
    }
}
