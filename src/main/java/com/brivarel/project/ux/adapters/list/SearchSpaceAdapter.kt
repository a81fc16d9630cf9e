/*
 * A RecyclerView adapter over the base ViewHolder type that overrides only the three methods the
 * adapter contract requires: creating, counting and binding rows.
 */
package com.brivarel.project.ux.adapters.list

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class SearchSpaceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        TODO("not implemented")
    }

    override fun getItemCount(): Int {
        TODO("not implemented")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        TODO("not implemented")
    }
}
