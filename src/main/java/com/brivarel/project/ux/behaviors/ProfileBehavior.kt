/*
 * Moves a FrameLayout child of a CoordinatorLayout one full parent width to the left on each
 * layout pass, mirroring the rightward shift of the message pane, and otherwise leaves measuring,
 * layout and dependencies to the default behavior.
 */
package com.brivarel.project.ux.behaviors

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.brivarel.project.common.log.AppLog

class ProfileBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<FrameLayout>(context, attrs) {


    override fun onLayoutChild(parent: CoordinatorLayout, child: FrameLayout, layoutDirection: Int): Boolean {
        AppLog.e("parentWidth:${parent.width},childWidth:${child.width}")
        // With a parent 1080 px wide, translationX becomes -1080, so the child is drawn entirely
        // left of the parent's visible area while its layout bounds stay unchanged.
        child.translationX = -parent.width.toFloat()
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    override fun onMeasureChild(parent: CoordinatorLayout, child: FrameLayout, parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int): Boolean {
        return super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed)
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: FrameLayout, dependency: View): Boolean {
        AppLog.e("MessageBehavior layoutDependsOn")
        return super.layoutDependsOn(parent, child, dependency)
    }
}
