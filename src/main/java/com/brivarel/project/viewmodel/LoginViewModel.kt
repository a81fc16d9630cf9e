/*
 * Drives the login screen: each sign-in path builds an AccountApi request and hands it to login,
 * which shows progress, stores the session through UserManager and then tells the LoginView where
 * to go. The observable fields are bound to the layout. switchViewType sets titleType,
 * isPasswordLogin and title together, and checkLoginEnable reads isPasswordLogin to pick which
 * second field it requires. WeChat sign-in needs initWX before getWXPlatformInfo, and its answer
 * arrives later through handleWXLoginResponse.
 */
package com.brivarel.project.viewmodel

import android.app.Activity
import android.os.CountDownTimer
import android.widget.EditText
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.AccountApi
import com.brivarel.project.common.network.bean.CountryBean
import com.brivarel.project.common.network.bean.account.UserLoginResponse
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.share.WeChatManager
import com.brivarel.project.view.LoginView
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * Login by SMS code (view type 101), by password (102) or by WeChat; carrier one-tap login
 * (type 100) only where its SDK is present.
 */
class LoginViewModel : BaseViewModel() {

    /**
     * Dialling code sent with code requests and code logins; setCountryBean replaces it.
     */
    val countryCode = ObservableField<String>("86")

    val title = ObservableField<String>(Boss7Application.getAppContext().getString(R.string.login_verification_code))

    val titleType = ObservableField<Int>(101)

    val loginEnable = ObservableBoolean(false)

    val countDownEnable = ObservableBoolean(true)

    val countDown = ObservableField<String>(Boss7Application.getAppContext().getString(R.string.send_verification_code))

    val passwordOpen = ObservableBoolean(false)

    /**
     * Mirrors titleType == 102; checkLoginEnable uses it to choose between the password and code
     * fields.
     */
    val isPasswordLogin = ObservableBoolean(false)

    private val weChatManager = WeChatManager()

    /**
     * Only one timer lives at a time: startCountDownTimer cancels the old one before replacing it,
     * and onDestroy stops it.
     */
    private var mCountDownTimer: CountDownTimer? = null

    /**
     * Null when no view is attached or it is not a LoginView, so view calls on a late response are
     * skipped.
     */
    private val userView: LoginView?
        get() = baseView as? LoginView

    override fun onDestroy() {
        super.onDestroy()
        mCountDownTimer?.cancel()
    }

    fun sendVerCode(phone: String) {
        // Blank means empty or whitespace only; such input gets a toast and no request.
        if (phone.isBlank()) {
            UIUtils.showToast(Boss7Application.getAppContext(), R.string.valid_input_phone_num)
            return
        }
        AppLog.d(TAG, "sendVerCode phone = $phone")
        // Falls back to 86 if countryCode holds null. The error branch only logs, so the timer
        // never starts and the send button stays usable.
        addDisposable(AccountApi.sendVerifyCode(phone, countryCode.get() ?: "86").subscribe(Consumer {
            AppLog.d(TAG, "sendVerCode success")
            UIUtils.showToast(Boss7Application.getAppContext(), "验证码已发送~")
            // Each success restarts the 30-second wait, so a second send before the first ends
            // begins the count again.
            startCountDownTimer()
            userView?.requestVerifyFocus()
        }, Consumer {
            AppLog.d(TAG, "sendVerCode exception = $it")
        }))
    }

    fun startLogin(phone: String, code: String) {
        AppLog.d(TAG, "startLogin phone = $phone")
        login(AccountApi.startLogin(phone, code, countryCode.get()))
    }

    fun loginByPassword(phone: String, password: String) {
        AppLog.d(TAG, "loginByPassword phone = $phone")
        login(AccountApi.loginByPassword(phone, password))
    }

    fun initWX(activity: Activity) {
        weChatManager.init(activity)
    }

    fun isWxAppInstalled(): Boolean = weChatManager.isWxAppInstalled()

    /**
     * Asks WeChat for an auth code; the answer comes back through WXEntryActivity as a
     * SendAuth.Resp.
     */
    fun getWXPlatformInfo() {
        weChatManager.reqLogin()
    }

