/*
 * Row with an empty, bare View, for message types the chat list does not display.
 */
package com.brivarel.project.chat.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class IngoreViewHolder extends RecyclerView.ViewHolder {
    public IngoreViewHolder(Context context) {
        super(new View(context));
    }
}
