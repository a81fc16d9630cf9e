/*
 * Renders the current song's lyric line, its translation and the playback progress in the flLyric
 * slot. The content arrives as container board messages, and each update is applied on the UI
 * thread. The first ConversationBean change triggers a single LyricHelper check on whether the
 * music service should start. On destroy the helper is stopped only outside small-window mode, and
 * the observer is always removed.
 */
package com.brivarel.audioChatroom.board

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.audioChatroom.extension.isSmallWindow
import com.brivarel.audioChatroom.helper.LyricHelper
import com.brivarel.audioChatroom.pattern.Board
import com.brivarel.audioChatroom.pattern.Container
import com.brivarel.audioChatroom.pattern.IObserver
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.ux.custom.BlockDraggingSeekBar

class ChatRoomLyricBoard(container: Container) : Board(container) {
    private lateinit var tvLyric: TextView
    private lateinit var sbLyric: BlockDraggingSeekBar
    private lateinit var tvTranslationLyric: TextView

    override fun setup(root: ViewGroup) {
        val ctx = this.getContext()
        val inflater = LayoutInflater.from(ctx)
        // Inflated into flLyric with attachToRoot true, so the TextViews and seek bar below are
        // found through root.
        inflater.inflate(R.layout.container_audio_chat_room_lyric, root.findViewById<FrameLayout>(R.id.flLyric), true)
        this.tvLyric = root.findViewById<TextView>(R.id.tvLyric)
        this.sbLyric = root.findViewById<BlockDraggingSeekBar>(R.id.sbLyric)
        this.tvTranslationLyric = root.findViewById<TextView>(R.id.tvTranslationLyric)
        this.getContainer()?.observe(ConversationBean::class.java)?.addObserver(this.observer)
    }

    override fun onDestroy() {
        // If ChatRoomDriver.instance is null, the comparison is also false, so the helper keeps
        // running just as in small-window mode.
        if (ChatRoomDriver.instance?.isSmallWindow() == false) {
            //if small window status, don't stop lyric helper
            this.helper.stop()
        }
        this.getContainer()?.observe(ConversationBean::class.java)?.removeObserver(this.observer)
        super.onDestroy()
    }

    private val helper = LyricHelper()

    /**
     * These four music messages are the only ones this board accepts.
     */
    override fun canHandleMessage(msgType: Int): Boolean {
        return  msgType == BoardMessage.MSG_MUSIC_LYRIC_UPDATE ||
                msgType == BoardMessage.MSG_MUSIC_PROGRESS_UPDATE ||
                msgType == BoardMessage.MSG_MUSIC_TRANSLATION_LYRIC_UPDATE ||
                msgType == BoardMessage.MSG_MUSIC_HAVE_TRANSLATION
    }


    override fun onReceiveMessage(msgType: Int, msg: Any?) {
        when (msgType) {
            BoardMessage.MSG_MUSIC_LYRIC_UPDATE -> {
                this.runOnUIThread {
                    // A payload that is not a String is ignored, leaving the previous lyric on
                    // screen.
                    if (msg is String) {
                        this.tvLyric.text = msg
                    }
                }
            }
            BoardMessage.MSG_MUSIC_PROGRESS_UPDATE -> {
                this.runOnUIThread {
                    // The progress payload must be an Int; the seek bar takes it as its current
                    // position.
                    this.sbLyric.setProgress(msg as Int)
                }
            }
            BoardMessage.MSG_MUSIC_TRANSLATION_LYRIC_UPDATE -> {
                this.runOnUIThread {
                    if (msg is String) {
                        this.tvTranslationLyric.text = msg
                    }
                }
            }
            BoardMessage.MSG_MUSIC_HAVE_TRANSLATION -> {
                this.runOnUIThread {
                    // The translation line is only ever made visible here; nothing in this board
                    // hides it again.
                    this.tvTranslationLyric.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Set on the first ConversationBean change so the music service check happens once per board
     * instance.
     */
    private var checkFinished: Boolean = false

    private val observer = object: IObserver<ConversationBean> {
        override fun onChanged(obj: ConversationBean) {
            // Later conversation updates skip the check; the flag is set before the call, so the
            // helper is not asked a second time.
            if (!this@ChatRoomLyricBoard.checkFinished) {
                //get conversation information, so check need start music service
                this@ChatRoomLyricBoard.checkFinished = true
                this@ChatRoomLyricBoard.helper.checkStartMusicService()
            }

        }
    }
}
