/*
 * Tapping anywhere on this row opens the new-user guide screen. The row has no bind step.
 */
package com.brivarel.project.ux.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.common.utils.JumpUtil

class NewGuideViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    init {
        itemView.setOnClickListener { JumpUtil.startNewGuide(itemView.context) }
    }
}
