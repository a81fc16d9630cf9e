/*
 * IMMessage subclass with a string type and message strings, but no group id.
 */
package com.brivarel.project.conversation.siri.msg

import com.brivarel.project.common.im.message.IMMessage

class SiriSystemIMMessage(val type: String, val messages: List<String>) : IMMessage() {
}
