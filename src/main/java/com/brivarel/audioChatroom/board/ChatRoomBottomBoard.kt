package com.brivarel.audioChatroom.board

import android.app.Activity
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.audioChatroom.extension.getIMTarget
import com.brivarel.audioChatroom.extension.isAudiChatRoom
import com.brivarel.audioChatroom.extension.isRobotConversation
import com.brivarel.audioChatroom.helper.BottomHelper
import com.brivarel.audioChatroom.interface_.TextChangeListener
import com.brivarel.audioChatroom.model.InputMore
import com.brivarel.audioChatroom.model.MyMicStatus
import com.brivarel.audioChatroom.model.RobotConversation
import com.brivarel.audioChatroom.pattern.Board
import com.brivarel.audioChatroom.pattern.Container
import com.brivarel.audioChatroom.pattern.IObserver
import com.brivarel.audioChatroom.pattern.Setter
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.network.common.RobotConst
import com.brivarel.project.common.utils.KeyboardUtil
import com.brivarel.project.conversation.helper.SendVoiceHelper
import com.brivarel.project.ux.custom.CustomEditText

class ChatRoomBottomBoard(container: Container) : Board(container) {

    companion object {
        private const val TAG = "ChatRoomBottomBoard"
    }

    private lateinit var clBottom: LinearLayout
    private lateinit var ivHi: ImageView
    private lateinit var etText: CustomEditText
    private lateinit var ivSend: TextView
    private var tvVoice: TextView? = null
    private lateinit var ivInputMore: ImageView
    private lateinit var ivMute: ImageView
    private lateinit var ivEmoji: ImageView
    private var sendVoiceHelper: SendVoiceHelper? = null

    private val helper = BottomHelper()
    private val observer = object : IObserver<RobotConversation> {
        override fun onChanged(value: RobotConversation) {
            runOnUIThread {
                // Focus matters: the prefix is only added when the robot mode opens while the user
                // is typing. In every other case the field is cleared, including when the robot
                // mode opens while text is present, so old text is not sent to the robot.
                if (value.open && etText.hasFocus()) {
                    if (etText.text.isNullOrEmpty()) {
                        addRobotPrefix()
                    } else {
                        etText.setText(null as CharSequence?)
                    }
                } else {
                    etText.setText(null as CharSequence?)
                }
            }
        }
    }

    private val micObserver = object : IObserver<MyMicStatus> {
        override fun onChanged(value: MyMicStatus) {
            runOnUIThread { updateMuteIcon(value.open) }
        }
    }

    private val conversationObserver = object : IObserver<ConversationBean> {
        override fun onChanged(value: ConversationBean) {
            runOnUIThread {
                if (value.isAudioChatRoom) {
                    ivMute.visibility = View.VISIBLE
                    // Audio rooms show the mute button and hide emoji. Other rooms hide mute, and
                    // show emoji only for music rooms; emoji is never set back to GONE in this
                    // branch.
                    etText.hint = "一起说会儿话吧..."
                    ivEmoji.visibility = View.GONE
                } else {
                    ivMute.visibility = View.GONE
                    etText.hint = context.resources.getString(R.string.chat_hint2)
                    if (value.isMusicRoom) {
                        ivEmoji.visibility = View.VISIBLE
                    }
                }
                handleVoice()
            }
        }
    }

