/*
 * Wraps one list entry that is a user, a group, or an add-new-group marker, chosen by which
 * constructor is used. Fields the chosen constructor does not set stay null or false, so callers
 * check isAddNewGroup or getGroup before calling name or groupName.
 */
package com.brivarel.project.bean;

import com.brivarel.project.common.network.bean.group.Group;
import com.brivarel.project.common.network.bean.user.UserInfo;
import com.brivarel.project.common.user.UserManager;

public class GroupItemWrapper {

  private boolean addNewGroup;
  public boolean isUserSelected;
  private UserInfo userInfo;
  private Group group;

  public GroupItemWrapper(boolean addNewGroup) {
    this.addNewGroup = addNewGroup;
  }

  public GroupItemWrapper(UserInfo userInfo) {
    this.userInfo = userInfo;
    // A user entry starts out selected when it is the signed-in user.
    this.isUserSelected = isMe();
  }

  public boolean isMe(){
    UserInfo me = UserManager.Companion.get().getUserInfo();
    if (me != null) {
      return this.userInfo.id.equals(me.id);
    }
    return false;
  }

  public String name() {
    return userInfo.name;
  }

  public UserInfo getUserInfo() {
    return userInfo;
  }

  public Group getGroup() {
    return group;
  }

  public GroupItemWrapper(Group group) {
    this.group = group;
  }

  public String groupName(){
    return group.name;
  }

  public boolean isAddNewGroup() {
    return addNewGroup;
  }
}
