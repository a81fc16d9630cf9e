/*
 * Integer codes that SiriMessage subclasses pass as type; SIRI_DEFAULT is -1, below codes 1 to 5.
 */
package com.brivarel.project.conversation.siri.msg

object SiriMessageType {
    const val SYSTEM_MESSAGE = 1
    const val SIRI_RIGHT_MESSAGE = 3
    const val SIRI_INIT_COMMAND = 2
    const val SIRI_PLAY_MESSAGE = 4
    const val SIRI_PLAY_SELECT_MESSAGE = 5

    const val SIRI_DEFAULT = -1
}
