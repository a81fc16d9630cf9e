/*
 * SiriMessage typed SYSTEM_MESSAGE that carries one text message string.
 */
package com.brivarel.project.conversation.siri.msg

class SiriSystemMessage(val message: String) : SiriMessage(SiriMessageType.SYSTEM_MESSAGE)
