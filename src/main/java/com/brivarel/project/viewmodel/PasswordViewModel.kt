/*
 * Drives a set-password screen: it requests a verification code, runs a 30-second resend
 * countdown, and submits the new password together with the code. Each network call is an RxJava
 * subscription handed to addDisposable, and results reach the screen only when the attached view
 * is a PasswordView. The countdown writes into the observable fields countDownEnable and
 * countDown, which a layout can bind to. The timer starts only after sendVerCode succeeds, and
 * onDestroy stops it.
 */
package com.brivarel.project.viewmodel

import android.os.CountDownTimer
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.AccountApi
import com.brivarel.project.common.network.api.UserApi
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.view.PasswordView
import io.reactivex.functions.Consumer

class PasswordViewModel: BaseViewModel(){

    val countDownEnable = ObservableBoolean(true)
    val phone = ObservableField<String>()
    val setPasswordEnable = ObservableBoolean(false)
    val countDown = ObservableField(Boss7Application.getAppContext().getString(R.string.send_verification_code))
    val passwordOpen = ObservableBoolean(false)
    val sendVerifyCode = ObservableField<String>()

    private var mCountDownTimer: CountDownTimer? = null

    /**
     * Does nothing when either argument is null, and failures are only logged, so the view hears
     * back only on success.
     */
    fun setPassword(str: String?, vCode: String?){
        if (str != null && vCode != null){
            AppLog.d(TAG,"setPassword")
            val disposable = UserApi.setPassword(str, vCode)
                    .subscribe(Consumer {
                        AppLog.d(TAG, "setPassword success")
                        UIUtils.showToast(Boss7Application.getAppContext(), "设置密码成功")

                        val userView = getUserView()
                        userView?.onSetPassword()
                    }, Consumer {
                        AppLog.d(TAG, "setPassword exception = $it")
                    })

            addDisposable(disposable)
        }
    }

    fun sendVerCode(){
        AppLog.d(TAG,"sendVerCode")
        val disposable = AccountApi.fetchPasswordVCode()
                .subscribe(Consumer {
                    AppLog.d(TAG, "sendVerCode success")
                    UIUtils.showToast(Boss7Application.getAppContext(), "验证码已发送~")

                    startCountDownTimer()
                }, Consumer {
                    AppLog.d(TAG, "sendVerCode exception = $it")
                })

        addDisposable(disposable)
    }

    /**
     * Returns null when no view is attached or the view is another type, so callbacks are skipped
     * instead of failing.
     */
    private fun getUserView(): PasswordView? {
        val view = baseView
        return if(view is PasswordView) view else null
    }

    private fun startCountDownTimer(){
        // Cancels any running timer first, so a second send restarts the count instead of leaving
        // two timers writing countDown at once.
        mCountDownTimer?.cancel()

        mCountDownTimer = object : CountDownTimer(30*1000.toLong(), 1000){
            override fun onFinish() {
                countDownEnable.set(true)
                countDown.set(Boss7Application.getAppContext().getString(R.string.send_verification_code))
            }

            override fun onTick(millisUntilFinished: Long) {
                countDownEnable.set(false)
                // Integer division drops the remainder, so at 29,400 ms left the label ends in 29.
                countDown.set("重新发送${millisUntilFinished/1000}")
            }
        }

        mCountDownTimer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks that would otherwise keep setting fields after the model is destroyed.
        mCountDownTimer?.cancel()
    }
}
