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
        // With type 0 or below, ivType is left untouched and may keep the icon from an earlier
        // item.
        if (homeItem.type > 0) {
            binding.ivType.setImageResource(homeItem.itemTypeImage)
        }
        binding.executePendingBindings()
    }
}
