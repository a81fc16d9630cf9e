package com.brivarel.project.conversation.siri.msg

/**
 * 消息模型
 */
open class SiriMessage(val type: Int)
