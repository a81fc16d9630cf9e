/*
 * Conversation kinds; GROUP and PRIVATE also fill AudioCall.chatType.
 */
package com.brivarel.project.common.im

object ChatType {
    const val GROUP = 1
    const val PRIVATE = 2
    const val CHAT_ROOM = 3
}
