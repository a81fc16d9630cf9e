/*
 * Row whose tap copies the subContent of its flJoinUs layout through Utils.copy.
 */
package com.brivarel.project.ux.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.utils.Utils
import com.brivarel.project.databinding.ItemJoinUsBinding

class JoinUsViewHolder(dataBinding: ItemJoinUsBinding) : RecyclerView.ViewHolder(dataBinding.root) {

    init {
        // Set only once in init, since the row takes no per-item data.
        dataBinding.flJoinUs.setOnClickListener {
            Utils.copy(dataBinding.flJoinUs.subContent)
        }
    }

}
