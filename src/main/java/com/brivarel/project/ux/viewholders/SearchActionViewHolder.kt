/*
 * Binds a search result row. It builds introduce from the bean's year, genres, directors and
 * casts, then hands the bean and event handler to the data binding.
 */
package com.brivarel.project.ux.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.network.bean.ActionBean
import com.brivarel.project.databinding.ItemSeachActionBinding
import com.brivarel.project.eventhandler.ActionEventHandler

/**
 * 类名：SearchActionViewHolder
 */
class SearchActionViewHolder(private val binding: ItemSeachActionBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(actionBean: ActionBean, handler: ActionEventHandler) {
        // Builds year/genres/directors/casts with each list separated by spaces. For example, year
        // 1994, genres [Drama, Crime], no directors and casts [A] give 1994/Drama Crime//A.
        val sb = StringBuilder()
        sb.append("${actionBean.year}/")
        for (genre in actionBean.genres) {
            sb.append("$genre ")
        }
        // Drops the trailing space; if the list is empty there is none and nothing is dropped.
        if (sb.endsWith(" ")) sb.delete(sb.length - 1, sb.length)
        sb.append("/")
        for (director in actionBean.directors) {
            sb.append("$director ")
        }
        if (sb.endsWith(" ")) sb.delete(sb.length - 1, sb.length)
        sb.append("/")
        for (cast in actionBean.casts) {
            sb.append("$cast ")
        }
        if (sb.endsWith(" ")) sb.delete(sb.length - 1, sb.length)
        // Writes the text back into the bean, and the binding then reads it through data.
        actionBean.introduce = sb.toString()

        binding.data = actionBean
        binding.handler = handler
        binding.executePendingBindings()
    }

}
