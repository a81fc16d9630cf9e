/*
 * Shows one space tile in a grid. Each tile's height is sized from the screen width, and a tap
 * asks the optional SpaceEventHandler to enter the space.
 */
package com.brivarel.project.ux.viewholder

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.databinding.ItemMySpaceBinding
import com.brivarel.project.eventhandler.SpaceEventHandler

class MySpaceViewHolder(private val itemBinding: ItemMySpaceBinding,private  val handler:SpaceEventHandler?) : RecyclerView.ViewHolder(itemBinding.root) {

    init {
        itemBinding.root.apply {
            val context = context
            if (context is Activity) {
                val width = UIUtils.getDisplayWidth(context)
                // Integer math for three columns at a 125:145 aspect ratio. For example, a width
                // of 1080 gives 360, then 52200, then 417. If the context is not an Activity, the
                // height from the layout is left unchanged.
                layoutParams.height = width / 3 * 145 / 125
            }
        }
    }

    fun bind(conversationBean: ConversationBean, position: Int) {
        itemBinding.homeItem = conversationBean
        itemBinding.position = position
        // Safe-call, so with no handler the tile ignores taps.
        itemBinding.root.setOnClickListener {
            handler?.enterSpace(conversationBean)
        }

        itemBinding.executePendingBindings()
    }
}
