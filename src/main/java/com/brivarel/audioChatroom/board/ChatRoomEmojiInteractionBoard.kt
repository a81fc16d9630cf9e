/*
 * Plays per-user emoji animations in a SpaceUserInteractionLayout inflated into flEmojiInteraction
 * and passes music progress values to it. Both kinds of message are applied on the UI thread. When
 * the current user's own emoji plays, the board tells other boards through the container to turn
 * emoji sending off, and turns it back on when the animation's callback runs.
 */
package com.brivarel.audioChatroom.board

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.brivarel.audioChatroom.pattern.Board
import com.brivarel.audioChatroom.pattern.Container
import com.brivarel.project.R
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.model.SpaceInteractionModel
import com.brivarel.project.ux.custom.SpaceUserInteractionLayout

/**
 * Board that plays per-user emoji interactions and forwards progress to the interaction layout. It
 * handles MSG_MUSIC_PROGRESS_UPDATE and MSG_RECEIVE_EMOJI.
 */
class ChatRoomEmojiInteractionBoard(container: Container) : Board(container) {
    /**
     * This stays null until setup runs, and every use goes through a safe call, so messages that
     * arrive earlier are dropped.
     */
    private var silComponent: SpaceUserInteractionLayout? = null

    override fun setup(root: ViewGroup) {
        LayoutInflater.from(context).inflate(R.layout.container_chat_room_emoji_interaction, root.findViewById<FrameLayout>(R.id.flEmojiInteraction), true)
        silComponent = root.findViewById(R.id.silComponent)
    }

    override fun canHandleMessage(msgType: Int): Boolean {
        return msgType == BoardMessage.MSG_RECEIVE_EMOJI || msgType == BoardMessage.MSG_MUSIC_PROGRESS_UPDATE
    }

    override fun onReceiveMessage(msgType: Int, msg: Any?) {
        when (msgType){
            // A MSG_MUSIC_PROGRESS_UPDATE payload must be an Int, and any other payload is ignored.
            BoardMessage.MSG_MUSIC_PROGRESS_UPDATE -> {
                runOnUIThread(Runnable {
                    (msg as? Int)?.let {
                        silComponent?.setProgress(it)
                    }
                })
            }
            BoardMessage.MSG_RECEIVE_EMOJI -> {
                runOnUIThread(Runnable {
                    val userInfo = UserManager.get().userInfo
                    // The current user's id is read each time an emoji message is handled, not
                    // cached at setup.
                    val myId = userInfo?.id ?: ""

                    (msg as? SpaceInteractionModel)?.let { sim ->
                        silComponent?.visibility = View.VISIBLE
                        silComponent?.let { sc ->
                            if (!sc.hasInteraction(sim.userInfo.id)) {
                                if (TextUtils.equals(sim.userInfo.id, myId)) {
                                    // The disable is sent before startInteraction and the enable
                                    // inside its completion callback, so for the local user false
                                    // comes before the matching true.
                                    container?.dispatchMessage(BoardMessage.MSG_EMOJI_ENABLE_STATUS_MSG, false)
                                }
                                silComponent?.startInteraction(sim) {
                                    if (TextUtils.equals(it.userInfo.id, myId)) {
                                        container?.dispatchMessage(BoardMessage.MSG_EMOJI_ENABLE_STATUS_MSG, true)
                                    }
                                }
                            }
                        }
                    }
                })
            }
        }
    }

}
