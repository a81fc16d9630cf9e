/*
 * Defines the integer message types that boards use to signal each other. Every constant is
 * distinct, and 6, 7 and 33 are unused. Each name describes one room event: room entry, IM
 * arrival, keyboard, music playback, seats, upgrades, kicks, emoji or resident list changes. A
 * receiving board decides from this integer alone whether it handles a message.
 */
package com.brivarel.audioChatroom.board

/**
 * 每个子 Board 间交互的 Action
 */
object BoardMessage {
    const val MSG_ENTER_ROOM_SUCCESS = 0
    const val MSG_ENTER_ROOM_FAILED = 1

    const val MSG_NEW_IM_MESSAGE_ARRIVED = 2
    const val MSG_NEW_IM_MESSAGES_ARRIVED = 3
    const val MSG_HIDE_KEYBOARD = 4
    const val MSG_ROOM_INFO_SYNC = 5

    const val MSG_SEND_IMAGE = 8
    const val MSG_SEND_AUDIO = 9
    const val MSG_KEYBOARD_STATUS = 10

    const val MSG_HI_STATUS = 11
    const val MSG_SHARE_SPACE = 12
    const val MSG_MUSIC_PLAYING = 13
    const val MSG_MUSIC_PROGRESS_UPDATE = 14
    const val MSG_MUSIC_LYRIC_UPDATE = 15
    const val MSG_MUSIC_TRANSLATION_LYRIC_UPDATE = 16
    const val MSG_MUSIC_HAVE_TRANSLATION = 17
    const val MSG_ROOM_SEAT_LIST_UPDATE = 18
    const val MSG_UP_SEAT_WITH_INDEX = 19
    /**
     * 42 and 43 sit out of numeric order here. Any new constant must take a number not used
     * anywhere in this object, or two different messages would be indistinguishable.
     */
    const val MSG_ROOM_MSG_LIST_SCROLL_BOTTOM = 42
    const val MSG_UNREAD_MSG_COUNT_UPDATE = 43

    const val MSG_LOCAL_USER_AUDIO_START = 20
    const val MSG_LOCAL_USER_AUDIO_END = 21
    const val MSG_ROOM_UPGRADE_SUCCESS = 22
    const val MSG_KICK_USER_FROM_ROOM = 23

    const val MSG_REENTER_SPACE_AFTER_UPGRADE = 24
    const val MSG_START_UPGRADE_ROOM = 25
    const val MSG_ADD_TO_BLACK_LIST_THEN_KICK = 26
    const val MSG_CLICK_USER_IN_AUDIO_CHAT_ROOM = 27

    const val MSG_MENTIONED_USER = 28

    const val MSG_ENTER_SMALL_WINDOW = 29


    const val MSG_SPACE_ANNOUNCEMENT_UPDATE = 30
    const val MSG_FETCH_NEXT_SPACE_RESULT = 31
    const val MSG_SHOW_RIGHT_RED_LIGHT_HINT = 32
    const val MSG_HIDE_CREATE_GROUP_HINT = 34
    const val MSG_RECEIVE_EMOJI = 35
    const val MSG_EMOJI_ENABLE_STATUS_MSG = 36
    const val MSG_REMOTE_USERS_SPEAKING = 37
    const val MSG_EXIT_ROOM = 38
    const val MSG_REFRESH_RESIDENT_LIST = 39
    const val MSG_REFRESH_RESIDENT_PRIVILEGES = 40
    const val MSG_INVITE_USER_TO_BE_RESIDENT = 41
}
