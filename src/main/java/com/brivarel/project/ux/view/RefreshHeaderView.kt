/*
 * A pull-down-to-refresh header for SmartRefreshLayout, built from view_refresh_header, with an
 * arrow, a progress spinner and a label. onStateChanged swaps these as the layout moves between
 * refresh states. startArrowAnimation turns the arrow and records its direction in
 * mArrowOrientation. The refreshing branch resets that flag along with the animation. Callers can
 * replace the three labels by setting the string id properties, while a value of 0 keeps the
 * built-in text. The other RefreshHeader callbacks only log or do nothing, and onFinish asks for a
 * fixed 500 ms pause before the header collapses.
 */
package com.brivarel.project.ux.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.RotateAnimation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.brivarel.project.R
import com.brivarel.project.common.log.AppLog
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle

class RefreshHeaderView : LinearLayout, RefreshHeader {

    /**
     * Log tag used by onStartAnimator, onFinish and onStateChanged.
     */
    private val TAG = RefreshHeaderView::class.java.simpleName

    companion object {
        private const val ARROW_UP = "arrow_up"
        private const val ARROW_DOWN = "arrow_down"
    }

    /**
     * Holds up or down. It starts as up while no rotation is applied, so the first
     * PullDownToRefresh plays no animation.
     */
    private var mArrowOrientation = ARROW_UP

    /**
     * Label overrides are read each time their state is entered, so a change shows from the next
     * state change on. 0, the default, selects pull_down_to_refresh, release_to_refresh and
     * refresh_released respectively.
     */
    var pullToRefreshStrId = 0
    var releaseRefreshingStrId = 0
    var refreshingStrId = 0

    // for java
    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        // Inflates the layout with attach = true, so this view's findViewById finds iv_refresh,
        // pb_refresh and tv_refresh.
        LayoutInflater.from(context).inflate(R.layout.view_refresh_header, this, true)
    }

    override fun getView(): View = this

    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    // Call when the interior View changes offset、percent、state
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

    // Start the releasing animation
    override fun onStartAnimator(
        refreshLayout: RefreshLayout,
        height: Int,
        maxDragHeight: Int
    ) {
        // Only logs the header height and the maximum drag height; no animation starts here.
        AppLog.d(TAG, "onStartAnimator height = " + height + ", maxDragHeight = " + maxDragHeight)
    }

    // Finished, the return value: the delayed time before shrinking
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Logs the outcome; the same 500 ms delay is returned whether success is true or false.
        AppLog.d(TAG, "onFinish success = $success")
        return 500
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        AppLog.d(TAG, "onStateChanged newState = " + newState)
        // States without a branch here leave the views as the last branch set them; a view missing
        // from the layout is skipped by ?.let.
        when (newState) {
            RefreshState.PullDownToRefresh -> {
                // "pull down to refresh"
                findViewById<ImageView>(R.id.iv_refresh)?.let {
                    it.visibility = View.VISIBLE
                }
                findViewById<ProgressBar>(R.id.pb_refresh)?.let {
                    it.visibility = View.GONE
                }
                findViewById<TextView>(R.id.tv_refresh)?.let {
                    // Uses pullToRefreshStrId unless it is 0; for example, 0 shows
                    // pull_down_to_refresh.
                    it.setText(if (pullToRefreshStrId == 0) R.string.pull_down_to_refresh else pullToRefreshStrId)
                }
                // Turns the arrow only if it was last turned down, as after dragging back from
                // ReleaseToRefresh; it then rotates from 0° to -180°.
                startArrowAnimation(true)
            }

            RefreshState.ReleaseToRefresh -> {
                // "release refresh immediately"
                findViewById<ImageView>(R.id.iv_refresh)?.let {
                    it.visibility = View.VISIBLE
                }
                findViewById<ProgressBar>(R.id.pb_refresh)?.let {
                    it.visibility = View.GONE
                }
                findViewById<TextView>(R.id.tv_refresh)?.let {
                    // Applies the same override rule, with releaseRefreshingStrId falling back to
                    // release_to_refresh.
                    it.setText(if (releaseRefreshingStrId == 0) R.string.release_to_refresh else releaseRefreshingStrId)
                }
                // Moves the flag from up to down and rotates the arrow from -180° to 0° over 100
                // ms. A repeat while already down returns early.
                startArrowAnimation(false)
            }

            // Hides the arrow and shows the spinner, with refreshingStrId or refresh_released as
            // the label.
            RefreshState.RefreshReleased, RefreshState.Refreshing -> {
                // "release refresh" or "refreshing"
                findViewById<ImageView>(R.id.iv_refresh)?.let {
                    it.visibility = View.GONE
                }
                // Drops the angle that fillAfter kept, so the hidden arrow is back to its
                // unrotated image.
                findViewById<ImageView>(R.id.iv_refresh)?.let {
                    it.clearAnimation()
                }
                // Resetting the flag with clearAnimation keeps it in step with the unrotated
                // arrow, so the next pull starts without a turn.
                mArrowOrientation = ARROW_UP
                findViewById<ProgressBar>(R.id.pb_refresh)?.let {
                    it.visibility = View.VISIBLE
                }
                findViewById<TextView>(R.id.tv_refresh)?.let {
                    it.setText(if (refreshingStrId == 0) R.string.refresh_released else refreshingStrId)
                }
            }
        }
    }

    /**
     * Rotates iv_refresh about its own centre toward the requested direction and records that
     * direction. A request for the direction already recorded returns at once, so callbacks
     * repeated within one state do not restart the turn.
     */
    private fun startArrowAnimation(isArrowUp: Boolean) {
        if (isArrowUp && mArrowOrientation == ARROW_UP) return
        if (!isArrowUp && mArrowOrientation == ARROW_DOWN) return

        val animation: RotateAnimation
        if (isArrowUp) {
            mArrowOrientation = ARROW_UP
            animation = RotateAnimation(0.0F, -180.0F, RotateAnimation.RELATIVE_TO_SELF,
                0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F)
            animation.duration = 100
            animation.interpolator = LinearInterpolator()
            // fillAfter keeps the arrow at the end angle once the 100 ms linear turn ends.
            animation.fillAfter = true
        } else {
            mArrowOrientation = ARROW_DOWN
            // The reverse sweep, from -180° to 0°, with the same duration, pivot and fillAfter.
            animation = RotateAnimation(-180.0F, 0.0F, RotateAnimation.RELATIVE_TO_SELF,
                0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F)
            animation.duration = 100
            animation.interpolator = LinearInterpolator()
            animation.fillAfter = true
        }

        // The flag is set before this lookup, so it changes even if iv_refresh is missing and
        // nothing rotates.
        findViewById<ImageView>(R.id.iv_refresh)?.let {
            it.startAnimation(animation)
        }
    }

    override fun setPrimaryColors(vararg colors: Int) {
        // no op
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // no op
    }

}
