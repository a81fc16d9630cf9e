/*
 * Shows a dismissible prompt that offers to upgrade the room to an audio chat room, and drives the
 * upgrade flow. Visibility comes from the container's ConversationBean observer combined with a
 * persisted MMKV flag: the prompt shows only while the bean allows upgrading and the flag is
 * unset. Tapping the text, or receiving MSG_START_UPGRADE_ROOM, opens the agreement page for a
 * result. MSG_ROOM_UPGRADE_SUCCESS hides the prompt and navigates to the audio room with the
 * updated bean. The observer is added in setup and removed in onDestroy.
 */
package com.brivarel.audioChatroom.board

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.brivarel.audioChatroom.activity.ChatRoomActivity
import com.brivarel.audioChatroom.pattern.Board
import com.brivarel.audioChatroom.pattern.Container
import com.brivarel.audioChatroom.pattern.IObserver
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.tencent.mmkv.MMKV

class ChatRoomUpgradeBoard(
    container: Container
) : Board(container) {
    /**
     * Nullable, unlike the other views, so the observer and the message handler skip the update if
     * setup has not run yet.
     */
    private var flUpgrade: View? = null
    private lateinit var tvUpgrade: TextView
    private lateinit var ivClose: ImageView

    companion object {
        /**
         * The key is fixed and the store is persistent, so once set to true it hides the prompt in
         * every room and after restarts.
         */
        private const val HINT_KEY = "audio_chat_room_upgrade_hint"
    }

    private val observer = object : IObserver<ConversationBean> {
        override fun onChanged(t: ConversationBean) {
            // For example, an upgradable bean with the flag unset gives VISIBLE, while a
            // non-upgradable bean or a set flag gives GONE.
            flUpgrade?.visibility =  if (!t.canUpgradeToAudioChatRoom() || MMKV.defaultMMKV().decodeBool(HINT_KEY)) View.GONE else View.VISIBLE
        }
    }

    override fun setup(root: ViewGroup) {
        LayoutInflater.from(context).inflate(R.layout.container_audio_chat_room_upgrade, root.findViewById<FrameLayout>(R.id.flUpgrade), true)
        flUpgrade = root.findViewById(R.id.flUpgrade)
        tvUpgrade = root.findViewById(R.id.tvUpgrade)
        ivClose = root.findViewById(R.id.ivClose)
        tvUpgrade.setOnClickListener {
            openAgreementPage()
        }
        ivClose.setOnClickListener {
            // The flag is written before hiding, so the dismissal lasts, because both setup and
            // the observer read it.
            MMKV.defaultMMKV().encode(HINT_KEY, true)
            root.findViewById<View>(R.id.flUpgrade).visibility = View.GONE
        }
        container?.observe(ConversationBean::class.java)?.addObserver(observer)

        // Hides a previously dismissed prompt even if no bean change arrives after setup.
        if (MMKV.defaultMMKV().decodeBool(HINT_KEY)) {
            root.findViewById<View>(R.id.flUpgrade).visibility = View.GONE
        }
    }

    override fun canHandleMessage(msgType: Int): Boolean {
        return msgType == BoardMessage.MSG_ROOM_UPGRADE_SUCCESS || msgType == BoardMessage.MSG_START_UPGRADE_ROOM
    }

    override fun onReceiveMessage(msgType: Int, msg: Any?) {
        when (msgType) {
            BoardMessage.MSG_ROOM_UPGRADE_SUCCESS -> {
                runOnUIThread {
                    flUpgrade?.visibility = View.GONE
                    // The bean is changed before it is passed as the conversationBean parcelable,
                    // so the opened audio room receives the new upgradeStatus.
                    container?.acquire(ConversationBean::class.java)?.let { bean ->
                        bean.upgradeStatus = 2
                        ARouter.getInstance().build("/jump/chatroom/audio").withParcelable("conversationBean", bean).navigation()
                    }
                }
            }
            BoardMessage.MSG_START_UPGRADE_ROOM -> {
                runOnUIThread {
                    openAgreementPage()
                }
            }
        }
    }

    private fun openAgreementPage() {
        // The board's context must be a ChatRoomActivity; that activity receives the agreement
        // result under request code 10001.
        ARouter.getInstance().build("/jump/chatroom/agreement").withInt("type", 0).navigation(context as ChatRoomActivity, 10001)
    }

    override fun onDestroy() {
        container?.observe(ConversationBean::class.java)?.removeObserver(observer)
        super.onDestroy()
    }
}
