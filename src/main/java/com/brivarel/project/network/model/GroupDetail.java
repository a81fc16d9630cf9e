/*
 * Response model for getGroupDetail and joinGroup, holding the group fields, owner id and member
 * list.
 */
package com.brivarel.project.network.model;

import java.util.List;

public class GroupDetail {

  public String id;
  public String name;
  public String ownerId;
  public String createTime;
  public List<UserInfo> userList;
}
