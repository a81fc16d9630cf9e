/*
 * Row whose tap copies its layout's subContent text through Utils.copy.
 */
package com.brivarel.project.ux.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.utils.Utils
import com.brivarel.project.ux.components.FunctionItemLayout

class ContractUsViewHolder(itemView: FunctionItemLayout) : RecyclerView.ViewHolder(itemView) {

    init {
        itemView.setOnClickListener {
            // subContent is read at tap time, so later changes to it are what gets copied.
            Utils.copy(itemView.subContent)
        }
    }
}
