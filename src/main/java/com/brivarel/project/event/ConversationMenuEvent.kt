/*
 * Pairs the screen that raised a menu choice (from) with the chosen item (type). The companion
 * lists both from strings and the type codes 1 to 8.
 */
package com.brivarel.project.event

class ConversationMenuEvent(val from: String, val type: Int) {
    companion object {
        const val FROM_CONVERSATION = "conversation"
        const val FROM_MESSAGE_BOARD = "message_board"

        const val TYPE_GALLERY = 1
        const val TYPE_CAMERA = 2

        const val TYPE_EMOJI1 = 3
        const val TYPE_EMOJI2 = 4
        const val TYPE_EMOJI3 = 5
        const val TYPE_EMOJI4 = 6

        const val TYPE_AUDIO_CALL = 7
        const val TYPE_ROBOT = 8
    }
}
