/*
 * Drives account deactivation: sendVerCode requests a code and, on success, starts a 30-second
 * resend countdown. deactivateCheck exchanges the entered code for a token and passes it straight
 * to deactivateAgree. A successful deactivateAgree posts an UnsubscribeEvent on the EventBus.
 * Every failure is only logged, and after a failed send no countdown starts.
 */
package com.brivarel.project.viewmodel

import android.os.CountDownTimer
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.AccountApi
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.event.UnsubscribeEvent
import com.brivarel.project.framework.vm.BaseViewModel
import io.reactivex.functions.Consumer
import io.rong.eventbus.EventBus

class UnsubscribeViewModel : BaseViewModel() {

    val subNumber = ObservableField<Int>(0)
    val agree = ObservableBoolean(false)
    val code4 = ObservableBoolean(false)
    /**
     * At most one timer lives here; a resend replaces it, and onDestroy cancels it.
     */
    private var mCountDownTimer: CountDownTimer? = null
    val countDownEnable = ObservableBoolean(true)
    val countDown = ObservableField<String>("发送验证码")


    fun sendVerCode() {
        addDisposable(AccountApi.unsubscribeCode().subscribe(Consumer {
            UIUtils.showToast(Boss7Application.getAppContext(), "验证码已发送~")
            startCountDownTimer()
        }, Consumer {
            AppLog.d(TAG, "sendVerCode exception = $it")
        }))
    }

    fun deactivateCheck(code: String) {
        addDisposable(AccountApi.deactivateCheck(code)
                .subscribe(Consumer {
                    // The token from the check is used at once, so a correct code completes the
                    // deactivation with no further user step.
                    deactivateAgree(it.deactivateToken)
                }, Consumer {
                    AppLog.d(TAG, "sendVerCode exception = $it")
                }))
    }

    fun deactivateAgree(token: String) {
        addDisposable(AccountApi.deactivateAgree(token)
                .subscribe(Consumer {
                    EventBus.getDefault().post(UnsubscribeEvent())
                }, Consumer {
                    AppLog.d(TAG, "sendVerCode exception = $it")
                }))
    }

    private fun startCountDownTimer() {
        // Cancels the running timer first, so two timers never write countDown at the same time.
        if (null != mCountDownTimer) {
            mCountDownTimer?.cancel()
        }
        val SEND_INTERVAL: Long = 1000
        // Total 30 × 1000 = 30000 ms with a tick every 1000 ms, so about 30 ticks before onFinish.
        mCountDownTimer = object : CountDownTimer(30 * SEND_INTERVAL, SEND_INTERVAL) {

            override fun onTick(millisUntilFinished: Long) {
                // The button is disabled on each tick, not when the timer is created; the first
                // tick comes right after start.
                countDownEnable.set(false)
                // Long division drops the fraction: 29400 ms left shows 29.
                countDown.set("重新发送" + millisUntilFinished / SEND_INTERVAL)
            }

            override fun onFinish() {
                // Re-enables sending and restores the label from the string resource.
                countDownEnable.set(true)
                countDown.set(Boss7Application.getAppContext()
                        .getString(R.string.send_verification_code))
            }
        }
        mCountDownTimer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so no tick or finish updates the fields after the view model is
        // destroyed.
        mCountDownTimer?.cancel()
    }


}
