package com.brivarel.audioChatroom.board

import android.view.View
import android.view.ViewGroup

import com.brivarel.audioChatroom.board.guide.ChatRoomCreateGroupGuide
import com.brivarel.audioChatroom.board.guide.ChatRoomNoticeGuideBoard
import com.brivarel.audioChatroom.board.guide.ChatRoomReportGuideBoard
import com.brivarel.audioChatroom.board.guide.ChatRoomSwitchGuideBoard
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.audioChatroom.extension.isAudioCall
import com.brivarel.audioChatroom.extension.isMyRoom
import com.brivarel.audioChatroom.pattern.Board
import com.brivarel.audioChatroom.pattern.Container
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.tencent.mmkv.MMKV

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Creates the boards of the room screen's parts once ChatRoomMainUiBoard has laid out their slots,
 * sets them up on the same root and passes each the messages it can handle. The call-type part
 * only comes in call rooms, the lyric part only in music rooms, and each guide until it has been
 * shown once (its MMKV flag turns false); the announcement guide is for the room owner and shows
 * (MSG_SHOW_RIGHT_RED_LIGHT_HINT) after entering.
 */
class ChatRoomManagementBoard(container: Container) : Board(container) {
    /**
     * Filled only once every board is set up, as messages may come in from other threads.
     */
    private val boards = CopyOnWriteArrayList<Board>()

    override fun setup(root: ViewGroup) {
        val boards = mutableListOf<Board>()
        val bean = container?.acquire(ConversationBean::class.java)
        val mmkv = MMKV.defaultMMKV()
        boards.add(ChatRoomTitleBoard(container))
        boards.add(ChatRoomOnlineBoard(container))
        boards.add(ChatRoomSeatBoard(container))
        if (container.isAudioCall()) {
            boards.add(ChatRoomAudioCallBoard(container))
        }
        boards.add(ChatRoomUpgradeBoard(container))
        if (bean?.isMusicRoom == true) {
            root.findViewById<View>(R.id.flLyric).visibility = View.VISIBLE
            boards.add(ChatRoomLyricBoard(container))
        }
        boards.add(ChatRoomBottomBoard(container))
        boards.add(ChatRoomInputMoreBoard(container))
        boards.add(ChatRoomEmojiBoard(container))
        boards.add(ChatRoomEmojiInteractionBoard(container))
        boards.add(ChatRoomSwitchBoard(container))
        if (mmkv.decodeBool(ChatRoomCreateGroupGuide.firstGroupGuide, true)) {
            boards.add(ChatRoomCreateGroupGuide(container))
        }
        if (ChatRoomDriver.instance?.isMyRoom() == true && mmkv.decodeBool(ChatRoomNoticeGuideBoard.firstNoticeGuide, true)) {
            boards.add(ChatRoomNoticeGuideBoard(container))
        }
        if (mmkv.decodeBool(ChatRoomReportGuideBoard.firstReportGuide, true)) {
            boards.add(ChatRoomReportGuideBoard(container))
        }
        if (mmkv.decodeBool(ChatRoomSwitchGuideBoard.firstSwitchGuide, true)) {
            boards.add(ChatRoomSwitchGuideBoard(container))
        }
        boards.forEach { it.setup(root) }
        this.boards.addAll(boards)
    }

    override fun canHandleMessage(msgType: Int): Boolean {
        return msgType == BoardMessage.MSG_ENTER_ROOM_SUCCESS || boards.any { it.canHandleMessage(msgType) }
    }

    override fun onReceiveMessage(msgType: Int, msg: Any?) {
        boards.filter { it.canHandleMessage(msgType) }.forEach { it.onReceiveMessage(msgType, msg) }
        if (msgType == BoardMessage.MSG_ENTER_ROOM_SUCCESS && ChatRoomDriver.instance?.isMyRoom() == true) {
            dispatchMessage(BoardMessage.MSG_SHOW_RIGHT_RED_LIGHT_HINT)
        }
    }

    override fun onDestroy() {
        boards.forEach { it.onDestroy() }
        boards.clear()
        super.onDestroy()
    }
}
