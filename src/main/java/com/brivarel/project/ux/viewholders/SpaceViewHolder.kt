/*
 * Binds one conversation item into a grid cell whose height is fixed once at creation from the
 * screen width, and forwards taps on the cell to the optional space handler.
 */
package com.brivarel.project.ux.viewholders

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.databinding.ViewholderSpaceBinding
import com.brivarel.project.eventhandler.SpaceEventHandler

class SpaceViewHolder(private var dataBinding:ViewholderSpaceBinding,
private var handler:SpaceEventHandler?):RecyclerView.ViewHolder( dataBinding.root){
    init {
        (dataBinding.root.context as? Activity)?.let {
            // Integer math runs left to right: a 1080 px display gives 1080 / 3 = 360, then 360 *
            // 145 / 125 = 417 px. The step is skipped when the context is not an Activity.
            dataBinding.root.layoutParams.height = UIUtils.getDisplayWidth(it) / 3 * 145 / 125;
        }
    }


    fun bind(homeItem:ConversationBean, position:Int){
        dataBinding.homeItem =  homeItem
        dataBinding.position = position

        dataBinding.itemType.setImageResource(homeItem.itemTypeImage)
        dataBinding.root.setOnClickListener {
            handler?.enterSpace(homeItem)
        }
        dataBinding.executePendingBindings()
    }
}
