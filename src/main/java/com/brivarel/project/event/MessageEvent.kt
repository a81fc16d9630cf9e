/*
 * Wraps an io.rong Message with a status code (SUCCESS 0, ATTACHED 1 or FAILED 2) and an error
 * code. isTextMessage checks the content type again on every read.
 */
package com.brivarel.project.event

import io.rong.imlib.model.Message
import io.rong.message.TextMessage

class MessageEvent(val message: Message, val status: Int, val errorCode: Int) {
    val isTextMessage: Boolean
        get() = message.content is TextMessage

    companion object {
        const val SUCCESS = 0
        const val ATTACHED = 1
        const val FAILED = 2
    }
}
