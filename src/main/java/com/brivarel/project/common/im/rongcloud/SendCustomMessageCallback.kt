package com.brivarel.project.common.im.rongcloud

import com.brivarel.project.common.im.IMSendMessageCallback
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

/**
 * Only success and error are forwarded; progress, cancel and attach are dropped.
 */
class SendCustomMessageCallback(private val callback: IMSendMessageCallback) : IRongCallback.ISendMediaMessageCallback {
    override fun onProgress(message: Message?, progress: Int) {
    }

    override fun onCanceled(message: Message?) {
    }

    override fun onAttached(message: Message?) {
    }

    override fun onSuccess(message: Message?) {
        callback.onSendSuccess()
    }

    override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
        // A null error code passes null to onSendFail.
        callback.onSendFail(errorCode?.toString())
    }
}
