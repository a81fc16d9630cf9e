/*
 * Binds a ConversationBean and its position into a data-bound grid item and sends taps to the
 * handler's enterSpace. The item height is set once in init from the screen width.
 */
package com.brivarel.project.ux.viewholder

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.databinding.ItemRandomSpaceBinding
import com.brivarel.project.eventhandler.SpaceEventHandler

class RandomViewHolder(
    private val itemBinding: ItemRandomSpaceBinding,
    private val handler: SpaceEventHandler?
) : RecyclerView.ViewHolder(itemBinding.root) {

    init {
        val activity = itemBinding.root.context as? Activity
        if (activity != null) {
            // The height is a third of the display width scaled by 145/125 with integer division;
            // for example, 1080 gives 360 and 360*145/125 = 417. When the context is not an
            // Activity, the inflated height is kept.
            val widthDp = UIUtils.getDisplayWidth(activity) / 3
            itemBinding.root.layoutParams.height = widthDp * 145 / 125
        }
    }

    fun bind(conversationBean: ConversationBean, position: Int) {
        itemBinding.homeItem = conversationBean
        itemBinding.position = position
        itemBinding.root.setOnClickListener {
            // The handler may be null, in which case taps do nothing.
            handler?.enterSpace(conversationBean)
        }
        itemBinding.executePendingBindings()
    }

}
