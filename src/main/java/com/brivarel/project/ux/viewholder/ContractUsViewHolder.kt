/*
 * Copies the row's sub-content text with Utils.copy when the row is tapped, reading the text at
 * click time rather than at construction.
 */
package com.brivarel.project.ux.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.utils.Utils
import com.brivarel.project.ux.component.FunctionItemLayout

class ContractUsViewHolder(
    itemView: FunctionItemLayout
) : RecyclerView.ViewHolder(itemView){
    init {
        itemView.setOnClickListener {
            Utils.copy(itemView.getSubContent())
        }
    }
}
