/*
 * The unread count and classFrom are fixed, while targetId is optional and mutable.
 */
package com.brivarel.project.event

class UnreadMessageEvent(val unreadCount: Int, val classFrom: String) {
    var targetId: String? = null
}
