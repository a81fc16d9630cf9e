/*
 * Holder for a placeholder row whose item view is itself a TextView showing a tip.
 */
package com.brivarel.project.ux.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * itemView must be a TextView, or the cast throws ClassCastException.
     */
    public void bind(String tip){
        ((TextView)itemView).setText(tip);
    }
}
