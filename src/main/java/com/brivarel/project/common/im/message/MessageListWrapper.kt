/*
 * Groups a list of message wrappers under one target id.
 */
package com.brivarel.project.common.im.message

class MessageListWrapper {
    var targetId: String? = null
    var messageList: List<IMMessageWrapper>? = null
}
