/*
 * Attaches to a FrameLayout child of a CoordinatorLayout, records the child's layout params on
 * each layout pass, and logs nested pre-scroll deltas and touch coordinates while leaving
 * scrolling to the default behavior.
 */
package com.brivarel.project.ux.behaviors

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.brivarel.project.common.log.AppLog

class HomeBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<FrameLayout>(context, attrs) {
    private var layoutParams: ViewGroup.LayoutParams? = null

    override fun onLayoutChild(parent: CoordinatorLayout, child: FrameLayout, layoutDirection: Int): Boolean {
        // Overwritten on every layout pass, so it always holds the params from the most recent
        // layout.
        layoutParams = child.layoutParams
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: FrameLayout, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        AppLog.e("dx:$dx，dy:$dy")
    }

    // 触摸事件
    override fun onTouchEvent(parent: CoordinatorLayout, child: FrameLayout, ev: MotionEvent): Boolean {
        AppLog.e("dx:${ev.x}，dy:${ev.y}")
        // Returning true reports every touch event delivered here as handled.
        return true
    }

}
