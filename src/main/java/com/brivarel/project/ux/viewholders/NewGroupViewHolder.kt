/*
 * A row whose click, wired once in init, calls createGroup on the given GroupViewModel; it has no
 * bind step.
 */
package com.brivarel.project.ux.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.databinding.ItemCreateGroupBinding
import com.brivarel.project.viewmodel.GroupViewModel

class NewGroupViewHolder(binding: ItemCreateGroupBinding, viewModel: GroupViewModel)
    : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            viewModel.createGroup()
        }
    }
}
