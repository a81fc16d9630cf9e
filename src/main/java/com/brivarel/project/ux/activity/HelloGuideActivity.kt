/*
 * Plays a timed onboarding sequence: a Handler reveals guide views one at a time, and each view's
 * animation end schedules the next message after one second. The chain stops twice to wait for a
 * button tap, first after step 2 and again after step 7. The tap handler, bound through data
 * binding, resumes the chain with message 3 or ends it with message 8. Ending saves a shown flag,
 * opens the main activity and finishes this one.
 */
package com.brivarel.project.ux.activity

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ScrollView
import com.brivarel.project.R
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.SharePreferenceUtils
import com.brivarel.project.databinding.ActivityHelloGuideBinding
import com.brivarel.project.event.UnreadMessageEvent
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.viewmodel.HelloGuideViewModel

class HelloGuideActivity : ActivityBase() {

    /**
     * Delay in milliseconds before the first step and between automatic steps.
     */
    private val TIME = 1000L

    /**
     * Layout click callback; the binding routes the guide button's taps to onClickGoNext.
     */
    interface HelloGuideHandler {
        fun onClickGoNext(view: View)
    }

    private lateinit var helloGuideModel: HelloGuideViewModel
    private lateinit var mDataBinding: ActivityHelloGuideBinding



    override fun initViewModel(): BaseViewModel {
        helloGuideModel = HelloGuideViewModel()
        return helloGuideModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView(){
        // Must be assigned before the first message fires, because every handler case reads views
        // through mDataBinding.
        mDataBinding = dataBinding as ActivityHelloGuideBinding
        mDataBinding.handler = helloGuideHandler
        mDataBinding.userInfo = UserManager.get().userInfo
        // Starts the chain: message 0 reveals tvHello after 1000 ms.
        handler.sendEmptyMessageDelayed(0, TIME)
    }

    // Each message reveals one guide view; the animation end schedules the next one
    private var handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            when (msg?.what) {
                0 -> showAnimation(mDataBinding.tvHello, 0)
                1 -> showAnimation(mDataBinding.rlName, 1)
                2 -> showAnimation(mDataBinding.tv1, 2)
                3 -> showAnimation(mDataBinding.tv2, 3)
                4 -> showAnimation(mDataBinding.tv3, 4)
                5 -> showAnimation(mDataBinding.tv4, 5)
                6 -> showAnimation(mDataBinding.tv5, 6)
                7 -> showAnimation(mDataBinding.tv6, 7)
                8 -> showAnimation(mDataBinding.tv7, 8)
            }
        }
    }

    /**
     * The next parameter is the step just shown, and the animation end uses it to choose what
     * follows. For example, step 1 (rlName) ending queues message 2 after 1000 ms, and step 2
     * ending shows the button instead of queuing a message.
     */
    private fun showAnimation(v: View, next: Int = 0) {
        v.visibility = View.VISIBLE
        // Posting defers the scroll until after layout, so fullScroll reaches the view that just
        // became visible.
        mDataBinding.scrollView2.post {
            kotlin.run {
                mDataBinding.scrollView2.fullScroll(ScrollView.FOCUS_DOWN)
            }
        }
        val animation = AnimationUtils.loadAnimation(this, R.anim.hello_guide)
        animation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                when (next) {
                    0 -> handler.sendEmptyMessageDelayed(1, TIME)
                    1 -> handler.sendEmptyMessageDelayed(2, TIME)
                    2 -> mDataBinding.tvBtn.visibility = View.VISIBLE
                    3 -> handler.sendEmptyMessageDelayed(4, TIME)
                    4 -> handler.sendEmptyMessageDelayed(5, TIME)
                    5 -> handler.sendEmptyMessageDelayed(6, TIME)
                    6 -> handler.sendEmptyMessageDelayed(7, TIME)
                    7 -> {
                        // The text change from guide_know to guide_go is what makes the next tap
                        // finish the guide instead of resuming it.
                        mDataBinding.tvBtn.text = resources.getString(R.string.guide_go)
                        mDataBinding.tvBtn.visibility = View.VISIBLE
                        helloGuideModel.isBtnGo.set(true)
                    }
                    8 -> {
                        SharePreferenceUtils.keepContent(this@HelloGuideActivity, "showedGuide", true)
                        // Drops any queued steps so nothing runs against the binding after the
                        // jump.
                        handler.removeCallbacksAndMessages(null)
                        JumpUtil.startMainActivity(this@HelloGuideActivity, true)
                        this@HelloGuideActivity.finish()
                    }
                }
            }
        })
        // The animation is started only when it loaded, but if it is null, onAnimationEnd never
        // runs and the chain stalls at this step.
        animation?.let { v.startAnimation(animation) }
    }

    private val helloGuideHandler = object : HelloGuideHandler {
        override fun onClickGoNext(view: View) {
            // Text decides the branch: guide_know means the first pause, so steps 3 to 7 resume;
            // any other text sends message 8, whose animation end finishes the guide.
            if (mDataBinding.tvBtn.text.equals(resources.getString(R.string.guide_know))) {
                // Hidden while steps 3 to 7 play, so the button cannot be tapped mid-sequence.
                mDataBinding.tvBtn.visibility = View.INVISIBLE
                handler.sendEmptyMessageDelayed(3, 0)
            } else {
                handler.sendEmptyMessageDelayed(8, 0)
            }
        }
    }

    override fun onDestroy() {
        // Pending delayed messages would otherwise run after destruction and touch the destroyed
        // views.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun disposeTouchEventFromRight() {}

    override fun withActionBar(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_hello_guide
    }

    override fun withoutRightNotification(unreadMessageEvent: UnreadMessageEvent?): Boolean {
        return true
    }
}