    /**
     * Any error code other than ERR_OK, such as a cancelled or refused authorisation, or a missing
     * code, is only logged; no progress was shown, so nothing needs hiding.
     */
    fun handleWXLoginResponse(resp: SendAuth.Resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && !resp.code.isNullOrEmpty()) {
            login(AccountApi.startWXLogin(resp.code))
        } else {
            AppLog.d(TAG, "WeChat auth failed, errCode = ${resp.errCode}")
        }
    }

    /**
     * No carrier one-tap SDK is linked in this build, so one-tap login is unavailable and the
     * screen offers the SMS code and password forms.
     */
    fun initAliAuth(activity: Activity): Boolean = false

    /**
     * Pre-fetching the one-tap token needs the carrier SDK; without it there is nothing to fetch.
     */
    fun proAliLogin(activity: Activity) {
        if (!initAliAuth(activity)) {
            switchViewType(101)
        }
    }

    /**
     * Without a one-tap token page the phone form is shown instead.
     */
    fun configLoginTokenPort(activity: Activity) {
        switchViewType(101)
    }

    /**
     * Takes back the account's deactivation and signs in with it.
     */
    fun deactivate() {
        login(AccountApi.deactivate())
    }

    fun setCountryBean(countryBean: CountryBean) {
        countryCode.set(countryBean.code)
    }

    /**
     * 100 one-tap, 101 SMS code, 102 password.
     */
    fun switchViewType(type: Int) {
        titleType.set(type)
        isPasswordLogin.set(type == 102)
        title.set(
            Boss7Application.getAppContext().getString(
                if (type == 102) R.string.login_password else R.string.login_verification_code
            )
        )
        // Switching clears the enabled state, so the button stays off until the view calls
        // checkLoginEnable with the new form's fields.
        loginEnable.set(false)
    }

    fun checkLoginEnable(etPhone: EditText, etVerifyCode: EditText, etPassword: EditText) {
        val second = if (isPasswordLogin.get()) etPassword else etVerifyCode
        loginEnable.set(etPhone.text.isNotBlank() && second.text.isNotBlank())
    }

    fun showReLogin() {
        userView?.showReLogin()
    }

    fun showTitleLogin() {
        userView?.showTitleLogin()
    }

    /**
     * Keeps the session of a successful login; an account without phone goes to binding first, a
     * deactivating one (frozen 4) is asked whether to take the deactivation back.
     */
    private fun login(observable: Observable<UserLoginResponse>) {
        showProgress()
        addDisposable(observable.subscribe(Consumer { response ->
            hideProgress()
            AppLog.d(TAG, "login success")
            // The session is stored before the branching, so an account that is deactivating or
            // has no phone is already signed in when the view is told.
            saveLogin(response)
            val user = response.user
            when {
                // The deactivation check comes first: a frozen-4 account without a phone is asked
                // about the deactivation, not sent to binding.
                user != null && user.frozen == 4 -> userView?.dealFrozen4(user)
                // The binding screen gets response.token, or an empty string when it is null.
                !response.bindPhone -> userView?.onBindPhone(response.token ?: "")
                else -> userView?.loginSuccess()
            }
        }, Consumer {
            hideProgress()
            AppLog.d(TAG, "login exception = $it")
        }))
    }

    private fun saveLogin(response: UserLoginResponse) {
        UserManager.get().saveUserInfo(response.user)
        // Each token is saved only when present; a missing one leaves that call out.
        response.accessToken?.let { UserManager.get().saveUserToken(it) }
        response.rcToken?.let { UserManager.get().saveUserRcToken(it) }
        response.user?.cellphone?.let { UserManager.get().saveBindPhone(it) }
    }

    private fun startCountDownTimer() {
        mCountDownTimer?.cancel()
        // 30,000 ms in 1,000 ms steps; the label shows whole seconds left, truncated, so 12,400 ms
        // remaining reads as 12.
        mCountDownTimer = object : CountDownTimer(30 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                countDownEnable.set(false)
                countDown.set("重新发送${millisUntilFinished / 1000}")
            }

            override fun onFinish() {
                countDownEnable.set(true)
                countDown.set(Boss7Application.getAppContext().getString(R.string.send_verification_code))
            }
        }
        mCountDownTimer?.start()
    }
}
