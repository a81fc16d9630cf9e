/*
 * Reacts to room lifecycle messages from the container. It finishes the hosting ChatRoomActivity
 * when joining fails or on exit. It reopens the audio room route with a ConversationBean after an
 * upgrade or when a next space has been fetched. On a sync request it refreshes the stored
 * ConversationBean from RoomApi. It adds no views of its own.
 */
package com.brivarel.audioChatroom.board

import android.annotation.SuppressLint
import android.os.Parcelable
import android.view.ViewGroup

import com.alibaba.android.arouter.launcher.ARouter
import com.brivarel.audioChatroom.activity.ChatRoomActivity
import com.brivarel.audioChatroom.pattern.Board
import com.brivarel.audioChatroom.pattern.Container
import com.brivarel.audioChatroom.pattern.Setter
import com.brivarel.project.Boss7Application
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.RoomApi
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.utils.UIUtils

import io.reactivex.functions.Consumer

class ChatRoomEnterBoard(container: Container) : Board(container) {
    override fun setup(root: ViewGroup) {

    }
    override fun onReceiveMessage(msgType: Int, msg: Any?) {
        when (msgType){
            BoardMessage.MSG_ENTER_ROOM_FAILED -> {
                runOnUIThread(Runnable {
                    // Only a String payload is logged and toasted, but the activity is finished
                    // whatever the payload; the cast throws if the context is not a
                    // ChatRoomActivity.
                    if (msg is String) {
                        AppLog.d("IMChannel", "joinRoom exception = $msg")
                        UIUtils.showToast(Boss7Application.getAppContext(), msg)
                    }
                    (context as ChatRoomActivity).finish()
                })
            }
            BoardMessage.MSG_REENTER_SPACE_AFTER_UPGRADE -> {
                runOnUIThread(Runnable {
                    val bean = container?.acquire(ConversationBean::class.java)
                    // upgradeStatus is set to 2 on the acquired bean before it is passed to the
                    // route, and with no bean nothing happens.
                    bean?.upgradeStatus = 2
                    if (bean != null){
                        ARouter.getInstance().build("/jump/chatroom/audio")
                            .withParcelable("conversationBean", bean)
                            .navigation()
                    }
                })
            }
            BoardMessage.MSG_ROOM_INFO_SYNC -> {
                // Unlike the other cases, this is not posted to the UI thread, because
                // syncConversation only starts a request.
                syncConversation()
            }
            BoardMessage.MSG_FETCH_NEXT_SPACE_RESULT -> {
                (msg as? ConversationBean)?.let {
                    runOnUIThread(Runnable {
                        ARouter.getInstance().build("/jump/chatroom/audio")
                            .withParcelable("conversationBean", msg as Parcelable)
                            .navigation()
                    })
                }
            }
            else -> {
                // Every other type is ignored except MSG_EXIT_ROOM, which finishes the activity
                // without a toast.
                if(msgType == BoardMessage.MSG_EXIT_ROOM) {
                    runOnUIThread(Runnable {
                        (context as ChatRoomActivity).finish()
                    })
                }
            }
        }
    }

    override fun canHandleMessage(msgType: Int): Boolean {
        return msgType == BoardMessage.MSG_ENTER_ROOM_FAILED || msgType == BoardMessage.MSG_REENTER_SPACE_AFTER_UPGRADE || msgType == BoardMessage.MSG_ROOM_INFO_SYNC || msgType == BoardMessage.MSG_FETCH_NEXT_SPACE_RESULT || msgType == BoardMessage.MSG_EXIT_ROOM
    }

    /**
     * CheckResult is suppressed because the value returned by subscribe is discarded.
     */
    @SuppressLint("CheckResult")
    private fun syncConversation(){
        // Nothing is fetched unless a stored ConversationBean has a non-null id.
        container?.acquire(ConversationBean::class.java)?.id?.let { id ->
            RoomApi.fetchSpaceDetail(id, false).subscribe( Consumer { conversation ->
                AppLog.d("ChatRoomEnterBoard", "fetch success")
                container?.observe(ConversationBean::class.java)?.update(object : Setter<ConversationBean>{
                    override fun update(value: ConversationBean): ConversationBean {
                        // A null result keeps the current value, and a failed fetch only logs,
                        // leaving the bean unchanged.
                        return conversation ?: value
                    }
                })
            },  Consumer { throwable ->
                AppLog.d("ChatRoomEnterBoard", "fetch fail")
            })
        }
    }
}
