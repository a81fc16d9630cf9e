/*
 * SiriMessage fixed to SIRI_RIGHT_MESSAGE that carries a single text message.
 */
package com.brivarel.project.conversation.siri.msg

class SiriRightMessage(val message: String) : SiriMessage(SiriMessageType.SIRI_RIGHT_MESSAGE)
