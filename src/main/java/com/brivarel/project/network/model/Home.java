package com.brivarel.project.network.model;

import java.util.List;

/**
 * Home screen payload: counts plus the room items.
 */
public class Home {

  public int newCount;
  public int collectionCount;
  public List<HomeItem> list;
}
