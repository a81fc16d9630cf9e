package com.brivarel.project.ux.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.databinding.ItemNormalSpaceBinding
import com.brivarel.project.eventhandler.SpaceEventHandler

class NormalSearchViewHolder(
    private val binding: ItemNormalSpaceBinding,
    eventHandler: SpaceEventHandler
) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.handler = eventHandler
    }

    /**
     * The event handler is set once in init; only the item changes per bind.
     */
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
