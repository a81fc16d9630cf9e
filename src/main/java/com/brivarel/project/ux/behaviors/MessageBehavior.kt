/*
 * Moves a FrameLayout child of a CoordinatorLayout one full parent width to the right on each
 * layout pass, so it is drawn beside the parent's visible area, and otherwise defers measuring,
 * layout and dependencies to the default behavior while logging them.
 */
package com.brivarel.project.ux.behaviors

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.brivarel.project.common.log.AppLog

class MessageBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<FrameLayout>(context, attrs) {

    private var viewOffsetHelper: ViewOffsetHelper? = null

    override fun onLayoutChild(parent: CoordinatorLayout, child: FrameLayout, layoutDirection: Int): Boolean {
        AppLog.e("parentWidth:${parent.width},childWidth:${child.width}")
        // Translation shifts only where the child is drawn, not its layout bounds: with a parent
        // 1080 px wide, the child is drawn 1080 px right of its laid-out position.
        child.translationX = parent.width.toFloat()
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: FrameLayout, dependency: View): Boolean {
        AppLog.e("MessageBehavior layoutDependsOn")
        // The default behavior returns false, so this child depends on no sibling.
        return super.layoutDependsOn(parent, child, dependency)
    }

    override fun onMeasureChild(parent: CoordinatorLayout, child: FrameLayout, parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int): Boolean {

        return super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed)

    }

}
