/*
 * A successful fetch replaces the driver's OnlineUsers value, and the page later reads that value
 * back without fetching again, so the two methods meet only through the driver's shared state.
 * Each fetch's subscription stays in one CompositeDisposable until release clears it.
 */
package com.brivarel.audioChatroom.helper

import android.content.Context
import android.os.Bundle

import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.audioChatroom.model.OnlineUsers
import com.brivarel.audioChatroom.pattern.Setter
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.RoomApi
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.ux.dialog.SpaceUserListFragment

import io.reactivex.disposables.CompositeDisposable

/**
 * Fetches the room's online users into the driver (as OnlineUsers) and opens the user list page.
 */
class OnlineHelper : BaseHelper() {

    private val compositeDisposable = CompositeDisposable()

    fun fetchOnlineUserList(roomId: String) {
        // Errors are only logged, so a failed fetch leaves the last OnlineUsers value as it was.
        compositeDisposable.add(RoomApi.fetchUserList(roomId).subscribe({ query ->
            ChatRoomDriver.instance?.observe(OnlineUsers::class.java)?.update(Setter {
                // A null user list is stored as an empty one, so the page then shows no users
                // rather than falling back to the room's own list.
                OnlineUsers(query.users ?: listOf())
            })
        }, {
            AppLog.d("AudioChatRoom", "fetchOnlineUserList exception = $it")
        }))
    }

    /**
     * Shows the last fetched users, or the room's own list before the first fetch.
     */
    fun showOnlineUsersPage(context: Context) {
        // Without the room's bean the page is not opened.
        val bean = ChatRoomDriver.instance?.acquire(ConversationBean::class.java) ?: return
        val users = ChatRoomDriver.instance?.acquire(OnlineUsers::class.java)?.userList ?: bean.users ?: listOf()
        SpaceUserListFragment().apply {
            arguments = Bundle().apply {
                // The bundle takes only an ArrayList, so the users are copied into one.
                putParcelableArrayList(SpaceUserListFragment.USERS_LIST, ArrayList(users))
                putParcelable(SpaceUserListFragment.CONVERSATION_BEAN, bean)
            }
        }.show(context)
    }

    fun release() {
        // clear() disposes running fetches but leaves the composite usable, so fetches after
        // release still work.
        compositeDisposable.clear()
    }
}
