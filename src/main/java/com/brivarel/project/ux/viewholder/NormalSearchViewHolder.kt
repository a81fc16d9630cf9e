package com.brivarel.project.ux.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.databinding.ItemNormalSpaceBinding
import com.brivarel.project.eventhandler.SpaceEventHandler

class NormalSearchViewHolder(private val binding: ItemNormalSpaceBinding,
                             eventHandler: SpaceEventHandler) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The handler is fixed per holder; only the item changes when it is recycled.
     */
    init {
        binding.handler = eventHandler
    }

    fun bind(homeItem: ConversationBean) {
        binding.homeItem = homeItem
        // The type icon is set whenever the item has one (an audio room has one at any type);
        // otherwise ivType is cleared so a recycled row shows no stale icon.
        if (homeItem.itemTypeImage > 0) {
            binding.ivType.setImageResource(homeItem.itemTypeImage)
        } else {
            binding.ivType.setImageDrawable(null)
        }
        binding.executePendingBindings()
    }
}
