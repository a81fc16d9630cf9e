/*
 * Greeting screen without an action bar. It binds the current user's info and fades the name,
 * description and start button in together over two seconds. The handler's go callback opens the
 * main activity and then finishes this one. disposeTouchEventFromRight has an empty body, and
 * withoutRightNotification returns true for any event.
 */
package com.brivarel.project.ux.activity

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
import com.brivarel.project.viewmodel.HelloActivityModel

class HelloActivity : ActivityBase() {

    private lateinit var helloActivityModel: HelloActivityModel

    override fun initViewModel(): BaseViewModel {
        lateinit var model : HelloActivityModel
        helloActivityModel = HelloActivityModel().also { model = it }
        return model
    }

    private lateinit var mDataBinding: ActivityHelloBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun startViewAlphaAnimation(view : View){
        val duration = 2000L
        // Each view starts at 0.1 alpha rather than 0, so it is faintly visible at once, then
        // eases to full opacity with an accelerate-decelerate curve.
        view.alpha = 0.1f
        view.animate()
            .alpha(1f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(duration)
            .start()
    }

    private fun initView() {
        mDataBinding = dataBinding as ActivityHelloBinding
        // The user info is bound once at creation; later changes to it are not pushed here.
        mDataBinding.userInfo = UserManager.get().userInfo
        startViewAlphaAnimation(mDataBinding.name)
        startViewAlphaAnimation(mDataBinding.description)
        startViewAlphaAnimation(mDataBinding.startMain)
        // Handler bound into the layout; finish after the start call means back will not return to
        // this screen.
        mDataBinding.handler = object : DescriptionEventHandler {
            override fun go(view: View) {
                JumpUtil.startMainActivity(this@HelloActivity)
                finish()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_hello

    override fun withActionBar(): Boolean {
        return false
    }

    /**
     * The empty override replaces whatever the base class does for this touch handling.
     */
    override fun disposeTouchEventFromRight() {

    }

    /**
     * Returns true for every event, including null.
     */
    override fun withoutRightNotification(unreadMessageEvent: UnreadMessageEvent?): Boolean {
        return true
    }
}
