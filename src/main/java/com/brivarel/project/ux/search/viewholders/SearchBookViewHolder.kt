/*
 * Puts one BookBean and its click handler into the generated item layout binding for a search book
 * row.
 */
package com.brivarel.project.ux.search.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.common.network.bean.search.BookBean
import com.brivarel.project.databinding.ItemSeachBookBinding
import com.brivarel.project.ux.search.handler.BookEventHandler

/**
 *  Description : 搜尋-書籍列表 ViewHolder
 */

class SearchBookViewHolder(private val binding: ItemSeachBookBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bookBean: BookBean, handler: BookEventHandler){
        binding.data = bookBean
        binding.handler = handler
        // Runs the pending data and handler bindings immediately instead of waiting for the next
        // frame.
        binding.executePendingBindings()
    }

}
