/*
 * Turns a drag on this layout into listener callbacks without moving the layout itself, so the
 * listener decides how to respond. When allowDrag is false, all touches get FrameLayout's default
 * handling. DOWN records the touch point and MOVE reports the offset from it. UP chooses release
 * or reset from how far the finger went down and where the grandparent view sits. beginDrag is
 * cleared at the end of each gesture.
 */
package com.brivarel.project.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import com.brivarel.project.utils.ViewUtils

class SwitchSpaceLayout : FrameLayout {
    private var oldX: Float = 0.toFloat()
    private var pressCount: Int = 0
    private var oldTop: Float = 0.toFloat()
    private var oldY: Float = 0.toFloat()
    var beginDrag: Boolean = false
    var allowDrag:Boolean = true
    var dragViewListener: DragViewListener? = null

    protected fun dp2px(dp: Float): Float {
        return Math.round(context.resources.displayMetrics.densityDpi / 160 * dp).toFloat()
    }

    constructor(context: Context) : this(context, null) {
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        isFocusableInTouchMode = true
        // Being clickable makes super.onTouchEvent return true, so MOVE and UP keep arriving.
        isClickable = true
        isFocusable = true
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!allowDrag){
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressCount++
                oldX = event.x
                oldY = event.y
                oldTop = y
            }
            MotionEvent.ACTION_MOVE -> {
                pressCount++
                if (!beginDrag) {
                    if (null != dragViewListener) {
                        dragViewListener!!.onBeginDrag()
                    }
                    beginDrag = true
                }
                // This is the offset of the current touch from the DOWN point, in this view's
                // coordinates.
                var rawX: Float = event.x - oldX
                val rawY:Float = event.y - oldY
                Log.d("qqq", "${event.y} $rawY")
                if (null != dragViewListener) {
                    dragViewListener!!.onDragViewDragged(x, y, rawX, rawY)
                }
            }
            MotionEvent.ACTION_UP -> {
                // Release needs a drag of more than 200px downward and the grandparent's y past a
                // third of the screen. On a 1920px screen that limit is 640; anything less resets.
                // The grandparent must be a View or the cast throws.
                if (event.y > 0 && event.y-oldY > 200 && (parent.parent as View).y > ViewUtils.getScreenHeight(context)/3f)
                {
                    if (null != dragViewListener) {
                        dragViewListener!!.onDragViewRelease()
                    }
                }else{
                    if (null != dragViewListener) {
                        dragViewListener!!.onDragViewReset()
                    }
                }
                pressCount = 0
                beginDrag = false
            }
            // A cancelled gesture always resets, whether or not dragging had begun.
            MotionEvent.ACTION_CANCEL -> {
                dragViewListener?.onDragViewReset()
                pressCount = 0
                beginDrag = false
            }
        }
        return super.onTouchEvent(event)
    }

    interface DragViewListener {
        fun onBeginDrag()

        fun onDragViewDragged(x: Float, y: Float, distanceX: Float, distanceY: Float)

        fun onDragViewRelease()

        fun onDragViewReset()
    }

}
