/*
 * RecyclerView adapter that shows a nullable list of MenuItem rows and reports taps to one
 * optional listener. A caller passes the list to setData. onBindViewHolder copies each item's
 * icons and texts into the row's flItem view and attaches a click handler that reports the item
 * together with its bound position.
 */
package com.brivarel.project.ux.component

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.databinding.ItemMenuMoreBinding

class MenuAdapter : RecyclerView.Adapter<MenuAdapter.MoreViewHolder>() {
    private var data: List<MenuItem>? = null
    private var onItemClickListener: OnItemClickListener? = null

    fun setData(data: List<MenuItem>?) {
        this.data = data
        // Replaces the whole list and redraws every row. A null list gives zero rows through
        // getItemCount.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreViewHolder {
        val binding =
            ItemMenuMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MoreViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: MoreViewHolder, position: Int) {
        data?.let { list ->
            val menuItem = list[position]
            holder.bind(list[position])
            // The lambda captures the position passed at bind time, so a tap reports that index
            // until the row is bound again.
            holder.itemView.setOnClickListener {
                onItemClickListener?.onItemClick(menuItem, position)
            }
        }
    }

    inner class MoreViewHolder(internal var binding: ItemMenuMoreBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(itemBean: MenuItem) {
            binding.flItem.setLeftIcon(itemBean.leftIcon)
            binding.flItem.setFunctionContent(itemBean.content)
            binding.flItem.setRightIcon(itemBean.rightIcon)
            binding.flItem.setSubContent(itemBean.subContent)
            // Applies the binding at once, so the row holds the new values before it is laid out.
            binding.executePendingBindings()
        }
    }

    fun setItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }
}
