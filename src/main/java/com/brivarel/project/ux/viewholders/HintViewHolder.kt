/*
 * Binds a room system message to a chat hint row, applying the binding immediately.
 */
package com.brivarel.project.ux.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.im.message.RoomSystemMessage
import com.brivarel.project.databinding.ChatHintItemBinding

class HintViewHolder(private val mBinding: ChatHintItemBinding)
    : RecyclerView.ViewHolder(mBinding.root) {

    fun bind(roomSystemMessage: RoomSystemMessage) {
        mBinding.roomSysMessage = roomSystemMessage
        mBinding.executePendingBindings()
    }
}
