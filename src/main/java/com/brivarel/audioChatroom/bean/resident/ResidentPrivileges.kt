/*
 * Holds four serializable moderation flags for a room resident, each false until explicitly set.
 */
package com.brivarel.audioChatroom.bean.resident

import com.brivarel.project.bean.Boss7Model

import java.io.Serializable

class ResidentPrivileges : Boss7Model(), Serializable {
    //隐藏麦
    //关闭麦
    var controlMic = false

    //拉黑用户
    var blockUser = false

    //踢用户
    var kickOutUser = false

    //屏蔽消息
    var deleteComment = false
}
