/*
 * Shows the launch screen: the time and caption views start hidden, the view model is asked to
 * start, and the SplashView callbacks below fade and slide those views in. finishSplashView then
 * opens the main or the login screen, depending on login state. A second launcher start while the
 * app's task already exists finishes at once, so the splash is not stacked on a running task.
 */
package com.brivarel.project.ux.activities

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator

import com.brivarel.project.R
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.databinding.ActivitySplashBinding
import com.brivarel.project.event.UnreadMessageEvent
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.view.SplashView
import com.brivarel.project.viewmodel.SplashViewModel

/**
 * splash页面，用于充当应用的默认首页
 */
class SplashActivity : ActivityBase(), SplashView {

    private lateinit var mDataBinding: ActivitySplashBinding
    private lateinit var viewModel: SplashViewModel

    override fun initViewModel(): BaseViewModel? {
        viewModel = SplashViewModel()
        return viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = getDataBinding() as ActivitySplashBinding
        // 防止再来到 SplashActivity 的情形，HOME键再退出应用
        if (!isTaskRoot) {
            val intent = intent
            val action = intent.action
            // Only a plain launcher start (MAIN action with the LAUNCHER category) on a non-root
            // activity is dropped; other intents still reach the splash.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                finish()
                return
            }
        }
        // These views start fully transparent so nothing flashes before the alpha animations fade
        // them in; splashMomentTime is not hidden.
        mDataBinding.splashDynamicTime.alpha = 0f
        mDataBinding.ivTogether.alpha = 0f
        mDataBinding.splashBottomTxt.alpha = 0f
        viewModel.displayTime()
    }

    override fun withActionBar(): Boolean {
        return false
    }

    override fun withoutRightNotification(unreadMessageEvent: UnreadMessageEvent?): Boolean {
        return true
    }

    override fun showSplashText() {
        startAlphaAnimation(mDataBinding.ivTogether, viewModel.shortDuration)
        startAlphaAnimation(mDataBinding.splashBottomTxt, viewModel.shortDuration)
    }

    /**
     * Starts the next screen first, then finishes, so back never returns to the splash.
     */
    override fun finishSplashView() {
        if (UserManager.get().isLogin) {
            JumpUtil.startMainActivity(this@SplashActivity)
        } else {
            JumpUtil.startLoginActivity(this@SplashActivity)
        }
        finish()
    }

    override fun displayTime() {
        // Inserts a space at index 2 and then at index 4, where the second index counts the space
        // already inserted; for a time string "1234" this gives "12 3 4". The source string needs
        // at least three characters, or insert throws StringIndexOutOfBoundsException.
        val timBf = StringBuffer(TimeUtil.getCurrentTime())
        timBf.insert(2, " ")
        timBf.insert(4, " ")

        // The last character ("4" in the example) goes to the animated view and the rest ("12 3 ")
        // goes to the static one.
        val secondTime = timBf.substring(timBf.length - 1)
        mDataBinding.splashDynamicTime.text = secondTime
        mDataBinding.splashMomentTime.text = timBf.substring(0, timBf.length - 1)

        // 执行动画
        startTransYAnimation(mDataBinding.splashDynamicTime)
        startAlphaAnimation(mDataBinding.splashDynamicTime, viewModel.animationDuration)
    }

    private fun startTransYAnimation(view: View) {
        // Slides from 100 pixels above its layout position down to rest, slowing toward the end.
        val animator = ObjectAnimator.ofFloat(view, "translationY", -100f, 0f)
        animator.duration = viewModel.animationDuration
        animator.interpolator = DecelerateInterpolator()
        animator.start()
    }

    private fun startAlphaAnimation(view: View, duration: Long) {
        val animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(duration)
        animator.interpolator = DecelerateInterpolator()
        animator.start()
    }

    override fun disposeTouchEventFromRight() {
    }
}
