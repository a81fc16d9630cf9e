package com.brivarel.project.chat.model;

/**
 * Row kinds of the chat list, split by who sent the message and its media.
 */
public  enum ChatType {
    //系统消息
    INTRODUCTION,
    INROOM,
    //别人发的消息，
    OTHER_TEXT,
    OTHER_IMAGE,
    OTHER_VOICE,
    //自己发的消息
    ME_TEXT,
    ME_IMAGE,
    ME_VOICE,
    //失败消息
    HINT,
    INGORE,
    //发送/接受 跳动
    InvitationSend, InvitationReceived
}
