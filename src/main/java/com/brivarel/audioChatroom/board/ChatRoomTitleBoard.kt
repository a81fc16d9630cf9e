/*
 * Fills the chat room title bar inside the flTitle frame and keeps it in step with the container's
 * ConversationBean. setup inflates the layout, shows the current name, wires the more button to
 * the helper's menu and the small-window button to a board message, then registers an observer.
 * Each bean change updates the title, the room-type icon and the small-window button's visibility.
 * Because the observer writes to lateinit views, it is added only at the end of setup; onDestroy
 * clears the helper and unregisters it.
 */
package com.brivarel.audioChatroom.board

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.brivarel.audioChatroom.extension.isAudioCall
import com.brivarel.audioChatroom.helper.RoomTitleHelper
import com.brivarel.audioChatroom.pattern.Board
import com.brivarel.audioChatroom.pattern.Container
import com.brivarel.audioChatroom.pattern.IObserver
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.moments.util.MomentUtil
import com.brivarel.project.ux.custom.TextViewWrapper

class ChatRoomTitleBoard(
    container: Container
) : Board(container) {
    private val helper = RoomTitleHelper()
    private val observer = object : IObserver<ConversationBean> {
        override fun onChanged(bean: ConversationBean) {
            tvTitle.text = bean.name
            // The result goes to setImageResource, so it is treated as a drawable resource id; a
            // value above zero shows the icon, and zero or less hides it.
            val type = MomentUtil.getRoomIconByType(bean.type)
            if (type > 0) {
                ivIcon.visibility = View.VISIBLE
                ivIcon.setImageResource(type)
            } else {
                ivIcon.visibility = View.GONE
            }
            ivSmallWindow.visibility = if (container.isAudioCall()) View.GONE else View.VISIBLE
        }
    }


    private lateinit var tvTitle: TextView
    private lateinit var ivIcon: ImageView
    private lateinit var ivMore: ImageView
    private lateinit var ivSmallWindow: ImageView

    override fun setup(root: ViewGroup) {
        LayoutInflater.from(context)
            .inflate(R.layout.container_audio_chat_room_title, root.findViewById<FrameLayout>(R.id.flTitle), true)
        ivIcon = root.findViewById(R.id.ivIcon)
        tvTitle = root.findViewById<TextViewWrapper>(R.id.tvTitle).also {
            it.isSelected = true
            it.setFocusable(true)
        }
        ivMore = root.findViewById(R.id.ivMore)
        val bean = container?.acquire(ConversationBean::class.java)
        // The name shows right away, but the icon and small-window button keep their layout state
        // until the observer reports its first change.
        tvTitle.text = bean?.name
        ivMore.setOnClickListener {
            // The bean is acquired again at click time, so the menu opens for the latest
            // conversation; if there is no bean, the click does nothing.
            container?.acquire(ConversationBean::class.java)?.let {
                helper.openMenu(context, it)
            }
        }
        ivSmallWindow = root.findViewById(R.id.ivSmallWindow)
        ivSmallWindow.setOnClickListener {
            dispatchMessage(BoardMessage.MSG_ENTER_SMALL_WINDOW)
        }
        container?.observe(ConversationBean::class.java)?.addObserver(observer)
    }

    /**
     * This board only sends messages, such as the small-window request, and accepts none, so
     * onReceiveMessage stays empty.
     */
    override fun canHandleMessage(msgType: Int): Boolean {
        return false
    }

    override fun onReceiveMessage(msgType: Int, msg: Any?) {

    }

    override fun onDestroy() {
        helper.clear()
        // Unregistering stops later bean changes from reaching the views of a destroyed board.
        container?.observe(ConversationBean::class.java)?.removeObserver(observer)
        super.onDestroy()
    }
}
