/*
 * A pull-up-to-load footer for SmartRefreshLayout, built from view_load_footer, with an arrow, a
 * progress spinner and a label. As the layout reports load states, onStateChanged swaps which of
 * these is shown. Pulling shows the arrow, crossing the release point turns it, and loading hides
 * it in favour of the spinner. startArrowAnimation records the arrow's direction in
 * mArrowOrientation so that a repeated state does not replay the turn. The loading branch resets
 * both the flag and the animation. The other callbacks do nothing, except onFinish, which asks for
 * a 500 ms pause before the footer collapses.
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
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle

class LoadFooterView : LinearLayout, RefreshFooter {

    /**
     * Log tag, the class's simple name.
     */
    private val TAG = LoadFooterView::class.java.simpleName

    /**
     * Direction markers; mArrowOrientation only ever holds one of these two, and the checks
     * compare them with ==, which compares string content.
     */
    companion object {
        private const val ARROW_UP = "arrow_up"
        private const val ARROW_DOWN = "arrow_down"
    }

    /**
     * Direction the arrow was last turned to. It starts as up while no rotation is applied, so the
     * first PullUpToLoad plays no animation.
     */
    private var mArrowOrientation = ARROW_UP

    // for java
    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        // Inflates the layout with attach = true, so the ids looked up in onStateChanged are
        // children of this view.
        LayoutInflater.from(context).inflate(R.layout.view_load_footer, this, true)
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
        // no op
    }

    // Finished, the return value: the delayed time before shrinking
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int = 500

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        AppLog.d(TAG, "onStateChanged newState = " + newState)
        // States without a branch here leave the arrow, spinner and label as the last branch set
        // them.
        when (newState) {
            // Each lookup goes through ?.let, so an id missing from the layout is skipped instead
            // of failing.
            RefreshState.PullUpToLoad -> {
                // "pull the upper limit to load immediately"
                findViewById<ImageView>(R.id.iv_load_more)?.let {
                    it.visibility = View.VISIBLE
                }
                findViewById<ProgressBar>(R.id.pb_load_more)?.let {
                    it.visibility = View.GONE
                }
                findViewById<TextView>(R.id.tv_load_more)?.let {
                    it.setText(R.string.pull_up_to_load)
                }
                // Turns the arrow only if it was last turned down, for example when the user drags
                // back from ReleaseToLoad; it then rotates from 0° to -180°.
                startArrowAnimation(true)
            }

            RefreshState.ReleaseToLoad -> {
                // "release to load immediately"
                findViewById<ImageView>(R.id.iv_load_more)?.let {
                    it.visibility = View.VISIBLE
                }
                findViewById<ProgressBar>(R.id.pb_load_more)?.let {
                    it.visibility = View.GONE
                }
                findViewById<TextView>(R.id.tv_load_more)?.let {
                    it.setText(R.string.release_to_load)
                }
                // Moves the flag from up to down and rotates the arrow from -180° to 0° in 100 ms.
                // A second ReleaseToLoad in a row returns early.
                startArrowAnimation(false)
            }

            RefreshState.LoadReleased, RefreshState.Loading -> {
                // "release load" or "loading"
                findViewById<ImageView>(R.id.iv_load_more)?.let {
                    it.visibility = View.GONE
                }
                // Clearing the animation drops the angle that fillAfter kept, so the arrow returns
                // to its unrotated image.
                findViewById<ImageView>(R.id.iv_load_more)?.let {
                    it.clearAnimation()
                }
                // Resetting the flag together with clearAnimation keeps it matching the unrotated
                // arrow, so the next pull starts without a turn.
                mArrowOrientation = ARROW_UP
                findViewById<ProgressBar>(R.id.pb_load_more)?.let {
                    it.visibility = View.VISIBLE
                }
                findViewById<TextView>(R.id.tv_load_more)?.let {
                    it.setText(R.string.load_released)
                }
            }
        }
    }

    /**
     * Rotates iv_load_more about its own centre toward the requested direction and records that
     * direction. A request for the direction already recorded returns at once, so repeated
     * callbacks in one state do not restart the turn.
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
            // fillAfter holds the end angle after the 100 ms linear turn, so the arrow does not
            // snap back.
            animation.fillAfter = true
        } else {
            mArrowOrientation = ARROW_DOWN
            animation = RotateAnimation(-180.0F, 0.0F, RotateAnimation.RELATIVE_TO_SELF,
                0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F)
            animation.duration = 100
            animation.interpolator = LinearInterpolator()
            animation.fillAfter = true
        }

        // The flag is already updated at this point, so it changes even when iv_load_more is
        // absent and nothing rotates.
        findViewById<ImageView>(R.id.iv_load_more)?.let {
            it.startAnimation(animation)
        }
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean = false

    override fun setPrimaryColors(vararg colors: Int) {
        // no op
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // no op
    }

}
