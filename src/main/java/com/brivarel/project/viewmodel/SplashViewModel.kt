package com.brivarel.project.viewmodel

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.AccountApi
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.share.WeChatManager
import com.brivarel.project.view.SplashView
import io.reactivex.functions.Consumer

/**
 * Times the splash: the clock slides in, then the texts fade in, then the splash ends.
 */
class SplashViewModel : BaseViewModel() {

    /** Slide and fade of the clock, in ms. */
    val animationDuration = 1000L

    /** Fade of the texts, in ms. */
    val shortDuration = 500L

    private val handler = Handler(Looper.getMainLooper())

    private val weChatManager = WeChatManager()

    private val userView: SplashView?
        get() = baseView as? SplashView

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun displayTime() {
        userView?.displayTime()
        handler.postDelayed({ userView?.showSplashText() }, animationDuration)
        handler.postDelayed({ userView?.finishSplashView() }, animationDuration + shortDuration + SHOW_TIME)
    }

    /**
     * No carrier one-tap SDK is linked in this build, so one-tap login is unavailable and the
     * splash leads to the login form.
     */
    fun initAliAuth(activity: Activity): Boolean = false

    fun initWX(activity: Activity) {
        weChatManager.init(activity)
    }

    /**
     * Pre-fetching the one-tap token needs the carrier SDK; without it no token is ready, so the
     * splash ends on the login form.
     */
    fun proAliLogin(activity: Activity) {
        if (!initAliAuth(activity)) {
            AppLog.d(TAG, "one-tap login unavailable")
        }
    }

    /**
     * Without a one-tap token page the login form opens instead.
     */
    fun configLoginTokenPort(activity: Activity) {
        userView?.aliLoginFailed()
    }

    /**
     * Takes back the account's deactivation and signs in with it.
     */
    fun deactivate() {
        addDisposable(AccountApi.deactivate().subscribe(Consumer { response ->
            AppLog.d(TAG, "deactivate success")
            UserManager.get().saveUserInfo(response.user)
            response.accessToken?.let { UserManager.get().saveUserToken(it) }
            response.rcToken?.let { UserManager.get().saveUserRcToken(it) }
            userView?.loginSuccess()
        }, Consumer {
            AppLog.d(TAG, "deactivate exception = $it")
            userView?.aliLoginFailed()
        }))
    }

    companion object {
        /** How long the full splash stays after its animations, in ms. */
        private const val SHOW_TIME = 1000L
    }
}
