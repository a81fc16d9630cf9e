package com.brivarel.audioChatroom.board

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.audioChatroom.extension.getIMTarget
import com.brivarel.audioChatroom.extension.isLastChildVisible
import com.brivarel.audioChatroom.extension.scrollToBottom
import com.brivarel.audioChatroom.model.SmallWindow
import com.brivarel.audioChatroom.model.SwitchState
import com.brivarel.audioChatroom.pattern.Board
import com.brivarel.audioChatroom.pattern.Container
import com.brivarel.audioChatroom.pattern.IObserver
import com.brivarel.audioChatroom.pattern.Setter
import com.brivarel.audioChatroom.ui.ScrollerFrameLayout
import com.brivarel.project.R
import com.brivarel.project.common.im.message.ConversationMessage
import com.brivarel.project.common.im.message.IMMessage
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.conversation.helper.ConversationHelper
import com.brivarel.project.ux.adapter.list.ChatAdapter

/**
 * Inflates the room screen into the root (the fl* slots the other boards fill, the pull-down
 * switch layer and the message list) and owns the message list: new messages (2, 3), keyboard
 * (10), small window (29) and announcement updates (30). Pulling the room down reports
 * SwitchState 0 (pull started), 1 (released far enough: switch) or 2 (given up); SwitchState 3
 * (switch failed or called off) slides the room back.
 */
class ChatRoomMainUiBoard(container: Container) : Board(container) {
    private lateinit var scrollerLayout: ScrollerFrameLayout
    private lateinit var rvConversationList: RecyclerView
    private val messages = ArrayList<ConversationMessage>()
    private val chatAdapter = ChatAdapter()

    private val conversationObserver = object : IObserver<ConversationBean> {
        override fun onChanged(bean: ConversationBean) {
            runOnUIThread { chatAdapter.setConversationBean(bean) }
        }
    }

    private val switchObserver = object : IObserver<SwitchState> {
        override fun onChanged(state: SwitchState) {
            if (state.state == 3) {
                runOnUIThread { scrollerLayout.reset() }
            }
        }
    }

    override fun setup(root: ViewGroup) {
        LayoutInflater.from(context).inflate(R.layout.container_audio_chat_room_main, root, true)
        scrollerLayout = root.findViewById(R.id.scrollerLayout)
        rvConversationList = root.findViewById(R.id.rvConversationList)
        rvConversationList.layoutManager = LinearLayoutManager(context)
        chatAdapter.items = messages
        chatAdapter.setConversationBean(container?.acquire(ConversationBean::class.java))
        rvConversationList.adapter = chatAdapter

        scrollerLayout.listener = object : ScrollerFrameLayout.OnSwitchListener {
            override fun onSwitchStart() {
                updateSwitchState(0)
            }

            override fun onSwitchSuccess() {
                updateSwitchState(1)
            }

            override fun onSwitchFail() {
                updateSwitchState(2)
            }
        }
        container?.observe(ConversationBean::class.java)?.addObserver(conversationObserver)
        container?.observe(SwitchState::class.java)?.addObserver(switchObserver)
    }

    private fun updateSwitchState(state: Int) {
        container?.observe(SwitchState::class.java)?.update(Setter { SwitchState(state) })
    }

    override fun canHandleMessage(msgType: Int): Boolean {
        return msgType == BoardMessage.MSG_NEW_IM_MESSAGE_ARRIVED
                || msgType == BoardMessage.MSG_NEW_IM_MESSAGES_ARRIVED
                || msgType == BoardMessage.MSG_KEYBOARD_STATUS
                || msgType == BoardMessage.MSG_ENTER_SMALL_WINDOW
                || msgType == BoardMessage.MSG_SPACE_ANNOUNCEMENT_UPDATE
    }

    override fun onReceiveMessage(msgType: Int, msg: Any?) {
        when (msgType) {
            // one new message: follow it when the list shows its end or the message is mine; a message
            // already listed (my own, reported sending and then sent) takes its place, as in the private chat
            BoardMessage.MSG_NEW_IM_MESSAGE_ARRIVED -> runOnUIThread {
                val id = (msg as? IMMessage)?.messageId ?: 0
                val known = messages.indexOfFirst { id != 0 && (it as? IMMessage)?.messageId == id }
                if (msg is ConversationMessage && known >= 0) {
                    messages[known] = msg
                    chatAdapter.notifyItemChanged(known)
                } else if (msg is ConversationMessage) {
                    val follow = rvConversationList.isLastChildVisible() || (msg as? IMMessage)?.isMe() == true
                    messages.add(msg)
                    chatAdapter.notifyItemInserted(messages.size - 1)
                    if (follow) {
                        rvConversationList.scrollToBottom()
                    }
                }
            }
            // a batch of messages (history, or those kept while in the small window)
            BoardMessage.MSG_NEW_IM_MESSAGES_ARRIVED -> runOnUIThread {
                if (msg is List<*>) {
                    messages.addAll(msg.filterIsInstance<ConversationMessage>())
                    chatAdapter.notifyDataSetChanged()
                    rvConversationList.scrollToBottom()
                }
            }
            // keyboard shown
            BoardMessage.MSG_KEYBOARD_STATUS -> runOnUIThread {
                if (msg == true) {
                    rvConversationList.scrollToBottom()
                }
            }
            BoardMessage.MSG_ENTER_SMALL_WINDOW -> runOnUIThread { enterSmallWindow() }
            BoardMessage.MSG_SPACE_ANNOUNCEMENT_UPDATE -> runOnUIThread { updateAnnouncement(msg as? String) }
        }
    }

    /**
     * The room goes on in the small window: the driver keeps the shown messages and is not
     * released when the screen closes.
     */
    private fun enterSmallWindow() {
        val driver = ChatRoomDriver.instance ?: return
        driver.enterSmallWindow(ArrayList(messages))
        driver.provide(SmallWindow(true))
        driver.showSmallWindow()
        (context as? Activity)?.finish()
    }

    /**
     * The room's bean takes the new announcement; a non-blank one is also announced in the room.
     */
    private fun updateAnnouncement(introduce: String?) {
        container?.observe(ConversationBean::class.java)?.update(Setter { bean ->
            bean?.introduce = introduce
            bean
        })
        if (!introduce.isNullOrBlank()) {
            container?.getIMTarget()?.let { target ->
                ChatRoomDriver.instance?.sendCustomMessage(target, ConversationHelper.obtainAnnounceMessage(introduce))
                ChatRoomDriver.instance?.sendTextMessage(target, "@所有人 $introduce")
            }
        }
    }

    override fun onDestroy() {
        container?.observe(ConversationBean::class.java)?.removeObserver(conversationObserver)
        container?.observe(SwitchState::class.java)?.removeObserver(switchObserver)
        super.onDestroy()
    }
}
