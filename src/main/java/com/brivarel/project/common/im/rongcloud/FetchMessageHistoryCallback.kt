package com.brivarel.project.common.im.rongcloud

import com.brivarel.project.common.im.IMTarget
import com.brivarel.project.common.im.message.IMMessage
import com.brivarel.project.common.im.message.IMMessageWrapper
import com.brivarel.project.common.im.message.MessageListWrapper
import com.brivarel.project.common.log.AppLog
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

/**
 * 获取历史消息回调
 */
class FetchMessageHistoryCallback(private val manager: RCloudManager, private val target: IMTarget) : RongIMClient.ResultCallback<List<Message>>() {
    override fun onSuccess(messages: List<Message>) {
        AppLog.d(manager.TAG, "fetchMessageHistory onSuccess, messages = " + messages)

        // Parsing runs on the manager's worker; if worker is null, nothing is parsed and no
        // callback fires.
        manager.worker?.start {
            MessageListWrapper().apply {
                targetId = target.id
                // An empty history still answers the target's callback, with null, so a waiting
                // caller is not left hanging.
                if (!messages.isEmpty()) {
                    val result = ArrayList<IMMessageWrapper>()
                    for (message in messages) {
                        val messageWrapper = IMMessageWrapper()
                        messageWrapper.message = message
                        result.add(messageWrapper)
                    }
                    // Non-empty results go through the parser instead of straight to the callback.
                    manager.mMessageParser?.parse(target.id, result)
                } else {
                    synchronized(manager.callBackArray) { manager.callBackArray.get(target.id) }?.onReceive(null as List<IMMessage>?)
                }
            }

        }

    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {
        AppLog.d(manager.TAG, "fetchMessageHistory onError, errorCode = " + errorCode)
        // Errors report null on the worker, the same as an empty history.
        manager.worker?.start {
            synchronized(manager.callBackArray) { manager.callBackArray.get(target.id) }?.onReceive(null as List<IMMessage>?)
        }
    }
}
