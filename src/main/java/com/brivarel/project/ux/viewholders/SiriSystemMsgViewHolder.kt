/*
 * Displays one system message string in a Siri conversation row as the view's text.
 */
package com.brivarel.project.ux.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.databinding.ItemSiriSystemMsgBinding

class SiriSystemMsgViewHolder(private val bindind: ItemSiriSystemMsgBinding) : RecyclerView.ViewHolder(bindind.root) {

    fun bind(message: String) {
        bindind.tvMsg.text = message
    }
}
