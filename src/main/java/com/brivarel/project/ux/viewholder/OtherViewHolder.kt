/*
 * Passes taps on the whole row to the optional handler's clickListener; without a handler taps are
 * ignored.
 */
package com.brivarel.project.ux.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.eventhandler.CommonHandler

class OtherViewHolder(view: View, handler: CommonHandler? = null) :
    RecyclerView.ViewHolder(view) {

  init {
   itemView.setOnClickListener {
    handler?.clickListener(it)
   }
  }
}
