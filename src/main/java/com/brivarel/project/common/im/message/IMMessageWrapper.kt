/*
 * Bundles an IM library Message, or a list of them, with a sending status, an error code and an
 * unread flag. toString prints all five fields in declaration order.
 */
package com.brivarel.project.common.im.message

import io.rong.imlib.model.Message

class IMMessageWrapper {
    var sendingStatus = 0
    var message: Message? = null
    var messageList: List<Message>? = null
    var errorCode = 0
    var isUnreadMessage = false
    override fun toString(): String {
        return "IMMessageWrapper(sendingStatus=" + sendingStatus +
                ", message=" + message +
                ", messageList=" + messageList +
                ", errorCode=" + errorCode +
                ", isUnreadMessage=" + isUnreadMessage +
                ")"
    }
}
