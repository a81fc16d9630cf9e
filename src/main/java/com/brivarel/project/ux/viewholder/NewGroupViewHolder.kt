/*
 * Tapping anywhere on this row asks the supplied GroupViewModel to create a group. The listener is
 * set once, at construction, and is never rebound.
 */
package com.brivarel.project.ux.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.databinding.ItemCreateGroupBinding
import com.brivarel.project.viewmodel.GroupViewModel

class NewGroupViewHolder(binding: ItemCreateGroupBinding, viewModel: GroupViewModel) :
        RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener { viewModel.createGroup() }
    }
}
