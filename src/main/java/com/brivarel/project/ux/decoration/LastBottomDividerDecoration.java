/*
 * Adds bottom spacing to only the last adapter item of a RecyclerView, leaving every other item
 * with the default offsets.
 */
package com.brivarel.project.ux.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LastBottomDividerDecoration  extends RecyclerView.ItemDecoration {

    private int dividerHeight;

    public LastBottomDividerDecoration(int dividerHeight){
        this.dividerHeight = dividerHeight;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call zeroes all four offsets, so only the last item's bottom is changed below.
        super.getItemOffsets(outRect, view, parent, state);

        //给最后一项 底部撑开距离
        int itemPosition = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With 10 items, only position 9 gets a bottom offset of dividerHeight pixels.
        if(itemPosition == adapter.getItemCount() - 1){
            outRect.bottom = dividerHeight;
        }
    }
}
