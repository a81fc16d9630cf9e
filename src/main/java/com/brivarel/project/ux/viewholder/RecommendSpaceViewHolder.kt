/*
 * Shows one recommended-space list row, setting the event handler on its data binding once and
 * giving it a conversation item on each bind.
 */
package com.brivarel.project.ux.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.databinding.ItemRecommendSpaceBinding
import com.brivarel.project.eventhandler.SpaceEventHandler

class RecommendSpaceViewHolder(
        private val binding: ItemRecommendSpaceBinding,
        eventHandler: SpaceEventHandler
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.handler = eventHandler
    }

    fun bind(homeItem: ConversationBean) {
        binding.homeItem = homeItem
        // Applies the new item right away, so a recycled row does not show the old item's data
        // until the next frame.
        binding.executePendingBindings()
    }
}
