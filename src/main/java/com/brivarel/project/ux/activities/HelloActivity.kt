/*
 * Welcome screen that shows the current user's info, fades in three views and moves on to the main
 * screen when the bound handler's go is triggered. It has no view model and no action bar. Its
 * overrides leave the right-edge touch hook empty and return true from withoutRightNotification.
 */
package com.brivarel.project.ux.activities

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import com.brivarel.project.R
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.ActivityHelloBinding
import com.brivarel.project.event.UnreadMessageEvent
import com.brivarel.project.eventhandler.DescriptionEventHandler
import com.brivarel.project.framework.vm.BaseViewModel

class HelloActivity : ActivityBase() {

    private lateinit var mDataBinding: ActivityHelloBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun startViewAlphaAnimation(v: View) {
        // The view starts at 0.1 rather than 0, so it is never fully invisible, and reaches full
        // opacity over 2000 ms.
        v.alpha = 0.1F
        val alphaAnimator = v.animate()
        alphaAnimator.alpha(1F)
            .setInterpolator(AccelerateDecelerateInterpolator()).setDuration(2000).start()
    }

    private fun initView() {
        mDataBinding = dataBinding as ActivityHelloBinding
        // The binding gets the user info as it stands when the screen is created.
        mDataBinding.userInfo = UserManager.get().userInfo
        startViewAlphaAnimation(mDataBinding.name)
        startViewAlphaAnimation(mDataBinding.description)
        startViewAlphaAnimation(mDataBinding.startMain)
        mDataBinding.handler = object: DescriptionEventHandler() {
            override fun go(view: View) {
                JumpUtil.startMainActivity(this@HelloActivity)
                // Finishing here means going back from the main screen does not return to this
                // welcome screen.
                finish()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_hello
    }

    override fun withActionBar(): Boolean {
        return false
    }

    /**
     * Left empty, so this screen does nothing for that event.
     */
    override fun disposeTouchEventFromRight() {

    }

    /**
     * Returns true for every event, including null.
     */
    override fun withoutRightNotification(unreadMessageEvent: UnreadMessageEvent?): Boolean {
        return true
    }

    /**
     * No view model for this screen.
     */
    override fun initViewModel(): BaseViewModel? {
        return null
    }
}
