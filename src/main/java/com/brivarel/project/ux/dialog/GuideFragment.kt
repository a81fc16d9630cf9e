/*
 * A full-screen guide overlay with no dimming, which plays looping property animations chosen by a
 * type value and closes when tapped. The type can be set before or after the view exists: setType
 * stores it and, once the binding is present, rebinds and restarts the animations, and initView
 * applies the stored value when the view is created. Every started AnimatorSet goes into one
 * shared list, so that executeAnimation and onDestroyView can cancel them. Type 0 pulses the
 * circle, and any other value moves the hand and fades the rectangle.
 */
package com.brivarel.project.ux.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brivarel.project.Boss7Application
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.databinding.FragmentGuideBinding

class GuideFragment : DialogFragmentBase() {
    /**
     * Type 0 selects the circle pulse, and any other value selects the hand and rectangle
     * animations.
     */
    private var type = 0
    private var mDataBinding: FragmentGuideBinding? = null
    /**
     * Every set here repeats forever through its infinite children, so it keeps running until it
     * is cancelled from this list.
     */
    private val animators = mutableListOf<AnimatorSet>()
    /**
     * This can be called before onCreateView. The binding is null then, so only the field is
     * stored, each startAnimation call returns on its null view, and initView applies the type
     * later.
     */
    fun setType(type: Int) {
        this.type = type
        mDataBinding?.setType(type)
        mDataBinding?.executePendingBindings()
        // Each call stops the animators already running before starting new ones.
        executeAnimation()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A dim amount of zero leaves the content behind the overlay fully visible.
        setDimAmount(0.0f)
    }

    override fun fullScreen(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDataBinding = FragmentGuideBinding.inflate(inflater)
        initView()
        return mDataBinding!!.getRoot()
    }

    private fun initView() {
        mDataBinding?.setType(type)
        mDataBinding?.executePendingBindings()
        // A tap anywhere on the root view dismisses the guide.
        mDataBinding?.getRoot()?.setOnClickListener { dismiss() }

        executeAnimation()
    }

    private fun cancelAnimations() {
        animators.forEach { it.cancel() }
        // Clearing the list keeps it from growing across repeated setType calls and avoids
        // cancelling finished sets a second time.
        animators.clear()
    }

    private fun executeAnimation() {
        cancelAnimations()
        when (type) {
            0 -> startAnimation1(mDataBinding?.ivCircle)
            else -> {
                // Only clears view animations; the ObjectAnimators of startAnimation1 were
                // cancelled above.
                mDataBinding?.ivCircle?.clearAnimation()
                startAnimation2(mDataBinding?.ivHand)
                startAnimation3(mDataBinding?.ivRectangle)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cancelAnimations()

        // clearAnimation affects view animations only; the infinite AnimatorSets are cancelled
        // above.
        mDataBinding?.ivCircle?.clearAnimation()
        mDataBinding?.ivHand?.clearAnimation()
        mDataBinding?.ivRectangle?.clearAnimation()
    }

    private fun startAnimation1(view: View?) {
        if (view == null) {
            return
        }

        val animatorSet = AnimatorSet()
        // Worked example: in each 1600 ms cycle the circle grows from 1x to 3x and back, while its
        // alpha rises to 0.3 and falls to 0.
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 0.3f, 0f)
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 3f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 3f, 1f)
        alpha.repeatCount = ValueAnimator.INFINITE
        scaleX.repeatCount = ValueAnimator.INFINITE
        scaleY.repeatCount = ValueAnimator.INFINITE
        animatorSet.play(alpha).with(scaleX).with(scaleY)
        // The duration of an AnimatorSet is applied to each child, so all three animations cycle
        // together.
        animatorSet.duration = 1600
        animatorSet.start()
        animators.add(animatorSet)
    }

    private fun startAnimation2(view: View?) {
        if (view == null) {
            return
        }
        val animatorSet = AnimatorSet()
        // 50 dp is converted to pixels here. The hand slides left by this distance and returns.
        val distance = UIUtils.dpToPx(Boss7Application.getAppContext(), 50)
        val translationX = ObjectAnimator.ofFloat(view, "translationX", 0f, 0f - distance, 0f)
        translationX.repeatCount = ValueAnimator.INFINITE
        // The rotation swings from -20 to -40 degrees and back, in step with the slide, because
        // both children get the 2000 ms duration.
        val rotation = ObjectAnimator.ofFloat(view, "rotation", -20f, -40f, -20f)
        rotation.repeatCount = ValueAnimator.INFINITE
        animatorSet.duration = 2000
        animatorSet.play(translationX).with(rotation)
        animatorSet.start()
        animators.add(animatorSet)
    }

    private fun startAnimation3(view: View?) {
        if (view == null) {
            return
        }
        val distance = UIUtils.dpToPx(Boss7Application.getAppContext(), 50)
        val animatorSet = AnimatorSet()

        // The rectangle fades in and out while it slides the same 50 dp as the hand, on the same
        // 2000 ms cycle, so the two move together.
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f, 0f)
        alpha.repeatCount = ValueAnimator.INFINITE
        val transitionX = ObjectAnimator.ofFloat(view, "translationX", 0f, 0f - distance.toFloat(), 0f)
        transitionX.repeatCount = ValueAnimator.INFINITE
        animatorSet.duration = 2000
        animatorSet.play(transitionX).with(alpha)
        animatorSet.start()
        animators.add(animatorSet)
    }
}
