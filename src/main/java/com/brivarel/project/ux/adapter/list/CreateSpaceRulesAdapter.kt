/*
 * Displays a list of CreateSpaceRuleBean items, one CreateSpaceRuleViewHolder per rule, all of a
 * single view type.
 */
package com.brivarel.project.ux.adapter.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.common.network.bean.room.CreateSpaceRuleBean
import com.brivarel.project.databinding.ItemCreateSpaceRuleItemBinding
import com.brivarel.project.ux.viewholder.CreateSpaceRuleViewHolder

class CreateSpaceRulesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and directly assignable. Assigning it does not notify the RecyclerView, and null
     * shows an empty list because getItemCount then returns 0.
     */
    var rules: List<CreateSpaceRuleBean>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCreateSpaceRuleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CreateSpaceRuleViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return if (rules == null) {
            0
        } else {
            rules!!.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If rules is null or the holder is of another type, the row is left unbound.
        val data = rules?.get(position)
        data?.let {
            if (holder is CreateSpaceRuleViewHolder) {
                holder.bind(it)
            }
        }
    }
}
