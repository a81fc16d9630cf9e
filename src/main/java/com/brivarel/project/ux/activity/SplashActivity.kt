/*
 * Runs the app's launch screen, which animates the current time and a tagline, then routes the
 * user onward. onCreate prepares one-tap login when no one is logged in, and the view model later
 * calls back through the SplashView methods, such as displayTime, showSplashText and
 * finishSplashView. preAliLogin is the state shared between those callbacks: preAliTokenSuccess
 * sets it, and finishSplashView reads it to choose between token login and the regular login
 * screen. The outcomes are MainActivity, the login screen, or the hello screen after loginSuccess.
 */
package com.brivarel.project.ux.activity

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator

import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.common.utils.Utils
import com.brivarel.project.databinding.ActivitySplashBinding
import com.brivarel.project.event.UnreadMessageEvent
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.dialog.AlertFragment
import com.brivarel.project.view.SplashView
import com.brivarel.project.viewmodel.SplashViewModel
import com.cmic.sso.sdk.activity.LoginAuthActivity
import com.meituan.android.walle.WalleChannelReader

class SplashActivity : ActivityBase(), SplashView {
    override fun disposeTouchEventFromRight() {

    }

    /**
     * Set in preAliTokenSuccess and read in finishSplashView; volatile makes the write visible
     * even if the two run on different threads.
     */
    @Volatile
    private var preAliLogin = false

    private lateinit var mDataBinding: ActivitySplashBinding
    private lateinit var viewModel: SplashViewModel
    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    /**
     * The view model is kept both here and in the base class, so this must assign viewModel before
     * onCreate reads it.
     */
    override fun initViewModel(): BaseViewModel {
        viewModel = SplashViewModel()
        return viewModel
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = dataBinding as ActivitySplashBinding

        // Auth setup runs before the task-root check below, so it also starts for an instance that
        // is about to finish; initWX and proAliLogin run only when initAliAuth returns true.
        if (!UserManager.get().isLogin) {
            if (viewModel.initAliAuth(this)) {
                viewModel.initWX(this)
                viewModel.proAliLogin(this)
            }
        }


        // Relaunched from the launcher while the app task already exists
        if (!this.isTaskRoot) {
            val intent = intent
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {

                finish()
                return
            }
        }

        // Starts these views fully transparent so the later alpha animations fade them in from 0
        // instead of flashing at full opacity.
        mDataBinding.splashDynamicTime.alpha = 0.0f
        mDataBinding.ivTogether.alpha = 0.0f
        mDataBinding.splashBottomTxt.alpha = 0.0f


        viewModel.displayTime()
        showFristLogo()


    }

    /**
     * Shows a first-release logo only for two specific channel names; for a null or any other
     * channel, ivHwLogo keeps its layout visibility.
     */
    private fun showFristLogo() {
        val channel = WalleChannelReader.getChannel(applicationContext)
        if (channel != null) {
            if ("xiaomi" == channel) {
                mDataBinding.ivHwLogo.setImageResource(R.mipmap.icon_xiaomi_frist)
                mDataBinding.ivHwLogo.visibility = View.VISIBLE
            } else if ("meizu" == channel) {
                mDataBinding.ivHwLogo.setImageResource(R.mipmap.icon_meizhu_frist)
                mDataBinding.ivHwLogo.visibility = View.VISIBLE
            }
        }
    }

    override fun showSplashText() {
            startAlphaAnimation(mDataBinding.ivTogether, viewModel.shortDuration)
            startAlphaAnimation(mDataBinding.splashBottomTxt, viewModel.shortDuration)
    }

    /**
     * With no login and no prefetched token, it goes straight to the login screen; with a token,
     * the activity stays open so the token login flow can continue.
     */
    override fun finishSplashView() {
        if (UserManager.get().isLogin) {
            JumpUtil.startMainActivity(this)
            this.finish()
        } else {
            if (preAliLogin) {
                viewModel.configLoginTokenPort(this)
            } else {
                JumpUtil.startLoginActivity(this)
                this.finish()
            }
        }

    }


