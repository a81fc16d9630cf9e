/*
 * Binds a SiriRightMessage to the row's data binding and flushes the binding at once so the row
 * shows it before drawing.
 */
package com.brivarel.project.ux.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.conversation.siri.msg.SiriRightMessage
import com.brivarel.project.databinding.ItemSiriRightMsgBinding

/**
 * 类名：SiriRightMessageViewHolder
 */
class SiriRightMessageViewHolder(private val binding: ItemSiriRightMsgBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(siriRightMessage: SiriRightMessage) {
        binding.message = siriRightMessage
        binding.executePendingBindings()
    }

}
