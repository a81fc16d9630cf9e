/*
 * Lets the user drag this layout around inside its parent, and reports a tap when the touch ends
 * close to where it started. A DOWN event records the touch point and the starting left and top.
 * Each MOVE then shifts the view with layout(), clamped to the parent and the screen. UP chooses
 * between the click listener and the release callback. pressCount and beginDrag carry state across
 * one gesture and are cleared on UP or CANCEL.
 */
package com.brivarel.project.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.brivarel.project.utils.ViewUtils

/**
 * 用于支持拖动功能的ViewGroup
 * 当布局之后需要拖动时，需要用该ViewGroup包裹
 */
class DragLayout : FrameLayout {

    /**
     * oldX and oldY hold the DOWN touch point in the view's own coordinates.
     */
    private var oldX: Float = 0.toFloat()
    var contentWidth: Int = 0
    /**
     * Counts the DOWN event plus every MOVE, so a value of 1 at UP means the finger never moved.
     */
    private var pressCount: Int = 0
    /**
     * The layout position at DOWN, which UP compares against to tell a tap from a drag.
     */
    private var oldTop: Float = 0.toFloat()
    private var oldLeft: Float = 0.toFloat()
    var beginDrag: Boolean = false
    private var oldY: Float = 0.toFloat()

    var onDragViewClickListener: OnDragViewClickListener? = null
    var dragViewListener: DragViewListener? = null

    constructor(context: Context) : this(context, null) {
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        isFocusableInTouchMode = true
        // Being clickable makes super.onTouchEvent return true on DOWN, so the rest of the gesture
        // reaches this view.
        isClickable = true
        isFocusable = true
    }

    protected fun dp2px(dp: Float): Float {
        // densityDpi / 160f is the scale factor; at 480 dpi the factor is 3, so 50dp gives 150px.
        return Math.round(context.resources.displayMetrics.densityDpi / 160f * dp).toFloat()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressCount++
                oldX = event.x
                oldY = event.y
                oldLeft = left.toFloat()
                oldTop = top.toFloat()
                return super.onTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {
                pressCount++
                if (!beginDrag) {
                    dragViewListener?.onBeginDrag()
                    beginDrag = true
                }
                // layout() moves the view under the finger, so this local offset acts as the step
                // since the last applied move.
                var rawX: Float = event.x - oldX
                val rawY:Float = event.y - oldY
                // This is called on every MOVE, even when the 5px threshold below skips the move.
                dragViewListener?.onDragViewDragged(x, y, rawX, rawY)
                if (Math.abs(rawX) >= 5 || Math.abs(rawY) >= 5) {
                    var newLeft: Int = (left + rawX).toInt()
                    var newTop: Int = (top + rawY).toInt()
                    var newRight: Int = newLeft + width
                    var newBottom: Int = height + newTop
                    // Example: parent 1080 wide, view 200 wide, newLeft 950 gives newRight 1150,
                    // so the view is pinned at 880..1080.
                    if (newLeft > 0) {
                        if (newRight > (parent as ViewGroup).width) {
                            newRight = (parent as ViewGroup).width
                            newLeft = (parent as ViewGroup).width - width
                        }
                    } else {
                        newLeft = 0
                        newRight = width
                    }
                    if (newTop <= 0) {
                        newBottom = height
                        newTop = 0
                    } else if (newBottom > (parent as ViewGroup).height) {
                        newBottom = (parent as ViewGroup).height
                        newTop = (parent as ViewGroup).height - height
                    }
                    // This also caps the bottom at the screen height, after the parent clamp.
                    if (newBottom > ViewUtils.getScreenHeight(context)) {
                        newTop = ViewUtils.getScreenHeight(context) - height
                        newBottom = newTop + height
                    }
                    layout(newLeft, newTop, newRight, newBottom)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                if (beginDrag) {
                    dragViewListener?.onDragViewRelease()
                }
                pressCount = 0
                beginDrag = false
            }
            MotionEvent.ACTION_UP -> {
                // Example: ending 30px right and 10px down of the start counts as a click, because
                // both are under 40.
                if (pressCount == 1 || (Math.abs(left - oldLeft) < 40.0f && Math.abs(top - oldTop) < 40.0f)) {
                    onDragViewClickListener?.onDragViewClick(this)
                } else {
                    dragViewListener?.onDragViewRelease()
                }
                pressCount = 0
                beginDrag = false
                // This is filled lazily from the first child's width on the first UP, and stays 0
                // with no child.
                if (contentWidth == 0) {
                    contentWidth = if (getChildAt(0) == null) 0 else getChildAt(0).width
                }
                // Setting y moves the view by translation when it ends up under the status bar.
                if (y < ViewUtils.getStatusBarHeight(context)) {
                    y = ViewUtils.getActionBarHeight(context) + dp2px(50.0f)
                }
            }
        }
        // Consuming every event keeps MOVE and UP events coming to this view.
        return true
    }

    interface OnDragViewClickListener {
        fun onDragViewClick(view: View)
    }

    interface DragViewListener {
        fun onBeginDrag()

        fun onDragViewDragged(x: Float, y: Float, distanceX: Float, distanceY: Float)

        fun onDragViewRelease()
    }
}
