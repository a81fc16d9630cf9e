package com.brivarel.audioChatroom.model

// 在线聊天机器人说话
data class RobotConversation (

        var open: Boolean
)
