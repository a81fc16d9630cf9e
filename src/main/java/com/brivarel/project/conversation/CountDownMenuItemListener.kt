/*
 * Handles a pick in the countdown menu by reading the minutes for the picked position from the
 * conversation and cancelling any running timer. Zero minutes turns the countdown off. Any other
 * value starts a MenuCountDownTimer, which the conversation stores and which reaches the
 * conversation back through this listener.
 */
package com.brivarel.project.conversation

import android.content.Context

import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.ux.component.MenuItem
import com.brivarel.project.ux.component.OnItemClickListener
import com.brivarel.project.view.ConversationView

class CountDownMenuItemListener(val conversation: SpaceConversation, private val view:ConversationView) : OnItemClickListener {
    override fun onItemClick(menuItem: MenuItem, position: Int) {
        // The position indexes countDownMinutes directly. The selected position is stored even
        // when the choice is zero, so the menu can show "off" as selected.
        val minutes = conversation.countDownMinutes[position]
        conversation.countDownMenuSelectedPosition = position
        // Cancelling first keeps at most one stored timer running, and it also stops a running
        // countdown when zero is picked.
        conversation.countDownTimer?.cancel()
        if (minutes == 0) {
            conversation.argument.countDownStr = "定时关闭"
            conversation.argument.countDown = false
        } else {
            // The view is cast to Context, so the ConversationView passed in must also be a
            // Context.
            UIUtils.showToast(view as Context, "将在" + minutes + "分钟后退出时空")
            conversation.countDownTimer =
                MenuCountDownTimer(this, (minutes * 60 * 1000).toLong(), 1000)
            conversation.countDownTimer?.start()
        }
    }

}
