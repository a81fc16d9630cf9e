/*
 * Holder for a row whose root view is itself a TextView; binding only sets its text to the given
 * title.
 */
package com.brivarel.project.ux.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(String title) {
        ((TextView) itemView).setText(title);
    }
}
