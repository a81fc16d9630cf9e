package com.brivarel.project.chat.model;

/**
 * 用户阅读了与自己@消息
 */
public class ReadMessageEvent {
}
