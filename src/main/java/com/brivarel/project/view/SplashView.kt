/*
 * Splash screen callbacks covering display time and text, preAliTokenSuccess, aliLoginFailed,
 * dealFrozen4, login success, finishing the splash and help. Here, showHelp needs a non-null
 * Activity.
 */
package com.brivarel.project.view

import android.app.Activity
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.framework.vm.BaseView

interface SplashView : BaseView {

    fun displayTime()

    fun preAliTokenSuccess()

    fun aliLoginFailed()

    fun dealFrozen4(user: UserInfo)

    fun finishSplashView()

    fun showSplashText()

    fun loginSuccess()

    fun showHelp(activity: Activity)
}
