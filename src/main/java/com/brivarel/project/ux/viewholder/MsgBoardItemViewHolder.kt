/*
 * Fills a message-board row from a LeaveMsg and its ConversationBean through data binding. It
 * wires long-press and user taps to an optional MessageBoardItemEventHandler and picks the like
 * icon.
 */
package com.brivarel.project.ux.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.comment.LeaveMsg
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.databinding.ItemViewMsgBoardBinding
import com.brivarel.project.eventhandler.MessageBoardItemEventHandler

class MsgBoardItemViewHolder(private val binding: ItemViewMsgBoardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        conversationBean: ConversationBean,
        leaveMsg: LeaveMsg,
        handler: MessageBoardItemEventHandler?
    ) {
        // Without a create time the text is cleared, so a recycled row does not show the previous
        // entry's time.
        if(leaveMsg.createTime != null){
            binding.tvTime.text = TimeUtil.getFormatTime(leaveMsg.createTime)
        } else {
            binding.tvTime.text = ""
        }
        // data, handler and conversation are binding variables the layout reads. They take effect
        // in the executePendingBindings call at the end.
        binding.data = leaveMsg

        binding.handler = handler
        // Listeners are only attached when a handler is given.
        if (handler != null) {
            binding.root.setOnLongClickListener {
                handler.onItemLongClick(leaveMsg)
                // Returning true consumes the long press so no ordinary click follows it.
                true
            }
            // The avatar and the name area both lead to the same handler call.
            binding.tvUser.setOnClickListener {
                handler.onItemUserHeaderClick(leaveMsg)
            }
            binding.llName.setOnClickListener {
                handler.onItemUserHeaderClick(leaveMsg)
            }
        }
        binding.conversation = conversationBean

        // Chosen here in code from isLike: liked entries get the filled icon, others the outline.
        binding.like.setImageResource(if(leaveMsg.isLike) R.drawable.ic_message_liked else R.drawable.ic_message_like)
        // Applies the binding variables now instead of on the next frame, so a recycled row never
        // flashes old content.
        binding.executePendingBindings()
    }
}
