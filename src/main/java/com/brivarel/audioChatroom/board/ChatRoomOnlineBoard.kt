/*
 * Shows the room's online headcount and an overlapping row of up to ten nickname chips, and opens
 * the online-users page when either is tapped. Two sources feed updateUI on the UI thread: the
 * container's ConversationBean users and its OnlineUsers list, both observed from setup until
 * onDestroy. Separately, a main-looper Handler drives a polling loop: setup posts onlineUserMsg,
 * handleMessage calls fetchOnlineUserList, and that call reschedules itself every five seconds
 * until onDestroy removes the pending message.
 */
package com.brivarel.audioChatroom.board

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.brivarel.audioChatroom.extension.roomId
import com.brivarel.audioChatroom.helper.OnlineHelper
import com.brivarel.audioChatroom.model.OnlineUsers
import com.brivarel.audioChatroom.pattern.Board
import com.brivarel.audioChatroom.pattern.Container
import com.brivarel.audioChatroom.pattern.IObserver
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.bean.SpaceUser
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.ux.custom.TextViewWrapper

class ChatRoomOnlineBoard(container: Container) : Board(container), Handler.Callback {

    private val helper = OnlineHelper()
    /**
     * The callback is this board, so every message posted here reaches handleMessage on the main
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper(), this)

    private lateinit var tvMoment: TextViewWrapper
    private lateinit var flSpaceUserContainer: FrameLayout

    private val onlineUserMsg = 0x01
    private val observer = object : IObserver<ConversationBean> {
        override fun onChanged(bean: ConversationBean) {
            // View updates are wrapped in runOnUIThread, and a null user list is treated as empty,
            // which hides the chip row.
            runOnUIThread {
                updateUI(bean.users ?: listOf())
            }
        }
    }

    private val onlineUsersObserver = object : IObserver<OnlineUsers> {
        override fun onChanged(users: OnlineUsers) {
            runOnUIThread {
                updateUI(users.userList)
            }
        }
    }

    override fun setup(root: ViewGroup) {
        LayoutInflater.from(context).inflate(
                R.layout.container_audio_chat_room_online,
                root.findViewById(R.id.flOnline),
                true
        )

        flSpaceUserContainer = root.findViewById(R.id.flSpaceUserContainer)
        tvMoment = root.findViewById(R.id.tvMoment)

        // Both observers are attached before the seeding call below, and both are removed in
        // onDestroy.
        container?.observe(ConversationBean::class.java)?.addObserver(observer)
        container?.observe(OnlineUsers::class.java)?.addObserver(onlineUsersObserver)

        tvMoment.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Tapping the title also dispatches MSG_HIDE_CREATE_GROUP_HINT before opening the
                // page; tapping the chip row only opens it.
                container?.dispatchMessage(BoardMessage.MSG_HIDE_CREATE_GROUP_HINT)
                helper.showOnlineUsersPage(context)
            }
        })

        flSpaceUserContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                helper.showOnlineUsersPage(context)
            }
        })

        // Seeds the row from the ConversationBean the container already holds, if it has users,
        // without waiting for a change.
        container?.acquire(ConversationBean::class.java)?.users?.apply { updateUI(this) }
        // Starts polling at once instead of after the first five-second delay.
        handler.sendEmptyMessage(onlineUserMsg)
    }

    override fun onDestroy() {
        // Removing the pending message ends the self-rescheduling loop; without it the main-looper
        // handler keeps calling into a destroyed board.
        handler.removeMessages(onlineUserMsg)
        helper.release()
        container?.observe(ConversationBean::class.java)?.removeObserver(observer)
        container?.observe(OnlineUsers::class.java)?.removeObserver(onlineUsersObserver)
        super.onDestroy()
    }

    internal fun updateUI(users: List<UserInfo>) {
        // The headcount uses the full list size, while the chips below are capped at ten.
        tvMoment.text = "此刻" + users.size + "人"

        val userList = mutableListOf<SpaceUser>()
        val count = 10.coerceAtMost(users.size)  // 最多显示10个用户，多余的显示省略号
        // Each chip is shifted 22 dp further right than the one before it, so three users get left
        // paddings of 0, 22 and 44 dp (in pixels), and the chips overlap into a fanned row.
        val spaceSize = UIUtils.dpToPx(Boss7Application.getAppContext(), 22)
        for (index in 0 until count)
            userList.add(SpaceUser(users[index], spaceSize * index))

        userList.reverse()

        flSpaceUserContainer.removeAllViews()
        flSpaceUserContainer.visibility = if (userList.isEmpty()) View.GONE else View.VISIBLE
        // Walking the reversed list from its end adds views in the original order, so users[0] at
        // offset 0 is added first and each later chip sits above it in the FrameLayout. With 12
        // users, count is 10, the ellipsis takes users[9]'s 198 dp slot, and the label reads 12.
        for (index in userList.size - 1 downTo 0) {
            val user = userList[index]

            val containerView: View
            // With more than 10 users, the last user's slot (index 0 after the reverse) becomes the
            // ellipsis view, so only nine names are shown. A room with exactly 10 users shows all
            // 10 names.
            if(index == 0 && users.size > 10) {   // 1个省略号就够了
                containerView = LayoutInflater.from(context).inflate(R.layout.item_space_ellipsis, null)
            } else {
                containerView = LayoutInflater.from(context).inflate(R.layout.item_space_user, null)
                val tvNickname = containerView.findViewById<TextViewWrapper>(R.id.tvNickname)
                tvNickname.text = user.user.name
            }

            flSpaceUserContainer.addView(containerView)
            containerView.setPadding(user.left, 0, 0, 0)
        }
    }

    /**
     * Returning false means the container routes no board messages here, which is why
     * onReceiveMessage is empty.
     */
    override fun canHandleMessage(msgType: Int): Boolean {
        return false
    }

    override fun onReceiveMessage(msgType: Int, msg: Any?) {

    }

    override fun handleMessage(msg: Message?): Boolean {
        msg?.apply {
            when (what) {
                onlineUserMsg -> {
                    fetchOnlineUserList()
                }
            }
        }

        // Returns true for every message, including unknown codes, marking each one as handled.
        return true
    }

    private fun fetchOnlineUserList() {
        container?.roomId()?.apply {
            helper.fetchOnlineUserList(this)
        }

        // Rescheduled even when roomId() is null, so polling continues every 5000 ms whether or
        // not a fetch was made.
        handler.sendEmptyMessageDelayed(onlineUserMsg, 5 * 1000)
    }
}
