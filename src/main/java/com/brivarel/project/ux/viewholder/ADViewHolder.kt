/*
 * Binds a conversation item to a grid cell and sends taps to the space event handler. The cell's
 * height is set once, at construction, from the display width. Each reuse then calls bind to load
 * the item, and bind shows an activity badge whenever the global settings carry a new-tag room.
 */
package com.brivarel.project.ux.viewholder

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.common.GlobalValuesBean
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.databinding.ItemRandomSpaceBinding
import com.brivarel.project.eventhandler.SpaceEventHandler

class ADViewHolder(private val itemBinding: ItemRandomSpaceBinding,
                   private val handler: SpaceEventHandler?
) : RecyclerView.ViewHolder(itemBinding.root) {

    init {
        itemBinding.root.context.let {
            if(it is Activity) {
                // Integer math runs left to right, so a 1080 px wide display gives 1080/3=360,
                // then 360*145=52200, then 52200/125=417 px. The height is changed only when the
                // view's context is an Activity.
                itemBinding.root.layoutParams.height = UIUtils.getDisplayWidth(it) / 3 * 145 / 125
            }
        }
    }
    fun bind(conversationBean: ConversationBean, position: Int) {
        itemBinding.homeItem = conversationBean
        itemBinding.position = position
        itemBinding.root.setOnClickListener {
            handler?.enterSpace(conversationBean)
        }
        // Whether the badge shows depends only on the global model, not on conversationBean, so
        // every item bound here gets the same result.
        GlobalValuesBean.getInstance().globalDisposeModel?.let {
            if (it.newTagActivityRoom != null) {
                itemBinding.root.findViewById<ImageView>(R.id.iv_new_type).apply {
                    visibility = View.VISIBLE
                }
                itemBinding.root.findViewById<ImageView>(R.id.iv_new_type)
                        .setImageResource(R.mipmap.icon_activity)
            }
        }
        // Applies the new homeItem and position values at once, so a recycled cell shows this
        // item's data in the current frame.
        itemBinding.executePendingBindings()
    }
}
