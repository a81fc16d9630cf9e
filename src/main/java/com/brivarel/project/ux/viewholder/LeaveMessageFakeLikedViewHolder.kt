/*
 * Binds a LikeLeaveMessage into a read-only liked-comment row. The clap button stays disabled and
 * the image view hidden. Every bind replaces the click listeners, so a recycled holder never acts
 * on the previous message. Both name views open the liker's account page, tvSpaceMessage opens a
 * moment detail and tvSpace opens the space conversation.
 */
package com.brivarel.project.ux.viewholder

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.im.message.LikeLeaveMessage
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.ItemLeaveMessageFakeLikedBinding
import com.brivarel.project.moments.util.MomentUtil

class LeaveMessageFakeLikedViewHolder(private val binding: ItemLeaveMessageFakeLikedBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(message: LikeLeaveMessage) {
        binding.tvName.setOnClickListener {
            // The account page gets a UserInfo built from the liker's id and name, not the
            // sender's.
            JumpUtil.startAccountInfoActivity(it.context, UserInfo().apply {
                id = message.likeUserId
                name = message.likeUserName
            })
        }
        binding.tvUser.setOnClickListener {
            JumpUtil.startAccountInfoActivity(it.context, UserInfo().apply {
                id = message.likeUserId
                name = message.likeUserName
            })
        }
        val conversationBean = message.conversationBean
        val showLeaveMsg = message.leaveMsg
        binding.tvSpaceMessage.setOnClickListener {
            if(showLeaveMsg != null){
                // leaveMsg, captured at bind time, wins over the moment and is first converted
                // into a moment; with neither present the click does nothing.
                JumpUtil.jumpMomentsDetail(MomentUtil.convertLeaveMsgToMoment(showLeaveMsg))
            }else if(message.moment != null){
                JumpUtil.jumpMomentsDetail(message.moment)
            }
        }
        binding.tvSpace.setOnClickListener {
            // Starting the conversation needs an Activity, so with any other context the click
            // does nothing.
            val activity = binding.root.context as? Activity
            if (conversationBean != null && activity != null) {
                JumpUtil.startSpaceConversation(activity, conversationBean, false)
            }
        }
        binding.rbClap.isEnabled = false
        binding.likeLeaveMessage = message
        binding.tvContent.text = message.message
        binding.tvContent.visibility = View.VISIBLE
        binding.sdImage.visibility = View.GONE
        binding.tvLikeTitle.setText("喜欢你的评论")
        binding.executePendingBindings()
    }
}
