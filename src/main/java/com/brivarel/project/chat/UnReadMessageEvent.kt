/*
 * Immutable event object that carries a single unread message count.
 */
package com.brivarel.project.chat

class UnReadMessageEvent(val count: Int)
