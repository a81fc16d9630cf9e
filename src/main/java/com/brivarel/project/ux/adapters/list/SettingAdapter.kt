/*
 * Builds a settings screen from a list of SettingMenu entries, each entry's type choosing the row.
 * Type 0 is night mode, 1 clear memory, 2 a divider, 3 contact us and 4 join us. Any other value
 * also gives a divider. onBindViewHolder is empty, so nothing from the menu list except each
 * entry's type reaches the rows.
 */
package com.brivarel.project.ux.adapters.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.R
import com.brivarel.project.databinding.ItemClearMemoryBinding
import com.brivarel.project.databinding.ItemJoinUsBinding
import com.brivarel.project.databinding.ItemSettingNightModeBinding
import com.brivarel.project.ux.components.FunctionItemLayout
import com.brivarel.project.ux.viewholders.ClearMemoryViewHolder
import com.brivarel.project.ux.viewholders.ContractUsViewHolder
import com.brivarel.project.ux.viewholders.JoinUsViewHolder
import com.brivarel.project.ux.viewholders.NightModeViewHolder
import com.brivarel.project.ux.viewholders.OnlyViewHolder
import com.brivarel.project.viewmodel.SettingViewModel

class SettingAdapter(private val menus: List<SettingViewModel.SettingMenu>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // One inflater is taken from the parent's context and reused by every branch.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val binding = ItemSettingNightModeBinding.inflate(inflater, parent, false)
                NightModeViewHolder(binding)
            }

            1 -> {
                val binding = ItemClearMemoryBinding.inflate(inflater, parent, false)
                ClearMemoryViewHolder(binding)
            }

            2 -> {
                val view = inflater.inflate(R.layout.item_divider, parent, false)
                OnlyViewHolder(view)
            }

            3 -> {
                val view = inflater.inflate(R.layout.item_contact_us, parent, false)
                // The root of item_contact_us is cast to FunctionItemLayout. If that layout's root
                // were any other view type, the cast would throw ClassCastException.
                ContractUsViewHolder(view as FunctionItemLayout)
            }

            4 -> {
                val binding = ItemJoinUsBinding.inflate(inflater, parent, false)
                JoinUsViewHolder(binding)
            }

            else -> {
                // Types outside 0 to 4 fall back to the same divider layout as type 2.
                val view = inflater.inflate(R.layout.item_divider, parent, false)
                OnlyViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun getItemCount(): Int {
        // The row count follows the list fixed at construction.
        return menus.size
    }

    override fun getItemViewType(position: Int): Int {
        return menus[position].type
    }
}
