/*
 * Response model for the room/first, room/latest and room/replace calls, holding two counts and a
 * conversation list.
 */
package com.brivarel.project.network.model;

import com.brivarel.project.common.network.bean.ConversationBean;

import java.util.List;

public class Home {

  public int newCount;
  public int collectionCount;
  public List<ConversationBean> list;
}
