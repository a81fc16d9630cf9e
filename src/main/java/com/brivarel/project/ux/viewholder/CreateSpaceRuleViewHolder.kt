/*
 * Binds one space-rule bean to a data-binding row layout, which does all of the display work.
 */
package com.brivarel.project.ux.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.network.bean.room.CreateSpaceRuleBean
import com.brivarel.project.databinding.ItemCreateSpaceRuleItemBinding

class CreateSpaceRuleViewHolder (private val mDataBinding: ItemCreateSpaceRuleItemBinding) :
    RecyclerView.ViewHolder(mDataBinding.root) {
    fun bind(createSpaceRuleBean: CreateSpaceRuleBean) {
        mDataBinding.model = createSpaceRuleBean
        // Flushes the binding right away so the row shows the new bean before RecyclerView lays it
        // out.
        mDataBinding.executePendingBindings()
    }

}
