/*
 * Response of getNearbyUserCount, carrying a single count.
 */
package com.brivarel.project.network.model;

public class NearbyUserCount {

  public int count;
}
