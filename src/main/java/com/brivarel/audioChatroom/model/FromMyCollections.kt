package com.brivarel.audioChatroom.model

//从个人收藏夹进入聊天室
class FromMyCollections {
}
