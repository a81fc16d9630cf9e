/*
 * Generic view holder for data-bound rows. bind does nothing unless a subclass overrides it.
 */
package com.brivarel.project.ux.viewholders

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BaseDataBindingViewHolder<DATA_BINDING : ViewDataBinding, DATA>(dataBinding: DATA_BINDING) : RecyclerView.ViewHolder(dataBinding.root) {

    open fun bind(data: DATA?) {
    }
}
