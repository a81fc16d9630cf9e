/*
 * Reveals the switch hint once, on the first MSG_ENTER_ROOM_SUCCESS. setup inflates the layout
 * into flSwitchGuide and binds llHint. onReceiveMessage shows the hint through showSwitchHint,
 * then clears canHandleMsg and stores the MMKV key, so canHandleMessage refuses later room
 * entries.
 */
package com.brivarel.audioChatroom.board.guide

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.brivarel.audioChatroom.board.BoardMessage
import com.brivarel.audioChatroom.pattern.Board
import com.brivarel.audioChatroom.pattern.Container
import com.brivarel.project.R
import com.tencent.mmkv.MMKV

/**
 * Shows the switch hint on the first MSG_ENTER_ROOM_SUCCESS, then stops taking messages.
 */
class ChatRoomSwitchGuideBoard(container: Container) : Board(container) {
    /**
     * Typed as View although it is looked up as a ConstraintLayout, because only visibility and
     * the touch listener are used.
     */
    private lateinit var llHint: View
    private var canHandleMsg = true

    override fun setup(root: ViewGroup) {
        LayoutInflater.from(context).inflate(R.layout.container_audio_chat_room_switch_guide, root.findViewById<FrameLayout>(R.id.flSwitchGuide), true)
        root.findViewById<FrameLayout>(R.id.flSwitchGuide).visibility = View.VISIBLE
        llHint = root.findViewById<ConstraintLayout>(R.id.llSwitchHint)
    }

    override fun canHandleMessage(msgType: Int): Boolean {
        return canHandleMsg && msgType == BoardMessage.MSG_ENTER_ROOM_SUCCESS
    }

    override fun onReceiveMessage(msgType: Int, msg: Any?) {
        if (msgType == BoardMessage.MSG_ENTER_ROOM_SUCCESS) {
            runOnUIThread {
                showSwitchHint()
                // The flag is cleared only when this posted block runs, after the hint is already
                // visible.
                canHandleMsg = false
                MMKV.defaultMMKV().encode(firstSwitchGuide, false)
            }
        }
    }

    private fun showSwitchHint() {
        llHint.visibility = View.VISIBLE
        // Any touch hides the hint, and returning true consumes that touch.
        llHint.setOnTouchListener { _, _ ->
            llHint.visibility = View.GONE
            true
        }
    }

    /**
     * MMKV key written as false after the switch hint is shown.
     */
    companion object {
        /**
         * 第一次進直播間的提詞 判斷是否顯示過
         */
        const val firstSwitchGuide = "first_switch_guide"
    }
}
