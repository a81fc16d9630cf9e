/*
 * Shows ConversationBean items as item_recommend_space rows through BaseQuickAdapter, which stores
 * the list and creates the holders. convert only writes each item's name into tvName.
 */
package com.brivarel.project.ux.adapter.list

import android.widget.TextView

import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SearchSpaceAdapter : BaseQuickAdapter<ConversationBean, BaseViewHolder>(R.layout.item_recommend_space) {
    override fun convert(holder: BaseViewHolder, item: ConversationBean) {
        holder.itemView.findViewById<TextView>(R.id.tvName).text = item.name
    }
}
