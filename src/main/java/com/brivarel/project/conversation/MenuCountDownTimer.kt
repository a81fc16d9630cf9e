/*
 * Runs the menu countdown as an Android CountDownTimer. Each tick writes the remaining time,
 * formatted by TimeUtil, and the countdown flag into the conversation's argument and pushes the
 * same text to the menu fragment. When the time runs out, the timer finishes the whole
 * conversation.
 */
package com.brivarel.project.conversation

import android.os.CountDownTimer

import com.brivarel.project.common.utils.TimeUtil

class MenuCountDownTimer(
    private val listener: CountDownMenuItemListener,
    private val total: Long,
    countDownInterval: Long
) : CountDownTimer(total, countDownInterval) {
    /**
     * Running out ends the conversation itself, not just the countdown.
     */
    override fun onFinish() {
        listener.conversation.finish()
    }

    override fun onTick(millisUntilFinished: Long) {
        var timeFormat: String
        if (millisUntilFinished > 0) {
            listener.conversation.argument.countDown = true
            timeFormat = TimeUtil.getMS(millisUntilFinished)

        } else {
            listener.conversation.argument.countDown = false
            timeFormat = "定时关闭"
        }
        listener.conversation.argument.countDownStr = timeFormat
        // With no fragment shown, only the argument is updated, and it still holds the latest
        // text.
        listener.conversation.spaceMenuFragment?.updateTime(timeFormat)

    }
}
