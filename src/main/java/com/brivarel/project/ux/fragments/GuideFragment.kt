/*
 * Full-screen, undimmed guide overlay that loops a hint animation chosen by type: 0 pulses a
 * circle, and any other value swings a hand while sliding a fading rectangle. The type may be set
 * before or after the view exists, because initView and setType both apply it to the binding and
 * restart the animation. Any tap on the root dismisses the overlay. Running AnimatorSets are kept
 * in one list so that each restart and onDestroyView can cancel them.
 */
package com.brivarel.project.ux.fragments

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

    private var type = 0
    private var mDataBinding: FragmentGuideBinding? = null
    private val animatorSets = mutableListOf<AnimatorSet>()

    private fun cancelAnimators() {
        animatorSets.forEach { it.cancel() }
        animatorSets.clear()
    }

    fun setType(type: Int) {
        this.type = type
        // Before onCreateView the binding is null, so only the field is stored and initView
        // applies it later; executeAnimation then does nothing.
        mDataBinding?.type = type
        mDataBinding?.executePendingBindings()
        executeAnimation()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the base class sets 0.2, so the guide shows no dim.
        setDimAmount(0f)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDataBinding = FragmentGuideBinding.inflate(inflater)
        initView()
        return mDataBinding!!.root
    }

    override fun fullScreen(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cancelAnimators()
        mDataBinding?.ivCircle?.clearAnimation()
        mDataBinding?.ivHand?.clearAnimation()
        mDataBinding?.ivRectangle?.clearAnimation()
    }

    private fun executeAnimation() {
        // Cancelling first keeps repeated setType calls from stacking infinite animations on the
        // same views.
        cancelAnimators()
        when (type) {
            0 -> {
                startAnimation1(mDataBinding?.ivCircle)
            }
            else -> {
                mDataBinding?.ivCircle?.clearAnimation()

                startAnimation2(mDataBinding?.ivHand)
                startAnimation3(mDataBinding?.ivRectangle)
            }
        }
    }

    private fun startAnimation1(v: View?) {
        v?.let {
            val animatorSet = AnimatorSet()
            // In each 1600 ms cycle the circle grows from 1x to 3x and back while its alpha rises
            // to 0.3 and falls to 0, repeating forever. The set's duration applies to every child
            // animator.
            val alphaAnimator = ObjectAnimator.ofFloat(v, "alpha", 0.0f, 0.3f, 0.0f)
            val scaleXAnimator = ObjectAnimator.ofFloat(v, "scaleX", 1.0f, 3.0f, 1.0f)
            val scaleYAnimator = ObjectAnimator.ofFloat(v, "scaleY", 1.0f, 3.0f, 1.0f)
            alphaAnimator.repeatCount = ValueAnimator.INFINITE
            scaleXAnimator.repeatCount = ValueAnimator.INFINITE
            scaleYAnimator.repeatCount = ValueAnimator.INFINITE
            animatorSet.play(alphaAnimator).with(scaleXAnimator).with(scaleYAnimator)
            animatorSet.duration = 1600
            animatorSets.add(animatorSet)
            animatorSet.start()
        }
    }

    private fun startAnimation2(v: View?) {
        v?.let {
            val animatorSet = AnimatorSet()
            // Over 2000 ms the hand moves 50 dp left and back, for example 150 px at density 3,
            // while tilting from -20 to -40 degrees and back.
            val translateAnimator = ObjectAnimator.ofFloat(v, "translationX", 0f, -UIUtils.dpToPx(Boss7Application.getAppContext(), 50).toFloat(), 0.0f)
            translateAnimator.repeatCount = ValueAnimator.INFINITE
            val rotationAnimator = ObjectAnimator.ofFloat(v, "rotation", -20f, -40f, -20f)
            rotationAnimator.repeatCount = ValueAnimator.INFINITE
            animatorSet.duration = 2000
            animatorSet.play(translateAnimator).with(rotationAnimator)
            animatorSets.add(animatorSet)
            animatorSet.start()
        }
    }

    private fun startAnimation3(v: View?) {
        v?.let {
            val marginStart = UIUtils.dpToPx(Boss7Application.getAppContext(), 50)
            val animatorSet = AnimatorSet()
            val alphaAnimator = ObjectAnimator.ofFloat(v, "alpha", 0.0f, 1.0f, 0.0f)
            alphaAnimator.repeatCount = ValueAnimator.INFINITE
            // Uses the same 50 dp leftward path and 2000 ms cycle as the hand, so the rectangle
            // moves with it while fading in and out.
            val translateAnimator = ObjectAnimator.ofFloat(v, "translationX", 0f, -marginStart.toFloat(), 0.0f)
            translateAnimator.repeatCount = ValueAnimator.INFINITE
            animatorSet.duration = 2000
            animatorSet.play(translateAnimator).with(alphaAnimator)
            animatorSets.add(animatorSet)
            animatorSet.start()
        }
    }

    private fun initView() {
        mDataBinding?.type = type
        mDataBinding?.executePendingBindings()
        mDataBinding?.root?.setOnClickListener {
            dismiss()
        }
        executeAnimation()
    }
}
