/*
 * Gives each seat a role number by checking its userId against the room creator, then the resident
 * check, then the online user's isSprout flag; the first match wins and unmatched seats get 0.
 */
package com.brivarel.audioChatroom.helper

import com.brivarel.audioChatroom.bean.SeatModel
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.audioChatroom.extension.isResident
import com.brivarel.audioChatroom.model.OnlineUsers
import com.brivarel.project.common.network.bean.ConversationBean

object IdentityHelper {

    fun handleUserIdentity(seatModels: Array<SeatModel>?) {
        val onlineUsers = ChatRoomDriver.instance?.acquire(OnlineUsers::class.java)
        val conversationBean = ChatRoomDriver.instance?.acquire<ConversationBean>(ConversationBean::class.java)
        seatModels?.forEach {
            // The order of cases sets priority: a creator who is also resident still gets 1. A
            // null array or null lookups simply skip those checks.
            when {
                it.userId == conversationBean?.creatorId -> it.role = 1
                ChatRoomDriver.instance?.isResident(it.userId) == true -> it.role = 3
                onlineUsers?.userList?.firstOrNull { userInfo -> userInfo.id == it.userId }?.isSprout == true -> it.role = 2
                else -> it.role = 0
            }
        }
    }
}
