/*
 * Callbacks a login screen implements so its logic can report results: dealFrozen4 with a
 * UserInfo, login success or re-login, preAliTokenSuccess, phone binding with a token, third-party
 * completion, help and verify focus.
 */
package com.brivarel.project.view

import android.app.Activity
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.framework.vm.BaseView

interface LoginView : BaseView {

    fun dealFrozen4(user: UserInfo)

    fun showTitleLogin()

    fun loginSuccess()

    fun showReLogin()

    fun preAliTokenSuccess()

    fun onBindPhone(token: String)

    fun onThirdPartComplete()

    fun showHelp(activity: Activity? = null)

    fun requestVerifyFocus()
}
