package com.brivarel.project.common.im.rongcloud

import com.brivarel.project.common.im.message.IMMessage
import com.brivarel.project.common.im.message.IMMessageWrapper
import com.brivarel.project.common.log.AppLog
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

/**
 * 发送图片消息回调
 */
class SendImageCallback(private val manager: RCloudManager) : RongIMClient.SendImageMessageCallback() {

    override fun onSuccess(message: Message?) {
        AppLog.d(manager.TAG, "sendImageCallBack onSuccess, message = " + message)
        manager.worker?.start {
            if (message != null) {
                val messageWrapper = IMMessageWrapper()
                messageWrapper.message = message
                // Status 2 marks sent; 1 marks sending and 3 marks failed, each re-parsed so the
                // shown message updates.
                messageWrapper.sendingStatus = IMMessage.SEND_SUCCESS
                //解析消息
                manager.mMessageParser?.parse(message.targetId, messageWrapper)
            }
        }
    }

    /**
     * Attach comes before upload, so the message appears with a sending state.
     */
    override fun onAttached(message: Message?) {
        //更新消息为发送中
        AppLog.d(manager.TAG, "sendImageCallBack onAttached, message = " + message)
        manager.worker?.start {
            if (message != null) {
                val messageWrapper = IMMessageWrapper()
                messageWrapper.message = message
                messageWrapper.sendingStatus = IMMessage.SENDING
                //解析消息
                manager.mMessageParser?.parse(message.targetId, messageWrapper)
            }
        }
    }

    override fun onProgress(message: Message?, progress: Int) {
        //进度
        AppLog.d(manager.TAG, "sendImageCallBack onProgress, message = $message, progress = $progress")
    }

    override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
        AppLog.d(manager.TAG, "sendImageCallBack onError, message = $message, errorCode = $errorCode")
        // An invalid channel triggers a disconnect followed by a reconnect, then the failure is
        // still reported.
        if (errorCode === RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID) {
            manager.disconnect()
            manager.performConnect()
        }
        manager.worker?.start {
            // Without both message and error code, no failed state is parsed.
            if (message != null && errorCode != null) {
                val messageWrapper = IMMessageWrapper()
                messageWrapper.errorCode = manager.getErrorCode(errorCode)
                messageWrapper.message = message
                messageWrapper.sendingStatus = IMMessage.SEND_FAILED
                //解析消息
                manager.mMessageParser?.parse(message.targetId, messageWrapper)
            }
        }
    }
}
