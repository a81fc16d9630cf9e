/*
 * Makes a FrameLayout the user can drag downward from a top touch zone; it then either animates
 * fully away or springs back. onInterceptTouchEvent records the down position and takes the
 * gesture once movement passes the touch slop. onTouchEvent then scrolls the content between
 * mTopBoarder and mBottomBorder. On release it chooses success or fail and starts a Scroller
 * animation, which computeScroll plays frame by frame. forbidDrawDown is set after a success and
 * cleared by reset; while set, all touches go back to FrameLayout.
 */
package com.brivarel.audioChatroom.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.Scroller
import com.blankj.utilcode.util.ConvertUtils

class ScrollerFrameLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    private val mScroller: Scroller
    private var mTopBoarder = 0 //移动距离的上边界（绝对0）
    private var mBottomBorder = 0 //下边界 (绝对0)
    //如果手指在屏幕上松开的移动的距离大于最小距离，则松开下拉对外界有效果 （绝对值）
    private var mMinimumScrollDistance: Int = ConvertUtils.dp2px(150F)
    /**
     * 手指是否在最高区
     */
    private var canIntercept = false
    //最高区高度（px）
    private var mValidTouchDownTopInstance = ConvertUtils.dp2px(150F)

    //手指按下时， 手指的Y坐标 （绝对0）
    private var mYDown = 0f
    //手指上一次移动的Y坐标 （绝对0）
    private var mYLastMove = 0f
    //手指移动过程中当前的Y坐标 （绝对0）
    private var mYMove = 0f

    private val mTouchSlop: Int

    var forbidDrawDown = false

    //滑动开始和成功或失败的回调
    interface OnSwitchListener {
        fun onSwitchStart()
        fun onSwitchSuccess()
        fun onSwitchFail()
    }

    var listener: OnSwitchListener? = null

    init {
        //初始化Scroller对象
        mScroller = Scroller(context)
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
        mScroller.duration
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        //初始化上边界，相对绝对0的值，所以做一点减法。
        if (changed) {
            // Equals minus the height. For example, a 1000 px tall view gives -1000, so scrollY
            // may range from -1000 (content pushed fully down) to 0.
            mTopBoarder = top - bottom
        }
    }

    /**
     * 父视图拦截手势的地方
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if(forbidDrawDown){
            return super.onInterceptTouchEvent(ev)
        }
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                mYDown = ev.rawY
                mYLastMove = ev.rawY
                // ev.y is relative to this view, so only a touch within the top 150 dp can start a
                // pull.
                canIntercept = ev.y < mValidTouchDownTopInstance
            }
            MotionEvent.ACTION_MOVE -> {
                if(canIntercept){
                    mYMove = ev.rawY
                    // Takes the absolute value, so an upward move past the slop is intercepted
                    // too.
                    val diff: Float = Math.abs(mYMove - mYDown)
                    mYLastMove = mYMove

                    //滑动距离小于阈值时视为手的抖动，不拦截
                    return diff > mTouchSlop
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if(forbidDrawDown){
            return super.onTouchEvent(event)
        }
        when (event?.action) {
            MotionEvent.ACTION_MOVE -> {
                mYMove = event.rawY
                //scrollBy() 与 scrollTo() 区别是前者相对于上次滑动位置进行相对滑动
                val dis_y = (mYLastMove - mYMove)
                // A finger moving down makes dis_y negative and lowers scrollY, pushing the
                // content down. For example, last 300 and now 320 give dis_y -20, and scrollY goes
                // from 0 to -20. Past either border the view is pinned at that border.
                if (scrollY  + dis_y < mTopBoarder) {
                    scrollTo(0, mTopBoarder)
                    return true

                } else if (scrollY + dis_y > mBottomBorder) {
                    scrollTo(0, mBottomBorder)
                    return true
                }
                scrollBy(0, dis_y.toInt())
                mYLastMove = mYMove
                return true
            }

            MotionEvent.ACTION_UP -> {
                // -scrollY is how far the content is pulled down. Beyond 150 dp it animates the
                // rest of the way to mTopBoarder over 500 ms and locks further drags; otherwise it
                // animates back to 0.
                if (-scrollY > mMinimumScrollDistance) {
                    //时长写死为500
                    mScroller.startScroll(0, scrollY, 0,
                        mTopBoarder - scrollY, 500)
                    listener?.onSwitchSuccess()
                    forbidDrawDown = true
                } else {
                    mScroller.startScroll(0, scrollY, 0,
                        -scrollY, 500)
                    listener?.onSwitchFail()
                }
                invalidate()
                return true
            }
            MotionEvent.ACTION_DOWN -> {
                // Reached when no child consumed the down. Returning true only inside the top zone
                // lets this view receive the moves that follow.
                return if(event.y < mValidTouchDownTopInstance){
                    listener?.onSwitchStart()
                    true
                }else{
                    false
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                mScroller.startScroll(0, scrollY, 0,
                    -scrollY, 500)
                listener?.onSwitchFail()
                invalidate()
            }
        }
        return super.onTouchEvent(event)
    }
    override fun computeScroll() {
        // Each frame moves to the Scroller's current position and invalidates to request the next
        // frame, until the animation ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.currX, mScroller.currY)
            invalidate()
        }
    }

    /**
     * Animates back to scrollY 0 over 800 ms, reports failure and lets dragging start again.
     */
    fun reset(){
        //时长写死为800
        mScroller.startScroll(0, scrollY, 0,
            -scrollY, 800)
        listener?.onSwitchFail()
        invalidate()
        forbidDrawDown = false
    }
}
