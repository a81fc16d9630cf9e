/*
 * Drives six seat views of an audio chat room from container data and board messages. setup
 * inflates the seat layout into the flSeat frame, binds the views, sets the frame's visibility and
 * registers a ConversationBean observer that re-applies that visibility on each change; onDestroy
 * unregisters it and releases every seat. Accepted messages arrive in onReceiveMessage, which
 * moves to the UI thread to push seat models, click a seat by index or toggle speaking indicators.
 * The speaking lookups walk the children of seatParent and cast each one to SeatView, so that
 * parent must hold only seat views, in seat index order.
 */
package com.brivarel.audioChatroom.board

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.brivarel.audioChatroom.bean.SeatListModel
import com.brivarel.audioChatroom.extension.isAudiChatRoom
import com.brivarel.audioChatroom.pattern.Board
import com.brivarel.audioChatroom.pattern.Container
import com.brivarel.audioChatroom.pattern.IObserver
import com.brivarel.audioChatroom.ui.SeatView
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.user.UserManager

class ChatRoomSeatBoard(container: Container) : Board(container) {
    /**
     * All view fields are lateinit and are filled in setup, so touching any of them before setup
     * has run throws.
     */
    private lateinit var seatView1: SeatView
    private lateinit var seatView2: SeatView
    private lateinit var seatView3: SeatView
    private lateinit var seatView4: SeatView
    private lateinit var seatView5: SeatView
    private lateinit var seatView6: SeatView
    private lateinit var flSeat: View
    private lateinit var seatParent: LinearLayout


    /**
     * Shows the seat frame only while the conversation is an audio chat room; GONE rather than
     * INVISIBLE means a hidden frame takes no layout space.
     */
    private val observer = object : IObserver<ConversationBean> {
        override fun onChanged(bean: ConversationBean) {
            flSeat.visibility = if (bean.isAudioChatRoom) View.VISIBLE else View.GONE
        }

    }

    override fun setup(root: ViewGroup) {
        LayoutInflater.from(context).inflate(
            R.layout.container_audio_chat_room_seat,
            root.findViewById(R.id.flSeat), true
        )
        // flSeat serves both as the parent the layout was inflated into and as the view whose
        // visibility is toggled.
        flSeat = root.findViewById(R.id.flSeat)
        flSeat.visibility = if (container?.isAudiChatRoom() == true) View.VISIBLE else View.GONE
        seatView1 = root.findViewById(R.id.seatView1)
        seatView2 = root.findViewById(R.id.seatView2)
        seatView3 = root.findViewById(R.id.seatView3)
        seatView4 = root.findViewById(R.id.seatView4)
        seatView5 = root.findViewById(R.id.seatView5)
        seatView6 = root.findViewById(R.id.seatView6)
        seatParent = root.findViewById(R.id.seatParent)
        // The observer must be removed in onDestroy, where it is paired with this registration.
        container?.observe(ConversationBean::class.java)?.addObserver(observer)
    }

    override fun onDestroy() {
        // Unregistered before the seats are released so a later ConversationBean change cannot
        // reach flSeat after teardown.
        container?.observe(ConversationBean::class.java)?.removeObserver(observer)
        seatView1.release()
        seatView2.release()
        seatView3.release()
        seatView4.release()
        seatView5.release()
        seatView6.release()
        super.onDestroy()
    }

    override fun onReceiveMessage(msgType: Int, msg: Any?) {
        when (msgType) {
            // seat list update
            BoardMessage.MSG_ROOM_SEAT_LIST_UPDATE -> {
                if (msg is SeatListModel) {
                    runOnUIThread {
                        val seatArray = msg.seatArray
                        if (seatArray != null) {
                            // Array position maps straight to a seat view: seatArray[0] goes to
                            // seatView1 and so on up to seatArray[5] for seatView6. A null array
                            // leaves the current models in place.
                            seatView1.seatModel = seatArray[0]
                            seatView2.seatModel = seatArray[1]
                            seatView3.seatModel = seatArray[2]
                            seatView4.seatModel = seatArray[3]
                            seatView5.seatModel = seatArray[4]
                            seatView6.seatModel = seatArray[5]
                        }
                    }
                }
            }
            // click the seat at the given index
            BoardMessage.MSG_UP_SEAT_WITH_INDEX -> {
                runOnUIThread {
                    msg as Int
                    // Indexes outside 0..5 are ignored. A valid index picks the seatParent child
                    // at that position, and performClick runs its click handling as if the user
                    // had tapped it.
                    if (msg in 0..5) {
                        val seatView = seatParent.getChildAt(msg) as SeatView
                        seatView.performClick()
                    }
                }
            }
            // user started speaking
            BoardMessage.MSG_LOCAL_USER_AUDIO_START -> {
                runOnUIThread {
                    if (msg is Long) {
                        setSpeaking(msg, true)
                    }
                }
            }
            // user stopped speaking
            BoardMessage.MSG_LOCAL_USER_AUDIO_END -> {
                runOnUIThread {
                    if (msg is Long) {
                        setSpeaking(msg, false)
                    }
                }
            }
            // ids of remote users currently speaking
            BoardMessage.MSG_REMOTE_USERS_SPEAKING -> {
                runOnUIThread {
                    if (msg is MutableList<*>) {
                        setRemoteUserSpeaking(msg as List<String>)
                    }
                }
            }
        }
    }

    private fun setSpeaking(uid: Long, speaking: Boolean) {
        val count = seatParent.childCount
        for (i in 0 until count) {
            val seatView = seatParent.getChildAt(i) as SeatView
            // Compares the seat's string userId with the uid's decimal text, so 42L matches "42",
            // and counts only seats marked onSeat. The loop stops at the first match.
            if (seatView.seatModel.userId == uid.toString() && seatView.seatModel.onSeat) {
                seatView.setSpeaking(speaking)
                break
            }
        }
    }

    private fun setRemoteUserSpeaking(usersPool: List<String>) {
        // Seats of the current user are skipped here, so their indicator is set only by the local
        // start and end messages.
        val currentUserId = UserManager.get()?.userInfo?.id

        val count = seatParent.childCount
        for (i in 0 until count) {
            val seatView = seatParent.getChildAt(i) as SeatView
            val userId = seatView.seatModel.userId
            if (userId != null && userId != currentUserId) {
                // Each other occupied seat is set on or off from the pool. For example, a pool of
                // ["7"] turns seat user "7" on and seat user "9" off, and seats with a null userId
                // are left unchanged.
                seatView.setSpeaking(usersPool.contains(userId))
            }
        }
    }


    /**
     * Claims exactly the five message types that the when in onReceiveMessage has branches for.
     */
    override fun canHandleMessage(msgType: Int): Boolean {
        return msgType == BoardMessage.MSG_ROOM_SEAT_LIST_UPDATE
                || msgType == BoardMessage.MSG_UP_SEAT_WITH_INDEX
                || msgType == BoardMessage.MSG_LOCAL_USER_AUDIO_START
                || msgType == BoardMessage.MSG_LOCAL_USER_AUDIO_END
                || msgType == BoardMessage.MSG_REMOTE_USERS_SPEAKING
    }

}
