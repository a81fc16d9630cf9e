package com.brivarel.project.network.model;

import java.util.List;

/**
 * Counts plus nearby room items.
 */
public class Nearby {
  public int newCount;
  public int collectionCount;
  public List<NearbyHomeItem> list;
}
