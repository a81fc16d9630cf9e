package com.brivarel.audioChatroom.model

//从小窗口回到聊天室
class BackFromSmallWindow {

}
