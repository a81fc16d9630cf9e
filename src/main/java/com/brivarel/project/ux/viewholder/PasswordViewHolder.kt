/*
 * Row holder whose whole item, when tapped, opens the password screen through JumpUtil with the
 * item's context.
 */
package com.brivarel.project.ux.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.utils.JumpUtil

class PasswordViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {

    init {
        itemView.setOnClickListener {
            JumpUtil.startPassword(itemView.context)
        }
    }
}
