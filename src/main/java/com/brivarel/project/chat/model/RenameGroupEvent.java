package com.brivarel.project.chat.model;

/**
 * 群更名
 */
public class RenameGroupEvent {
}
