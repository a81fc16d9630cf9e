/*
 * Widens the edge zone from which a DrawerLayout's left or right drawer can be swiped open. It
 * does this by reflecting into the layout's private ViewDragHelper and its mEdgeSize field. Both
 * methods follow the same steps for their own side, and neither ever shrinks the zone: the new
 * size is the larger of the current edge size and a fraction of the screen width.
 */
package com.brivarel.project.ux.component

import androidx.customview.widget.ViewDragHelper
import androidx.drawerlayout.widget.DrawerLayout
import com.brivarel.project.common.utils.DisplayUtils
import kotlin.math.max

object DrawerLayoutHelper {

  fun setLeftDraggerSize(drawerLayout: DrawerLayout, leftDragSize: Float) {
    try {
      val leftDraggerField = drawerLayout.javaClass.getDeclaredField("mLeftDragger") ?: return
      leftDraggerField.isAccessible = true
      val leftDragger = leftDraggerField.get(drawerLayout) as ViewDragHelper
      val edgeSizeField = leftDragger.javaClass.getDeclaredField("mEdgeSize")
      edgeSizeField.isAccessible = true
      // Example: on a screen 1080 px wide with leftDragSize 0.3, the target is 324 px. If
      // mEdgeSize is already larger, it is kept. The product is truncated by toInt.
      edgeSizeField.setInt(
        leftDragger,
        max(
          edgeSizeField.getInt(leftDragger),
          (DisplayUtils.getScreenWidth(drawerLayout.context) * leftDragSize).toInt()
        )
      )
    } catch (e: NoSuchFieldException) {
      // Reflection failures are only printed, and the edge size is left as it was.
      e.printStackTrace()
    } catch (e: IllegalArgumentException) {
      e.printStackTrace()
    } catch (e: IllegalAccessException) {
      e.printStackTrace()
    }
  }

  fun setRightDraggerSize(drawerLayout: DrawerLayout, rightDragSize: Float) {
    try {
      val rightDraggerField = drawerLayout.javaClass.getDeclaredField("mRightDragger") ?: return
      rightDraggerField.isAccessible = true
      val rightDragger = rightDraggerField.get(drawerLayout) as ViewDragHelper
      val edgeSizeField = rightDragger.javaClass.getDeclaredField("mEdgeSize")
      edgeSizeField.isAccessible = true
      edgeSizeField.setInt(
        rightDragger,
        max(
          edgeSizeField.getInt(rightDragger),
          (DisplayUtils.getScreenWidth(drawerLayout.context) * rightDragSize).toInt()
        )
      )
    } catch (e: NoSuchFieldException) {
      // Same handling as the left side: the error is printed and the right edge size is left as it
      // was.
      e.printStackTrace()
    } catch (e: IllegalArgumentException) {
      e.printStackTrace()
    } catch (e: IllegalAccessException) {
      e.printStackTrace()
    }
  }
}
