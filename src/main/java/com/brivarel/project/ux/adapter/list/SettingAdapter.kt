/*
 * Builds a settings list from a fixed list of SettingMenu entries, using each menu's type integer
 * directly as the RecyclerView view type. onCreateViewHolder picks a layout and a holder for each
 * type, and unlisted types become divider rows. onBindViewHolder binds nothing, so each row's
 * content comes from its layout and its holder's constructor. Of all the holders, only
 * OtherViewHolder receives the optional CommonHandler. The menu list comes in through the
 * constructor and is never replaced.
 */
package com.brivarel.project.ux.adapter.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.R
import com.brivarel.project.databinding.ItemClearMemoryBinding
import com.brivarel.project.databinding.ItemSettingNightModeBinding
import com.brivarel.project.eventhandler.CommonHandler
import com.brivarel.project.ux.component.FunctionItemLayout
import com.brivarel.project.ux.viewholder.AuthortyWeiBoHolder
import com.brivarel.project.ux.viewholder.ClearMemoryViewHolder
import com.brivarel.project.ux.viewholder.ContractUsViewHolder
import com.brivarel.project.ux.viewholder.NewGuideViewHolder
import com.brivarel.project.ux.viewholder.NightModeViewHolder
import com.brivarel.project.ux.viewholder.OnlyViewHolder
import com.brivarel.project.ux.viewholder.OtherViewHolder
import com.brivarel.project.ux.viewholder.PasswordViewHolder
import com.brivarel.project.viewmodel.SettingViewModel

/**
 * The menus are read by position for both the item count and the view type. The handler may be
 * null and is passed on only for type 9.
 */
class SettingAdapter(
    private val menus: List<SettingViewModel.SettingMenu>,
    private val handler: CommonHandler? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the menu type
        return when (viewType) {
            0 -> {
                val binding = ItemSettingNightModeBinding.inflate(inflater, parent, false)
                NightModeViewHolder(binding)
            }
            1 -> {
                val binding = ItemClearMemoryBinding.inflate(inflater, parent, false)
                ClearMemoryViewHolder(binding)
            }
            // Type 2 and any unlisted type (for example 4, 8 or 10) both inflate item_divider, so
            // an unknown menu type shows as a divider instead of failing.
            2 -> {
                val view = inflater.inflate(R.layout.item_divider, parent, false)
                OnlyViewHolder(view)
            }
            3 -> {
                val view = inflater.inflate(R.layout.item_contact_us, parent, false)
                // The cast needs the root view of item_contact_us to be a FunctionItemLayout,
                // otherwise a ClassCastException is thrown when the row is created.
                ContractUsViewHolder(view as FunctionItemLayout)
            }
            5 -> {
                val view = inflater.inflate(R.layout.item_password, parent, false)
                PasswordViewHolder(view)
            }
            6 -> {
                val view = inflater.inflate(R.layout.item_authority_weibo, parent, false)
                // As with type 3, the root view of item_authority_weibo must be a
                // FunctionItemLayout for this cast to succeed.
                AuthortyWeiBoHolder(view as FunctionItemLayout)
            }
            7 -> {
                val view = inflater.inflate(R.layout.item_new_guide, parent, false)
                NewGuideViewHolder(view)
            }
            9 -> {
                val view = inflater.inflate(R.layout.item_other, parent, false)
                // The handler is passed on as given, including null.
                OtherViewHolder(view, handler)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_divider, parent, false)
                OnlyViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int = menus.size

    override fun getItemViewType(position: Int): Int {
        return menus[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }
}
