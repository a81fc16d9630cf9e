/*
 * Reveals the report hint the first time a text, image or audio message from another user arrives.
 * setup inflates the hint layout into flReportGuide and binds clReportHint. canHandleMessage
 * accepts new-IM messages while canHandleMsg is true. onReceiveMessage filters those messages,
 * then clears the flag, stores the MMKV key and wires a click that hides the hint.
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
import com.brivarel.project.common.im.message.AudioMessage
import com.brivarel.project.common.im.message.IMMessage
import com.brivarel.project.common.im.message.ImageMessage
import com.brivarel.project.common.im.message.TextMessage
import com.tencent.mmkv.MMKV

/**
 * 文字訊息 & 圖片訊息 & 語音訊息都能檢舉
 */
class ChatRoomReportGuideBoard(container: Container) : Board(container) {
    private lateinit var clReportHint: View
    private var canHandleMsg = true

    override fun setup(root: ViewGroup) {
        // The layout is attached to flReportGuide during inflation, which is why clReportHint is
        // found through root afterwards.
        LayoutInflater.from(context).inflate(R.layout.container_audio_chat_room_report_guide, root.findViewById<FrameLayout>(R.id.flReportGuide), true)
        root.findViewById<FrameLayout>(R.id.flReportGuide).visibility = View.VISIBLE
        clReportHint = root.findViewById<ConstraintLayout>(R.id.clReportHint)
    }

    override fun canHandleMessage(msgType: Int): Boolean {
        // Stays true until a qualifying message is seen, so the board keeps taking the
        // MSG_NEW_IM_MESSAGE_ARRIVED messages that do not qualify.
        return canHandleMsg && msgType == BoardMessage.MSG_NEW_IM_MESSAGE_ARRIVED
    }

    override fun onReceiveMessage(msgType: Int, msg: Any?) {
        when (msgType) {
            BoardMessage.MSG_NEW_IM_MESSAGE_ARRIVED -> {
                runOnUIThread {
                    // Example: the user's own TextMessage passes the type check but fails the isMe
                    // test. A message of any other type fails the type check. Both cases leave the
                    // flag true, so the next arrival is checked again.
                    if (msg is TextMessage || msg is ImageMessage || msg is AudioMessage) {
                        if (!(msg as IMMessage).isMe()) {
                            canHandleMsg = false
                            clReportHint.visibility = View.VISIBLE
                            MMKV.defaultMMKV().encode(firstReportGuide, false)

                            // A click hides this hint, whereas the notice and switch guides hide
                            // on any touch.
                            clReportHint.setOnClickListener {
                                clReportHint.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * MMKV key written as false once the report hint has been shown.
     */
    companion object {
        /**
         * 第一次進直播間的檢舉提詞 判斷是否顯示過
         */
        const val firstReportGuide = "first_report_guide"
    }
}
