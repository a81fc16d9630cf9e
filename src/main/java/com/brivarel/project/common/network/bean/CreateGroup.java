/*
 * Request body naming a room and the user ids for a new group.
 */
package com.brivarel.project.common.network.bean;

import java.util.ArrayList;

public class CreateGroup {

  public String roomId;
  public ArrayList<String> userIdList;
}
