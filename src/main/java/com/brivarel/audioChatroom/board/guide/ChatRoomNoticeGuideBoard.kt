/*
 * Inflates the notice-hint layout into its frame during setup and reveals the hint the first time
 * MSG_SHOW_RIGHT_RED_LIGHT_HINT is delivered. canHandleMsg gates delivery. onReceiveMessage clears
 * that flag, stores the MMKV key and lets any touch on the hint hide it.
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
 * Shows the notice hint on the first MSG_SHOW_RIGHT_RED_LIGHT_HINT. It then stops taking messages, so
 * later ones do not show it again.
 */
class ChatRoomNoticeGuideBoard(container: Container) : Board(container) {
    private lateinit var clNoticeHint: View
    private var canHandleMsg = true

    override fun setup(root: ViewGroup) {
        // attachToRoot is true, so the inflated layout is added to flNoticeGuide, and clNoticeHint
        // can then be looked up from root.
        LayoutInflater.from(context).inflate(R.layout.container_audio_chat_room_notice_guide, root.findViewById<FrameLayout>(R.id.flNoticeGuide), true)
        root.findViewById<FrameLayout>(R.id.flNoticeGuide).visibility = View.VISIBLE
        clNoticeHint = root.findViewById<ConstraintLayout>(R.id.clNoticeHint)
    }

    override fun canHandleMessage(msgType: Int): Boolean {
        return canHandleMsg && msgType == BoardMessage.MSG_SHOW_RIGHT_RED_LIGHT_HINT
    }

    override fun onReceiveMessage(msgType: Int, msg: Any?) {
        if (msgType == BoardMessage.MSG_SHOW_RIGHT_RED_LIGHT_HINT) {
            runOnUIThread {
                clNoticeHint.visibility = View.VISIBLE
                // The flag is cleared inside the posted UI block, so canHandleMessage keeps
                // returning true until that block actually runs.
                canHandleMsg = false
                MMKV.defaultMMKV().encode(firstNoticeGuide, false)
                // Returning true consumes the event, so the first touch of any kind, including a
                // down event, hides the hint.
                clNoticeHint.setOnTouchListener { _, _ ->
                    clNoticeHint.visibility = View.GONE
                    true
                }
            }
        }
    }

    /**
     * MMKV key written as false after the notice hint is shown.
     */
    companion object {
        /**
         * 第一次進直播間的公告提詞 判斷是否顯示過
         */
        const val firstNoticeGuide = "first_notice_guide"
    }
}
