/*
 * Holder wrapping an empty View, for items that should render nothing.
 */
package com.brivarel.project.ux.viewholders

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class IgnoreViewHolder(context: Context) : RecyclerView.ViewHolder(View(context))
