/*
 * Runs one-shot onboarding cues, each guarded by a SharedPreferences boolean stored under the
 * caller's tag. startAnimation marks the tag at once and plays a pop-in followed by a fade-out on
 * the view. startUserGuide marks the tag only after a 60-second timer finishes, and then it runs
 * the callback. The single timer field is shared, so a new guide cancels any pending one, and
 * onDestroy stops it.
 */
package com.brivarel.project.model

import android.os.CountDownTimer
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.BounceInterpolator
import com.brivarel.project.common.utils.SharePreferenceUtils

class GuideModel {

    var timer: CountDownTimer? = null;

    fun startAnimation(view: View, tag: String) {
        if (SharePreferenceUtils.readBoolean(view.context, tag, false)) {
            return;
        }
        // The tag is marked before animating, so the cue runs once even if the animation is
        // interrupted.
        SharePreferenceUtils.keepContent(view.context, tag, true);
        val animatorSet: AnimatorSet = AnimatorSet();
        val alphaAnimator: ObjectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.3f, 1f);
        val zoomXAnimator: ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f);
        val zoomYAnimator: ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f);
        zoomXAnimator.interpolator = BounceInterpolator();
        zoomYAnimator.interpolator = BounceInterpolator();
        alphaAnimator.repeatCount = 0;
        zoomXAnimator.repeatCount = 0;
        zoomYAnimator.repeatCount = 0;
        animatorSet.playTogether(alphaAnimator, zoomXAnimator, zoomYAnimator);
        animatorSet.duration = 1000;
        animatorSet.start();

        // This starts together with the pop-in but waits 4000 ms, so the view fades from 1 to 0
        // between 4000 and 4800 ms, well after the 1000 ms pop-in has ended.
        val disAlphaAnimator: ObjectAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        disAlphaAnimator.repeatCount = 0;
        disAlphaAnimator.startDelay = 4000;
        disAlphaAnimator.duration = 800;
        disAlphaAnimator.start();
    }

    fun startUserGuide(context: Context, tag: String, callBack: () -> Unit) {
        if (SharePreferenceUtils.readBoolean(context, tag, false)) {
            return;
        }
        timer?.cancel();
        timer = object: CountDownTimer(60000, 1000) {
            override fun onFinish() {
                // A timer cancelled before onFinish leaves the tag unset, so the guide starts
                // again on the next call.
                SharePreferenceUtils.keepContent(context, tag, true);
                callBack();
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        };
        timer?.start();
    }

    fun onDestroy() {
        timer?.cancel();
    }
}
