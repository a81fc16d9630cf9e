/*
 * Drives the phone-binding screen: it sends a verification code, binds or unbinds a phone through
 * AccountApi, and reports results to a BindPhoneView taken from baseView. countryCode starts at
 * "86" and setCountryBean replaces it. sendVerCode and bindPhone both read it and do nothing while
 * it is null. Each request is registered with addDisposable. A successful code send starts a
 * 30-second countdown that rewrites the button label each second and re-enables the button when it
 * ends. On bind success, or when an error body shows the account has no bound phone, the number
 * and country code are stored in UserManager's user info.
 */
package com.brivarel.project.viewmodel

import android.os.CountDownTimer
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.AccountApi
import com.brivarel.project.common.network.bean.CountryBean
import com.brivarel.project.common.network.bean.account.UserLoginResponse
import com.brivarel.project.common.network.bean.base.BaseException
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.view.BindPhoneView
import com.google.gson.Gson
import io.reactivex.functions.Consumer

/**
 * 绑定手机号
 */
class BindPhoneViewModel : BaseViewModel() {

    /**
     * 倒计时显示
     */
    val countDown = ObservableField<String>(Boss7Application.getAppContext().getString(R.string.send_verification_code))

    /**
     * 按钮是否可用
     */
    val countDownEnable = ObservableBoolean(false)

    /**
     * 绑定按钮是否可用
     */
    val bindPhoneEnable = ObservableBoolean(false)

    /**
     * Kept so a new send can cancel a running countdown and onDestroy can stop it.
     */
    private var mCountDownTimer: CountDownTimer? = null

    val countryCode = ObservableField<String>("86")

    fun bindPhone(phone: String, verifyCode: String) {
        val countryCode = countryCode.get()

        // Uses a snapshot of countryCode, so a later setCountryBean does not change the value this
        // request saves.
        countryCode?.let {
            AppLog.d(TAG, "bindPhone phone = $phone, countryCode = $countryCode")
            addDisposable(AccountApi.bindPhone(countryCode, phone, verifyCode).subscribe(Consumer {
                AppLog.d(TAG, "bindPhone success")

                savePhoneAndCountryCode(phone, countryCode)

                userView?.onBindSuccess()
            }, Consumer {
                AppLog.d(TAG, "bindPhone exception = $it")
                // Errors that are not BaseException are only logged. For a BaseException, any
                // message is toasted before its data is checked.
                if (it is BaseException) {
                    if (!it.message().isNullOrEmpty()) {
                        CommonUtil.showToast(Boss7Application.getAppContext(), it.message()!!, 0)
                    }

                    // The error data is parsed as a UserLoginResponse. If bindPhone is true, the
                    // handler stops after the toast. If it is false, the phone is saved and the
                    // view is told the phone is not bound, so this failure branch also leads to
                    // onUnbindPhone.
                    if (!it.data.isNullOrBlank()) {
                        val userInfo = Gson().fromJson<UserLoginResponse>(it.data, UserLoginResponse::class.java)
                        if (userInfo.bindPhone) {
                            return@Consumer
                        } else {
                            // 用户不是绑定用户 保存手机号和国家码
                            savePhoneAndCountryCode(phone, countryCode)
                            // 通知页面手机号未绑定
                            userView?.onUnbindPhone()
                        }
                    }
                }
            }))
        }
    }

    /**
     * Both fields are set only when userInfo is non-null. The same object is then persisted
     * through saveUserInfo.
     */
    internal fun savePhoneAndCountryCode(phone: String?, countryCode: String?) {
        // 保存phone和国家码到userInfo中
        UserManager.get().userInfo?.apply { cellphone = phone }
        UserManager.get().userInfo?.apply { this.countryCode = countryCode }
        UserManager.get().saveUserInfo(UserManager.get().userInfo)
    }

    fun unbindPhone() {
        AppLog.d(TAG, "unbindPhone")
        addDisposable(AccountApi.unbindPhone().subscribe(Consumer {
            CommonUtil.showToast(Boss7Application.getAppContext(), "解绑成功", 0)
            AppLog.d(TAG, "unbindPhone success")
            // A successful unbind reuses onBindSuccess, so the view gets the same callback for
            // bind and unbind.
            userView?.onBindSuccess()
        }, Consumer {
            CommonUtil.showToast(Boss7Application.getAppContext(), "解绑失败", 0)
            AppLog.d(TAG, "unbindPhone exception = $it")
        }))
    }

    fun sendVerCode(phoneNum: String) {
        AppLog.d(TAG, "sendVerCode phoneNum = $phoneNum")
        // With a null countryCode nothing is sent and no toast appears. A failed send is only
        // logged, so the countdown does not start.
        countryCode.get()?.let {
            addDisposable(AccountApi.sendBindPhoneVerifyCode(phoneNum, it).subscribe(Consumer {
                AppLog.d(TAG, "sendVerCode success")
                UIUtils.showToast(Boss7Application.getAppContext(), "验证码已发送~")
                startCountDownTimer()
            }, Consumer {
                AppLog.d(TAG, "sendVerCode exception = $it")
            }))
        }
    }

    fun setCountryBean(countryBean: CountryBean) {
        countryCode.set(countryBean.code)
    }

    /**
     * This is null when there is no view or baseView is another type, and then every view callback
     * above is skipped.
     */
    val userView: BindPhoneView?
        get() = baseView as? BindPhoneView

    private fun startCountDownTimer() {
        mCountDownTimer?.cancel()
        // Runs for 30,000 ms with a 1,000 ms tick. Integer division truncates, so 29,400 ms left
        // shows "重新发送29".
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

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops pending ticks from writing into the fields after the view model is
        // destroyed.
        mCountDownTimer?.cancel()
    }
}
