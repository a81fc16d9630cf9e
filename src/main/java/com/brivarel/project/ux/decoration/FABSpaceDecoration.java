/*
 * Adds setSpace pixels of bottom offset under each item of a RecyclerView, on top of the default
 * offsets.
 */
package com.brivarel.project.ux.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap of the given height below every item.
 */
public class FABSpaceDecoration extends RecyclerView.ItemDecoration {

    /**
     * Stays 0 until setSpace is called, and is read again on each layout pass.
     */
    private int space;

    public void setSpace(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = space;
    }
}
