/*
 * IMMessage subclass holding a string type, group id and message strings.
 */
package com.brivarel.project.conversation.siri.msg

import com.brivarel.project.common.im.message.IMMessage

class ConnectTheWoldIMMessage(val type: String, val groupId: String, val messages: List<String>) :
    IMMessage() {
}
