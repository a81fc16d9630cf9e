/*
 * Binds a space item in the user's spaces list. Its handler is set once per holder. A long press
 * asks the hosting MySpacesActivity to show a delete dialog for the item.
 */
package com.brivarel.project.ux.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.databinding.ItemNormalSpaceBinding
import com.brivarel.project.eventhandler.SpaceEventHandler
import com.brivarel.project.ux.activities.MySpacesActivity

class MyTimeItemViewHolder(private val binding: ItemNormalSpaceBinding, myTimeHandler: SpaceEventHandler)
    : RecyclerView.ViewHolder(binding.root) {
    /**
     * The handler is fixed at construction, so every bind reuses the same one.
     */
    init {
        binding.handler = myTimeHandler
    }

    fun bind(homeItem: ConversationBean) {
        binding.homeItem = homeItem
        with(homeItem) {
            // The type icon is only set when type is above zero, so a zero or negative type leaves
            // whatever image the view already shows.
            if (type > 0) {
                binding.ivType.setImageResource(itemTypeImage)
            }
        }
        binding.root.setOnLongClickListener {
            // If the context is not a MySpacesActivity, the cast gives null and no dialog appears,
            // but the long press is still consumed.
            val activity = itemView.context as? MySpacesActivity
            activity?.showDeleteItemDialog(homeItem)
            true
        }
        binding.executePendingBindings()
    }
}
