package com.brivarel.project.ux.recyclerview.fixed

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * GridLayoutManager that survives the IndexOutOfBoundsException the RecyclerView throws when the
 * adapter's data changes during a layout pass.
 */
open class GridLayoutManagerCompat(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("LayoutManagerCompat", "onLayoutChildren: $e")
        }
    }
}
