/*
 * Sends one-off room actions, switching seat position and kicking a user, to AudioChatRoomApi
 * using the current conversation id from ChatRoomDriver.instance. Success or failure is logged
 * under BaseNEDelegate.TAG. All subscriptions go into one CompositeDisposable that release clears.
 */
package com.brivarel.audioChatroom.delegate

import com.brivarel.audioChatroom.api.AudioChatRoomApi
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.bean.ConversationBean

import io.reactivex.disposables.CompositeDisposable

/**
 * 描述：NCeRtcEngine 操作调用
 */
class NEDelegateHelper {
    /**
     * clear() disposes current requests but leaves the container usable, so calls after release
     * still work.
     */
    private val mCompositeDisposable = CompositeDisposable()

    /**
     * Does nothing when the driver, conversation or id is missing. The position is passed to the
     * API unchanged.
     */
    fun switchPositionAfterJoinChannel(position: Int) {
        ChatRoomDriver.instance?.acquire(ConversationBean::class.java)?.id?.let {
            mCompositeDisposable.add(
                    AudioChatRoomApi.switchPosition(it, position).subscribe({
                        AppLog.d(BaseNEDelegate.TAG, "switch position to $position success")
                    }, {
                        AppLog.d(BaseNEDelegate.TAG, "switch position to $position fail")
                    })
            )
        }
    }

    /**
     * Skipped silently without a current conversation id.
     */
    fun kickUserOut(userId: String) {
        ChatRoomDriver.instance?.acquire(ConversationBean::class.java)?.id?.let {
            mCompositeDisposable.add(
                    AudioChatRoomApi.kickUserOut(roomId = it, userId = userId).subscribe({
                        AppLog.d(BaseNEDelegate.TAG, "kick user out success")
                    }, {
                        AppLog.d(BaseNEDelegate.TAG, "kick user out fail")
                    })
            )
        }
    }

    fun release() {
        mCompositeDisposable.clear()
    }
}
