/*
 * Widens the edge zone from which a DrawerLayout drawer can be dragged open. Reflection reaches
 * the layout's private left or right ViewDragHelper and its private edge-size field, then writes a
 * new size derived from the screen width. Both methods follow the same steps and differ only in
 * which dragger field they read.
 */
package com.brivarel.project.ux.components

import androidx.customview.widget.ViewDragHelper
import androidx.drawerlayout.widget.DrawerLayout

import com.brivarel.project.common.utils.DisplayUtils

/**
 * <p/>
 * 拟改变DrawerLayout的拖拽大小
 *
 */

object DrawerLayoutHelper {

    fun setLeftDraggerSize(drawerLayout: DrawerLayout, leftDragSize: Float) {
        try {
            // The field name must match the DrawerLayout implementation in use; a missing field
            // raises NoSuchFieldException, which the catch below prints.
            val mLeftDragger = drawerLayout.javaClass.getDeclaredField("mLeftDragger") ?: return
            mLeftDragger.isAccessible = true
            val leftDragger = mLeftDragger.get(drawerLayout) as ViewDragHelper
            val mEdgeSize = leftDragger.javaClass.getDeclaredField("mEdgeSize")
            mEdgeSize.isAccessible = true
            // The edge size only grows: with a 1080 px screen and leftDragSize 0.3 the candidate
            // is 324 px, replacing a current 40 px, while a fraction of 0.02 gives 21 px, and 40
            // px is kept.
            mEdgeSize.setInt(leftDragger, Math.max(
                    mEdgeSize.getInt(leftDragger),
                    (DisplayUtils.getScreenWidth(drawerLayout.context) * leftDragSize).toInt()
            ))
        } catch (e: NoSuchFieldException) {
            // Only these three reflection failures are caught and printed; any other exception,
            // such as a failed cast, propagates to the caller.
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * Same steps as the left-side method, applied to the right-edge dragger.
     */
    fun setRightDraggerSize(drawerLayout: DrawerLayout, rightDragSize: Float) {
        try {
            val mRightDragger = drawerLayout.javaClass.getDeclaredField("mRightDragger") ?: return
            mRightDragger.isAccessible = true
            val rightDragger = mRightDragger.get(drawerLayout) as ViewDragHelper
            val mEdgeSize = rightDragger.javaClass.getDeclaredField("mEdgeSize")
            mEdgeSize.isAccessible = true
            mEdgeSize.setInt(rightDragger, Math.max(
                    mEdgeSize.getInt(rightDragger),
                    (DisplayUtils.getScreenWidth(drawerLayout.context) * rightDragSize).toInt()
            ))
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }
}
