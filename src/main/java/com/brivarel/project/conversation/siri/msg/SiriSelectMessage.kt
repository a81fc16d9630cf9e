/*
 * Payload-free SiriMessage whose type is always SIRI_INIT_COMMAND, the value 2.
 */
package com.brivarel.project.conversation.siri.msg

class SiriSelectMessage : SiriMessage(SiriMessageType.SIRI_INIT_COMMAND)
