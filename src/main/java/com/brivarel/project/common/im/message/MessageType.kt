/*
 * Integer codes for kinds of message and card, referenced by name. The values are not declared in
 * numeric order. They span 0 to 37 with 13 unused, and no two share a value.
 */
package com.brivarel.project.common.im.message

/**
 * Being const, each value is copied into the code that uses it, so a changed number takes effect
 * only where that code is recompiled.
 */
object MessageType {
    /**
     * 系统消息
     */
    const val SPACE_SYSTEM = 10

    /**
     * 邀请用户开麦
     */
    const val INVITE_USER_OPEN_MIC = 36

    /**
     * 空间留言
     */
    const val SPACE_MESSAGE = 11

    /**
     * 空间接待/自己留言/被留言赞
     */
    const val SPACE_LIKED = 12

    /**
     * 一键打招呼
     */
    const val SPACE_HUG = 16

    /**
     * 打招呼
     */
    const val CLAP = 17

    const val SPACE_LIKE = 18

    /**
     * 留言点赞
     */
    const val LEAVE_MESSAGE_LIKE = 19

    /**
     * 被留言赞
     */
    const val LEAVE_MESSAGE_LIKED = 20

    /**
     * 有新留言赞卡片
     */
    const val LEAVE_MESSAGE_FAKE_LIKED = 21

    const val SPACE_LONELY = 14

    const val CLAP_BACK = 15

    /**
     * 我的视频
     */
    const val MY_VIDEO = 22

    /**
     * 对方视频消息
     */
    const val OTHER_VIDEO = 23
    /**
     * Call-termination codes use adjacent numbers, own side 24 and other side 25.
     */
    const val MY_CALL_TERMINATE = 24
    const val OTHER_CALL_TERMINATE = 25
    const val INVITE_FRIEND = 26

    /*IM消息*/
    const val MY_TEXT = 1
    /**
     * Own and other-side kinds use adjacent numbers: text 1/2, image 3/4, voice 5/6.
     */
    const val OTHER_TEXT = 2
    const val MY_IMAGE = 3
    const val OTHER_IMAGE = 4
    const val MY_VOICE = 5
    const val OTHER_VOICE = 6
    const val INVITE = 7
    const val INVITED = 8
    const val ROBOT_MESSAGE = 27

    const val POKE = 9

    /**
     * 邀请加入/被邀请加入/邀请用户开麦
     */
    const val NOTICE_MESSAGE = 28

    /**
     * 推荐评论
     */
    const val HOT_COMMENTS_MESSAGE = 29

    /**
     * 被动态赞
     */
    const val MOMENT_MESSAGE_LIKED = 30

    /**
     * 赞了动态
     */
    const val MOMENT_MESSAGE_LIKE = 31

    /**
     * 动态赞和打招呼卡片
     */
    const val MOMENT_MESSAGE_LIKE_CLAP = 32
    const val MOMENT_DISCUSSED = 33
    const val MOMENT_DISCUSS = 34
    const val ROOM_UPGRADE = 35

    /**
     * 用户进入音频聊天室
     */
    const val OTHERS_ENTER_AUDIO_CHAT_ROOM = 37

    /**
     * 空间介绍
     */
    const val SPACE_INTRODUCE = 0
}
