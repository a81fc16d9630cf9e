/*
 * Holds the constants for chat-robot requests: access key, message prefix, success code, numeric
 * request types and string result types.
 */
package com.brivarel.project.common.network.common

/**
 * Description: 接入图灵机器人接口 URL处理
 */


object RobotConst {

    /**
     * 接口访问KEY
     */
    const val ROBOT_API_KEY = "YOUR_ROBOT_API_KEY"

    /**
     * 机器人消息的标识前缀
     */
    const val ROBOT_START = "@03酱"

    /**
     * This is ROBOT_START plus one trailing space, so a prefix can be matched with or without the
     * separator.
     */
    const val ROBOT_PREFIX = "@03酱 "


    /**
     * 响应头部code编码
     */
    const val SUCCESS_CODE = 0

    /**
     * 请求聊天类型
     */
    const val REQ_TYPE_TEXT = 0
    const val REQ_TYPE_IMAGE = 1
    const val REQ_TYPE_AUDIO = 2

    /**
     * 结果处理 类型常量
     */
    const val RES_TYPE_TEXT = "text"
    const val RES_TYPE_IMAGE = "image"
    const val RES_TYPE_VOICE = "voice"
    const val RES_TYPE_video = "video"
    const val RES_TYPE_NEWS = "news"
    const val RES_TYPE_URL = "url"

}
