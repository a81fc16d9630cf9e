/*
 * Data-bound holder for an exit-space item. The event handler is set once in init, and each bind
 * only swaps the ConversationBean and applies the binding at once.
 */
package com.brivarel.project.ux.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.databinding.ItemRecommendExitSpaceBinding
import com.brivarel.project.eventhandler.SpaceEventHandler

class RecommendSpaceExitViewHolder(
    private val binding: ItemRecommendExitSpaceBinding,
    eventHandler: SpaceEventHandler
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.handler = eventHandler
    }

    fun bind(homeItem: ConversationBean) {
        binding.homeItem = homeItem
        binding.executePendingBindings()
    }

}
