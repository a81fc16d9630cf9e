/*
 * Binds a conversation into the header row of the space list. Taps act only when the conversation
 * is a SiriBean, which opens the Siri screen.
 */
package com.brivarel.project.ux.viewholders

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.SiriBean
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.ItemSpaceHeaderBinding

/**
 * 会话头部
 */
class SpaceHeaderViewHolder(val binding: ItemSpaceHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(conversationBean: ConversationBean) {
        binding.bean = conversationBean
        binding.executePendingBindings()
        binding.root.setOnClickListener {
            if (conversationBean is SiriBean) {
                // The item view must sit in an Activity context, or this cast throws.
                JumpUtil.startSiriActivity(itemView.context as Activity)
            }
        }
    }
}
