/*
 * Binds one message-board entry: its formatted creation time, data, like icon and the conversation
 * it belongs to. When a handler is given, a long press passes the entry to it, and taps on the
 * user or name views open the creator's account page. Everything is written to the binding before
 * executePendingBindings flushes it in one pass.
 */
package com.brivarel.project.ux.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.LeaveMsg
import com.brivarel.project.common.network.bean.UserInfo
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.databinding.ItemViewMsgBoardBinding
import com.brivarel.project.ux.fragments.MessageBoardFragment

class MsgBoardItemViewHolder(private val binding: ItemViewMsgBoardBinding)
    : RecyclerView.ViewHolder(binding.root) {

    /**
     * handler may be null, and then the row is display-only.
     */
    fun bind(conversationBean: ConversationBean, leaveMsg: LeaveMsg, handler: MessageBoardFragment.MessageBoardItemHandler?) {
        // A null createTime clears the text, so a recycled row does not show the previous time.
        if (leaveMsg.createTime != null) {
            binding.tvTime.text = TimeUtil.getFormatTime(leaveMsg.createTime)
        } else {
            binding.tvTime.text = ""
        }

        binding.data = leaveMsg
        binding.handler = handler
        // With a null handler none of the long-click or profile listeners are installed by this
        // call.
        handler?.let {
            binding.root.setOnLongClickListener {
                handler.onItemLongClick(leaveMsg)
                // Returning true consumes the long press, so no ordinary click also fires for it.
                true
            }
            binding.tvUser.setOnClickListener {
                val userInfo = UserInfo()
                userInfo.id = leaveMsg.creatorId
                userInfo.name = leaveMsg.creatorName
                JumpUtil.startAccountInfoActivity(it.context, userInfo)
            }
            binding.llName.setOnClickListener {
                val userInfo = UserInfo()
                userInfo.id = leaveMsg.creatorId
                userInfo.name = leaveMsg.creatorName
                JumpUtil.startAccountInfoActivity(it.context, userInfo)
            }
        }

        binding.conversation = conversationBean
        // The icon is chosen on every bind from isLike, so a recycled row never keeps the previous
        // entry's liked state.
        binding.like.setImageResource(if (leaveMsg.isLike)
            R.drawable.ic_liked
        else
            R.drawable.ic_like)

        binding.executePendingBindings()
    }
}
