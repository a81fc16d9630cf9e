/*
 * Holds a single count of nearby users.
 */
package com.brivarel.project.common.network.bean;

public class NearbyUserCount {

  public int count;//附近人数
}
