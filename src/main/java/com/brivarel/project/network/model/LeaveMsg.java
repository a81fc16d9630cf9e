/*
 * A room message returned by getRoomMsgs, addLeaveMsg and getHottestMsgs, with its author, like
 * state, and image URLs and sizes.
 */
package com.brivarel.project.network.model;

public class LeaveMsg {
  public String content;
  public String userName;
  public String createTime;
  public String smallImgUrl;
  public String imgUrl;
  public long userId;
  public long id;
  public long roomId;
  public int likeCount;
  public boolean isLike;

  public int imgWidth;
  public int imgHeight;

}
