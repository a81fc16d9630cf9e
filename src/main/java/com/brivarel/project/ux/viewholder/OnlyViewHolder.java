/*
 * Wraps a given view as a list row with no data binding or per-item state.
 */
package com.brivarel.project.ux.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class OnlyViewHolder
extends RecyclerView.ViewHolder {
    public OnlyViewHolder(View view) {
        super(view);
    }
}
