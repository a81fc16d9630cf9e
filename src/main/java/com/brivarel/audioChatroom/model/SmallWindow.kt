package com.brivarel.audioChatroom.model

//进入小窗口
data class SmallWindow(
    var isSmallWindow: Boolean
)
