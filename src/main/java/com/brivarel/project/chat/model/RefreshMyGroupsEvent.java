package com.brivarel.project.chat.model;

/**
 * 刷新我的群组
 */
public class RefreshMyGroupsEvent {
}
