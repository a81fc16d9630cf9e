/*
 * Notice payload describing a room unlock: the unlocking user, the room, status, remark, content
 * and a scene code.
 */
package com.brivarel.project.bean;

/**
 * 房间解锁操作消息
 */
public class ExamineMessage extends NoticeMessage {

  public String unlockUserName;

  public String unlockUserId;

  public String roomName;
  public String remark;

  public boolean status;

  public String roomId;

  public String content;

  public int msgScene;


}
