package com.brivarel.project.view

import android.app.Activity
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.framework.vm.BaseView

/**
 * Screen contract for the splash screen and its quick login.
 */
interface SplashView : BaseView {

    fun displayTime()

    fun preAliTokenSuccess()

    fun aliLoginFailed()

    /**
     * Unlike LoginView, the user may be null here.
     */
    fun dealFrozen4(user: UserInfo?)

    fun finishSplashView()

    fun showSplashText()

    fun loginSuccess()

    /**
     * The activity defaults to null, so it may be omitted.
     */
    fun showHelp(activity: Activity? = null)
}
