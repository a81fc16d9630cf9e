/*
 * Binds a hug message to a data-binding row layout and flushes the binding at once, so the row
 * shows it before layout.
 */
package com.brivarel.project.ux.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.im.message.HugMessage
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.databinding.ItemHugItemBinding

class HugViewHolder(private val itemHugItemBinding: ItemHugItemBinding) :
    RecyclerView.ViewHolder(itemHugItemBinding.root) {
    fun bind(hugMessage: HugMessage, conversationBean: ConversationBean?) {
        itemHugItemBinding.hugMessage = (hugMessage)
        itemHugItemBinding.executePendingBindings()
        itemHugItemBinding.ivTouch.setOnClickListener {
        }
    }
}
