/*
 * Binds one room system message to a data-binding hint row and flushes the binding at once, so the
 * row shows it before layout.
 */
package com.brivarel.project.ux.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.im.message.RoomSystemMessage
import com.brivarel.project.databinding.ChatHintItemBinding

class HintViewHolder(mBinding: ChatHintItemBinding) : RecyclerView.ViewHolder(mBinding.root){
    private var binding = mBinding
    fun bind(roomSystemMessage: RoomSystemMessage) {
        binding.roomSysMessage = roomSystemMessage
        binding.executePendingBindings()
    }

}
