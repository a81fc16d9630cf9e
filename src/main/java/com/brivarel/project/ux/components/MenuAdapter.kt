/*
 * A RecyclerView adapter that renders a list of MenuItem rows, binds each one into a
 * FunctionItemLayout and forwards row taps to a single OnItemClickListener. setData replaces the
 * list and redraws every row.
 */
package com.brivarel.project.ux.components

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.databinding.ItemMenuMoreBinding

class MenuAdapter : RecyclerView.Adapter<MenuAdapter.MoreViewHolder>() {
  //region PROPERTY
  private var data: List<MenuItem>? = null

  // Listener
  private var onItemClickListener: OnItemClickListener? = null

  //region PUBLIC FUNCTION
  fun setItemClickListener(onItemClickListener: OnItemClickListener?) {
    this.onItemClickListener = onItemClickListener
  }

  fun setData(data: List<MenuItem>?) {
    this.data = data
    notifyDataSetChanged()
  }

  //region OVERRIDE FUNCTION
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreViewHolder {
    val binding = ItemMenuMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return MoreViewHolder(binding)
  }

  override fun getItemCount(): Int {
    // A null list counts as empty, so no rows are bound.
    return data?.size ?: 0
  }

  override fun onBindViewHolder(holder: MoreViewHolder, position: Int) {
    if (data != null) {
      val item = data!![position]
      holder.bind(data!![position])
      // The listener is read when the row is tapped, so a later setItemClickListener call still
      // takes effect; the item and position are the ones captured at bind time.
      holder.itemView.setOnClickListener { if (onItemClickListener != null) onItemClickListener!!.onItemClick(item, position) }
    }
  }

  //region INNER CLASS
  /**
   * ViewHolder
   */
  inner class MoreViewHolder(internal var binding: ItemMenuMoreBinding) : RecyclerView.ViewHolder(
    binding.getRoot()) {
    fun bind(itemBean: MenuItem) {
      binding.flItem.setLeftIcon(itemBean.leftIcon)
      binding.flItem.setFunctionContent(itemBean.content)
      binding.flItem.setRightIcon(itemBean.rightIcon)
      binding.flItem.setSubContent(itemBean.subContent)
      // Applies the binding now instead of waiting for the next frame.
      binding.executePendingBindings()
    }
  }
}
