/*
 * Holder that only wraps an item view, for rows with nothing per item to bind.
 */
package com.brivarel.project.ux.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class OnlyViewHolder extends RecyclerView.ViewHolder {
    public OnlyViewHolder(View itemView) {
        super(itemView);
    }
}