    override fun setup(root: ViewGroup) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(
            R.layout.container_audio_chat_room_bottom,
            root.findViewById<FrameLayout>(R.id.flBottom),
            true
        )
        clBottom = root.findViewById(R.id.clBottom)
        ivHi = root.findViewById(R.id.ivHi)
        etText = root.findViewById(R.id.etText)
        tvVoice = root.findViewById(R.id.tvVoice)
        ivInputMore = root.findViewById(R.id.ivInputMore)
        ivMute = root.findViewById(R.id.ivMute)
        ivSend = root.findViewById(R.id.tvSend)
        ivEmoji = root.findViewById(R.id.ivEmoji)
        handleSend()
        handleInputMore()
        handleHi()
        handleMute()
        handleEmoji()
        // The observers are removed in onDestroy. If one is added here, remove it there too, or
        // the container keeps this board alive.
        container?.observe(RobotConversation::class.java)?.addObserver(observer)
        container?.observe(MyMicStatus::class.java)?.addObserver(micObserver)
        container?.observe(ConversationBean::class.java)?.addObserver(conversationObserver)
        // Observers only see later changes. The current mic status is read once so the icon is
        // right from the start.
        container?.acquire(MyMicStatus::class.java)?.let { updateMuteIcon(it.open) }
    }

    // Pre-fills the input with the robot mention and puts the cursor after it.
    internal fun addRobotPrefix() {
        // The prefix is 5 chars ('@', '0', '3', one CJK char, a space), so the selection index 5
        // just below puts the cursor at the end. Change both together if the prefix changes.
        etText.setText(RobotConst.ROBOT_PREFIX)
        etText.setSelection(5)
    }

    private fun handleSend() {
        etText.addTextChangedListener(object : TextChangeListener {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    ivSend.visibility = View.GONE
                    ivInputMore.visibility = View.VISIBLE
                } else {
                    ivSend.visibility = View.VISIBLE
                    ivInputMore.visibility = View.GONE
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires only when a single '@' was typed and is now the last char. A paste of
                // several chars has count > 1 and does not open the mention picker. The keyboard
                // is hidden first so the picker is not covered.
                if (count == 1 && s != null && s.last() == '@') {
                    KeyboardUtils.hideSoftInput(etText)
                    helper.showMentioned(context)
                }
            }
        })
        KeyboardUtils.registerSoftInputChangedListener(
            context as Activity,
            object : KeyboardUtils.OnSoftInputChangedListener {
                override fun onSoftInputChanged(bottomMargin: Int) {
                    // The bar is lifted by the keyboard height. This needs clBottom's parent to be
                    // the FrameLayout inflated into flBottom, or the cast fails.
                    val lp = clBottom.layoutParams as FrameLayout.LayoutParams
                    lp.bottomMargin = bottomMargin
                    clBottom.layoutParams = lp
                    Log.d(TAG, "$bottomMargin")
                    // Tells other boards, through MSG_KEYBOARD_STATUS, whether the soft keyboard is up (any
                    // margin > 0).
                    container?.dispatchMessage(BoardMessage.MSG_KEYBOARD_STATUS, bottomMargin > 0)
                    if (bottomMargin > 0) {
                        tvVoice?.visibility = View.GONE
                        // When the keyboard opens, the input-more and emoji panels are closed by
                        // resetting the shared status to 0, so only one can cover the bottom area.
                        container?.observe(InputMore::class.java)
                            ?.update { return@update InputMore(0) }
                        // In a robot conversation, an empty field gets the robot prefix each time
                        // the keyboard opens. Typed text is left alone.
                        if (etText.text.isNullOrEmpty() && container.isRobotConversation()) {
                            addRobotPrefix()
                        }
                    } else {
                        tvVoice?.visibility = View.VISIBLE
                    }
                }
            })
        ivSend.setOnClickListener { send() }
    }

    private fun handleInputMore() {
        // Status 0 is published before any toggle runs, so the setters below always have a value
        // to read.
        container?.provide(InputMore(0))
        ivInputMore.setOnClickListener {
            // Opens panel 1, or closes it when it is already open. Opening it from the emoji panel
            // (2) switches straight to 1.
            container?.observe(InputMore::class.java)?.update(ToggleInputMoreSetter)
        }
    }

    private fun send() {
        // With no IM target nothing is sent and the field keeps its text.
        val imTarget = container?.getIMTarget() ?: return
        ChatRoomDriver.instance?.sendTextMessage(imTarget, etText.text.toString())
        // After sending in a robot conversation the prefix is restored instead of clearing, so the
        // next message is addressed to the robot again.
        if (container.isRobotConversation()) {
            addRobotPrefix()
        } else {
            etText.setText(null as CharSequence?)
        }
    }

    private fun handleHi() {
        ivHi.setOnClickListener {
            container
                ?.getIMTarget()
                ?.let { helper.sendHi(it) }
        }
    }

    internal fun handleVoice() {
        // In an audio chat room the voice button is hidden and the reference dropped. Later
        // null-safe calls on tvVoice become no-ops, and the keyboard listener no longer toggles
        // it.
        if (container?.isAudiChatRoom() == true) {
            tvVoice?.visibility = View.GONE
            tvVoice = null
        } else {
            // This can run on every ConversationBean change, and each run builds a new helper.
            // Only the latest one is released in onDestroy.
            sendVoiceHelper = SendVoiceHelper(
                tvVoice,
                container?.getIMTarget(),
            )
            tvVoice?.setOnClickListener {
                KeyboardUtil.showKeyboard(etText)
            }
        }
    }

    private fun handleMute() {
        ivMute.setOnClickListener {
            helper.muteIconPerformClick()
        }
    }

    // Status 2 is the emoji panel, 0 closes it.
    private object ToggleEmojiSetter : Setter<InputMore> {
        override fun update(v: InputMore?): InputMore? {
            return if (v?.status == 2) {
                InputMore(0)
            } else {
                InputMore(2)
            }
        }
    }

    // Status 1 is the input-more panel, 0 closes it.
    private object ToggleInputMoreSetter : Setter<InputMore> {
        override fun update(v: InputMore?): InputMore? {
            return if (v?.status == 1) {
                InputMore(0)
            } else {
                InputMore(1)
            }
        }
    }

    override fun onReceiveMessage(msgType: Int, msg: Any?) {
        when(msgType) {
            BoardMessage.MSG_HIDE_KEYBOARD -> {
                runOnUIThread {
                    KeyboardUtils.hideSoftInput(etText)
                    etText.clearFocus()
                }
            }
            BoardMessage.MSG_HI_STATUS -> {
                runOnUIThread {
                    // Only a literal true enables the button. Null or any other value dims it to
                    // 30%.
                    ivHi.isEnabled = msg == true
                    ivHi.alpha = if (msg == true) 1F else 0.3F
                }
            }
            BoardMessage.MSG_EMOJI_ENABLE_STATUS_MSG -> {
                runOnUIThread {
                    if (msg == true) {
                        ivEmoji.isEnabled = true
                        ivEmoji.alpha = 1F
                    } else {
                        ivEmoji.isEnabled = false
                        ivEmoji.alpha = 0.3F
                    }
                }
            }
            BoardMessage.MSG_MENTIONED_USER -> {
                runOnUIThread {
                    if (msg is UserInfo) {
                        // The picked user's name and a space are appended to the current text,
                        // which keeps the '@' typed earlier. The cursor goes to the end.
                        val name = "${etText.text}" + msg.name + " "
                        etText.setText(name)
                        etText.setSelection(name.length)
                        // The keyboard is shown after 300 ms, not at once. This gives time to come
                        // back from the mention picker, which hid it.
                        etText.postDelayed({
                            KeyboardUtil.showKeyboard(etText)
                        }, 300L)
                    }
                }
            }
        }
    }

    /**
     * Keep this list in step with the cases in onReceiveMessage.
     */
    override fun canHandleMessage(msgType: Int): Boolean {
        return msgType == BoardMessage.MSG_HIDE_KEYBOARD ||
                msgType == BoardMessage.MSG_HI_STATUS ||
                msgType == BoardMessage.MSG_MENTIONED_USER ||
                msgType == BoardMessage.MSG_EMOJI_ENABLE_STATUS_MSG
    }

    override fun onDestroy() {
        container?.observe(RobotConversation::class.java)?.removeObserver(observer)
        container?.observe(MyMicStatus::class.java)?.removeObserver(micObserver)
        container?.observe(ConversationBean::class.java)?.removeObserver(conversationObserver)
        helper.release()
        sendVoiceHelper?.clearOnLongClickListener()
        super.onDestroy()
    }

    internal fun updateMuteIcon(open: Boolean) {
        ivMute.setImageResource(if (open) R.drawable.chatroom_icon_voice else R.drawable.chatroom_icon_mute)
    }

    private fun handleEmoji() {
        ivEmoji.setOnClickListener {
            container?.observe(InputMore::class.java)?.update(ToggleEmojiSetter)
        }
    }
}
