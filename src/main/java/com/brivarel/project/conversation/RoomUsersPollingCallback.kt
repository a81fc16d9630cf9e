/*
 * Each time the scheduler delivers a message, fetches the room's user list for the conversation's
 * bean id and then pings the server. The list result goes to a UserListObserver, which reaches the
 * conversation through this callback.
 */
package com.brivarel.project.conversation

import android.os.Message

import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.CommonApi
import com.brivarel.project.common.network.api.RoomApi
import com.brivarel.project.common.network.bean.base.BaseEmptyObserver
import com.brivarel.project.common.work.HandlerScheduler

class RoomUsersPollingCallback(val conversation: SpaceConversation) : HandlerScheduler.CallBack {
    override fun handleMessage(message: Message) {
        AppLog.d(conversation.TAG, "fetchUserList")
        RoomApi.fetchUserList(conversation.mConversationBean.id)
                .subscribe(UserListObserver(this))
        AppLog.d(conversation.TAG, "ping")
        CommonApi.ping().subscribe(BaseEmptyObserver())
    }

}