    /**
     * For example, a time string "1234" becomes "12 34" after the first insert and "12 3 4" after
     * the second; "4" goes to the animated view and "12 3 " to the static one. The input needs at
     * least three characters, or the second insert throws.
     */
    override fun displayTime() {
        val dynamicTime = StringBuffer(TimeUtil.getCurrentTime())
        dynamicTime.insert(2," ")
        dynamicTime.insert(4, " ")
        val time = dynamicTime.substring(dynamicTime.length - 1)
        mDataBinding.splashDynamicTime.text = time
        mDataBinding.splashMomentTime.text = dynamicTime.substring(0, dynamicTime.length - 1)
        startTransYAnimation(mDataBinding.splashDynamicTime)
        startAlphaAnimation(mDataBinding.splashDynamicTime, viewModel.animationDuration)

    }

    /**
     * Slides the view down 100 px into place over animationDuration, decelerating, while the alpha
     * fade runs alongside it.
     */
    private fun startTransYAnimation(view: View) {

        val animator = ObjectAnimator.ofFloat(
            view, "translationY",
            -100.0f, 0f
        ).setDuration(viewModel.animationDuration)
        animator.interpolator = DecelerateInterpolator()
        animator.start()

    }

    private fun startAlphaAnimation(view: View, duration: Long) {
        val animator =
            ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f).setDuration(duration)
        animator.interpolator = DecelerateInterpolator()
        animator.start()

    }

    override fun loginSuccess() {
        JumpUtil.startHelloActivity(this)
        this.finish()
    }

    /**
     * Cancel only clears the stored user and leaves the account deactivated, while confirm asks
     * the view model to reverse the deactivation.
     */
    override fun dealFrozen4(user: UserInfo) {
        AlertFragment.Builder(this)
            .setTitle(
                getString(
                    R.string.unsubscribe_login_title,
                    TimeUtil.getShareDate(user.deactivateTime)
                )
            )
            .setContent(getString(R.string.unsubscribe_login_tip))
            .setCancel(getString(R.string.unsubscribe_login_know)) { UserManager.get().clearUserInfo() }
            .setConfirm(getString(R.string.unsubscribe_login_giveup)) { viewModel.deactivate() }
            .show()


    }

    /**
     * Inside either auth SDK login screen, the dialog is built on that activity with the platform
     * AlertDialog. Anywhere else, AlertFragment is shown on this activity. Both options copy the
     * same support address and show a toast.
     */
    override fun showHelp(activity: Activity) {
        if (activity is LoginAuthActivity || activity is com.mobile.auth.gatewayauth.LoginAuthActivity) {
            val builder = android.app.AlertDialog.Builder(activity)
            builder.setTitle("问题反馈").setMessage("遇到了什么问题?联系我们\nsupport@app.example").setNegativeButton("取消", null)
                .setPositiveButton(
                    "复制邮箱"
                ) { dialog, which ->
                    Utils.copy("support@app.example")
                    UIUtils.showToast(Boss7Application.getAppContext(), "复制成功")
                }
            val dialog = builder.create()
            dialog.show()
        } else {
            AlertFragment.Builder(this)
                    .setTitle("问题反馈")
                    .setContent("遇到了什么问题?联系我们\nsupport@app.example")
                    .setCancel("取消", null)
                    .setConfirm("复制邮箱"
                    ) { Utils.copy("support@app.example").also { UIUtils.showToast(Boss7Application.getAppContext(), "复制成功") } }
                    .show()

        }




    }

    override fun preAliTokenSuccess() {
        preAliLogin = true
    }

    /**
     * Falls back to the regular login screen and closes the splash.
     */
    override fun aliLoginFailed() {
        JumpUtil.startLoginActivity(this)
        this.finish()
    }

    override fun withActionBar(): Boolean {
        return false
    }


    override fun withoutRightNotification(unreadMessageEvent: UnreadMessageEvent): Boolean {
        return true
    }




}
