/*
 * Shows a hug message and lets the user answer it once by tapping. The tap marks the message as
 * hugged, redraws it, then sends a custom IM message back to the conversation. The kind of message
 * sent depends on whether the shown message is itself a reply.
 */
package com.brivarel.project.ux.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.im.IMTarget
import com.brivarel.project.common.im.message.HugMessage
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.conversation.helper.ConversationHelper
import com.brivarel.project.databinding.ItemHugItemBinding

class HugViewHolder(private val itemHugItemBinding: ItemHugItemBinding) : RecyclerView.ViewHolder(itemHugItemBinding.root) {

    fun bind(hugMessage: HugMessage, conversationBean: ConversationBean) {
        itemHugItemBinding.hugMessage = hugMessage
        itemHugItemBinding.executePendingBindings()

        itemHugItemBinding.ivTouch.setOnClickListener {
            // Because isHugged is stored on the message object, a message already answered ignores
            // later taps, even after the row is rebound with the same object.
            if (hugMessage.isHugged) {
                return@setOnClickListener
            }
            // The flag is set and redrawn before sending, so the view updates even if the send
            // does not complete.
            hugMessage.isHugged = true
            itemHugItemBinding.hugMessage = hugMessage
            itemHugItemBinding.executePendingBindings()

            // The target is built from the bound conversation's id, name and type, not from the
            // sender.
            val target = IMTarget(
                    conversationBean.id,
                    conversationBean.name,
                    conversationBean.conversationType)
            // Null sender name or id become empty strings.
            val senderName = hugMessage.userName ?: ""
            val senderUserId = hugMessage.senderUserId ?: ""
            // isReplay picks obtainReplyHubMessage; otherwise obtainHugMessage is used.
            val hugMsg = if (hugMessage.isReplay) {
                ConversationHelper.obtainReplyHubMessage(senderName, senderUserId)
            } else {
                ConversationHelper.obtainHugMessage(senderName, senderUserId)
            }
            IMManagerDelegate.get().sendCustomMessage(target, hugMsg)
        }
    }

}
