/*
 * Binds one row for a like or leave-message notification through data binding, and wires its click
 * targets to navigation calls in JumpUtil. bind attaches fresh listeners on every call, so a
 * recycled holder acts on the message it last received. It then hands that message and the event
 * handler to the layout's binding variables. The two user labels open the sender's account screen.
 * The space labels open the message board, the moment or the space conversation, depending on
 * which parts of the message are present.
 */
package com.brivarel.project.ux.viewholder

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.im.message.LikeLeaveMessage
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.comment.LeaveMsg
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.ItemLeaveMessageLikeBinding
import com.brivarel.project.ux.activity.ConversationActivity

class LikeLeaveMessageViewHolder(private val binding: ItemLeaveMessageLikeBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(message: LikeLeaveMessage, eventHandler: ConversationActivity.EventHandler) {
        binding.apply {
            binding.tvName.setOnClickListener {
                val user = UserInfo()
                user.id = message.senderUserId
                user.name = message.userName
                JumpUtil.startAccountInfoActivity(it.context, user)
            }
            binding.tvUser.setOnClickListener {
                val user = UserInfo()
                user.id = message.senderUserId
                user.name = message.userName
                JumpUtil.startAccountInfoActivity(it.context, user)
            }
            val leaveMessage: LeaveMsg? = message.leaveMsg
            val conversationBean: ConversationBean? = message.conversationBean
            binding.tvSpaceMessage.setOnClickListener {
                // The board needs both the leave message and the conversation. If either is
                // missing it falls back to the moment, and it does nothing when that is null too.
                if (leaveMessage != null && conversationBean != null) {
                    JumpUtil.startMessageBoardActivity(root.context, conversationBean, leaveMessage)
                } else {
                    if (message.moment != null) {
                        JumpUtil.jumpMomentsDetail(message.moment)
                    }
                }
            }
            binding.tvSpace.setOnClickListener {
                val activity = root.context as? Activity
                // The conversation only opens when the view's context is an Activity, because
                // startSpaceConversation takes one.
                if (conversationBean != null && activity != null) {
                    // A conversation without an id takes the room id from the leave message. This
                    // writes onto the message's own bean, so the filled-in id stays for later
                    // clicks.
                    if (conversationBean.id == null) {
                        conversationBean.id = message.leaveMsg?.roomId
                    }
                    JumpUtil.startSpaceConversation(activity, conversationBean, false)
                }
            }
            likeLeaveMessage = message
            this.eventHandler = eventHandler
            // Applies the new variables at once rather than on the next frame, so a recycled row
            // does not briefly show the previous message.
            executePendingBindings()
        }
    }
}
