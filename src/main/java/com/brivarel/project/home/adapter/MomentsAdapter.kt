/*
 * Binds each MomentBean to the MomentView in the moments_item layout and gives that view the
 * adapter's listener, which may be null.
 */
package com.brivarel.project.home.adapter

import com.brivarel.project.R
import com.brivarel.project.bean.MomentBean
import com.brivarel.project.moments.listener.IMomentViewListener
import com.brivarel.project.view.MomentView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.android.synthetic.main.moments_item.view.*

class MomentsAdapter(val listener: IMomentViewListener? = null) :
        BaseQuickAdapter<MomentBean, BaseViewHolder>(R.layout.moments_item) {

    override fun convert(holder: BaseViewHolder, item: MomentBean) {
        with(holder.itemView) {
            momentView.setMoment(item)
            // Set on every bind, so a recycled item view always carries this adapter's listener.
            momentView.momentListener = listener
        }
    }
}
