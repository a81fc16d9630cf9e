package com.brivarel.project.bean;

import com.brivarel.project.common.network.bean.user.UserInfo;

/**
 * 我的群组
 */
public class GroupItem {

  //0正常 1新增群 2最后一项 3管理员创建时用我自己的名字 4最后一项加群
  public int type;
  /**
   * The meaning of this entry depends on type; see the codes listed above.
   */
  public UserInfo userInfo;
}
