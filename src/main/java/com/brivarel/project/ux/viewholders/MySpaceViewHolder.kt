/*
 * Shows one space tile whose height is fixed once from the screen width, and forwards taps to the
 * space handler.
 */
package com.brivarel.project.ux.viewholders

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.databinding.ItemMySpaceBinding
import com.brivarel.project.eventhandler.SpaceEventHandler

class MySpaceViewHolder constructor(private val itemBinding: ItemMySpaceBinding,
                                    private val handler: SpaceEventHandler?)
    : RecyclerView.ViewHolder(itemBinding.root) {

    /**
     * Sizing runs once per holder, not per bind, and only when the view's context is an Activity;
     * otherwise the layout height is left as inflated.
     */
    init {
        val activity = itemBinding.root.context as? Activity
        activity?.let {
            // Integer math on a third of the display width: 1080 gives 360, then 360 * 145 / 125 =
            // 417.
            itemBinding.root.layoutParams.height =
                    (UIUtils.getDisplayWidth(it) / 3) * 145 / 125
        }
    }

    fun bind(conversationBean: ConversationBean, position: Int) {
        itemBinding.homeItem = conversationBean
        itemBinding.position = position
        itemBinding.root.setOnClickListener {
            // A null handler makes the tap do nothing.
            handler?.enterSpace(conversationBean)
        }
        itemBinding.executePendingBindings()
    }




}
