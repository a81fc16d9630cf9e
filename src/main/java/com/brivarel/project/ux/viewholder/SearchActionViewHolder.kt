/*
 * Builds a summary of year, genres, directors and casts joined by slashes and writes it into the
 * bean's introduce field. It then binds the bean and handler to the layout.
 */
package com.brivarel.project.ux.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.network.bean.search.ActionBean
import com.brivarel.project.databinding.ItemSeachActionBinding
import com.brivarel.project.eventhandler.ActionEventHandler

class SearchActionViewHolder(private val binding: ItemSeachActionBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(actionBean: ActionBean, handler: ActionEventHandler) {
        // Each list is joined by spaces and its trailing space is removed. For example, year 2010,
        // genres [A, B], directors [C] and casts [] give 2010/A B/C/.
        val text = StringBuilder()
        text.append(actionBean.year).append("/")
        actionBean.genres.forEach {
            text.append("$it ")
        }
        // Drops the trailing space; with an empty list there is none and nothing is dropped.
        if (text.endsWith(" ")) text.delete(text.length - 1, text.length)
        text.append("/")
        actionBean.directors.forEach {
            text.append("$it ")
        }
        if (text.endsWith(" ")) text.delete(text.length - 1, text.length)
        text.append("/")
        actionBean.casts.forEach {
            text.append("$it ")
        }
        if (text.endsWith(" ")) text.delete(text.length - 1, text.length)
        // This mutates the passed bean, so anything else holding it sees the new introduce.
        actionBean.introduce = text.toString()
        binding.data = actionBean
        binding.handler = handler
        binding.executePendingBindings()
    }

}
