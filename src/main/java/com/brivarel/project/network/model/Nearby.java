/*
 * Holds the same counts as Home, but its list contains NearbyConversationBean entries.
 */
package com.brivarel.project.network.model;

import com.brivarel.project.common.network.bean.search.NearbyConversationBean;

import java.util.List;

public class Nearby {
  public int newCount;
  public int collectionCount;
  public List<NearbyConversationBean> list;
}
