package com.brivarel.audioChatroom.helper

import android.os.Handler
import android.os.Looper

import com.brivarel.audioChatroom.board.BoardMessage
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.project.common.im.message.RobotMessage
import com.brivarel.project.common.im.parser.MessageUtils

/**
 * Puts the robot's local messages (e.g. RobotMessage.TYPE_HELLO) into the room's message list.
 */
class RobotHelper {

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Posted to the UI thread, as the list is updated there; release() drops a message not yet
     * shown.
     */
    fun sendRobotMessage(type: String) {
        val message = RobotMessage(type, "")
        MessageUtils.defineMsgType(message)
        handler.post {
            ChatRoomDriver.instance?.dispatchMessage(BoardMessage.MSG_NEW_IM_MESSAGE_ARRIVED, message)
        }
    }

    fun release() {
        handler.removeCallbacksAndMessages(null)
    }
}
