/*
 * Play-select SiriMessage with an integer role and a selection flag, initially false.
 */
package com.brivarel.project.conversation.siri.msg

class SiriPlaySelectMessage(val role: Int) : SiriMessage(SiriMessageType.SIRI_PLAY_SELECT_MESSAGE) {
    var isSelected = false
}
