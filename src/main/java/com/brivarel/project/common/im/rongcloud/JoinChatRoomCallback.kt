package com.brivarel.project.common.im.rongcloud

import com.brivarel.audioChatroom.interface_.JoinIMRoomCallback
import io.rong.imlib.RongIMClient

class JoinChatRoomCallback(private val callback: JoinIMRoomCallback) : RongIMClient.OperationCallback() {
    override fun onSuccess() {
        callback.onSuccess()
    }

    override fun onError(errorCode: RongIMClient.ErrorCode?) {
        // A null error code gives the string "null" to onFail.
        callback.onFail(errorCode.toString())
    }
}
