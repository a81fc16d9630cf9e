/*
 * A SmartRefreshLayout footer with no content of its own: it inflates nothing, and it ignores
 * every drag, animation and state callback. The layout reaches it only through the RefreshFooter
 * methods, and the only values it returns are fixed ones: itself as the view, the Translate
 * spinner style, no horizontal drag, no no-more-data display and no delay when loading finishes.
 * @JvmOverloads gives Java callers the one-, two- and three-argument constructors.
 */
package com.brivarel.project.ux.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle

class EmptyLoadFooterView : LinearLayout, RefreshFooter {

    // for java
    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr)

    /**
     * The layout places the footer itself; because nothing is inflated, this is an empty
     * LinearLayout.
     */
    override fun getView(): View = this

    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        // no op
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        // no op
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onHorizontalDrag(
        percentX: Float,
        offsetX: Int,
        offsetMax: Int
    ) {
        // no op
    }

    override fun onStartAnimator(
        refreshLayout: RefreshLayout,
        height: Int,
        maxDragHeight: Int
    ) {
        // no op
    }

    /**
     * Returns 0 ms whether success is true or false, so the layout does not wait before the footer
     * collapses.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int = 0

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // no op
    }

    /**
     * Returns false to report that this footer has no no-more-data display; the argument is
     * ignored.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean = false

    override fun setPrimaryColors(vararg colors: Int) {
        // no op
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // no op
    }

}
