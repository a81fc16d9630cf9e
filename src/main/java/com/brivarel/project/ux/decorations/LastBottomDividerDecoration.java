/*
 * Adds bottom spacing under the last adapter item of a RecyclerView, so the list ends with a gap
 * of dividerHeight pixels while every other item keeps the base offsets.
 */
package com.brivarel.project.ux.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LastBottomDividerDecoration extends RecyclerView.ItemDecoration {

    private int dividerHeight;

    public LastBottomDividerDecoration(int dividerHeight){
        this.dividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildAdapterPosition(view);
        // The item count is read on every call, so with 10 items only position 9 gets the gap, and
        // after an append the gap moves once offsets are recomputed.
        if(itemPosition == parent.getAdapter().getItemCount()-1){
            outRect.bottom = dividerHeight;
        }

    }


}
