/*
 * Binds one space-like message row. The name and user labels both report a click on the sender.
 * The space label opens that space's conversation. The message and event handler are then handed
 * to the data-binding layout.
 */
package com.brivarel.project.ux.viewholder

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.audioChatroom.helper.CompatHelper
import com.brivarel.project.common.im.message.SpaceLikeMessage
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.ItemSpaceLikeBinding
import com.brivarel.project.ux.activity.ConversationActivity

class SpaceLikeViewHolder(private val dataBinding: ItemSpaceLikeBinding): RecyclerView.ViewHolder(dataBinding.root) {

    fun bind(spaceLikeMessage: SpaceLikeMessage, eventHandler: ConversationActivity.EventHandler){
        // Each bind replaces these listeners, so a recycled row acts on the message it now shows.
        // The UserInfo passed on carries only the sender's id and name.
        dataBinding.tvName.setOnClickListener {
            val userInfo = UserInfo()
            userInfo.id = spaceLikeMessage.senderUserId
            userInfo.name = spaceLikeMessage.userName
            CompatHelper.performUserClickedInAudioChatRoom(userInfo)
        }
        dataBinding.tvUser.setOnClickListener {
            val userInfo = UserInfo()
            userInfo.id = spaceLikeMessage.senderUserId
            userInfo.name = spaceLikeMessage.userName
            CompatHelper.performUserClickedInAudioChatRoom(userInfo)
        }
        dataBinding.tvSpace.setOnClickListener {
            val activity = dataBinding.root.context as? Activity
            val conversationBean = spaceLikeMessage.conversationBean
            // Nothing happens if the view's context is not an Activity or the message has no
            // conversation.
            if(conversationBean != null && activity != null){
                JumpUtil.startSpaceConversation(activity, conversationBean, false)
            }
        }
        dataBinding.spaceLikeMessage = spaceLikeMessage
        dataBinding.eventHandler = eventHandler
        // Applies the bound values immediately, so a recycled row does not show the previous
        // message until the next frame.
        dataBinding.executePendingBindings()
    }

}
