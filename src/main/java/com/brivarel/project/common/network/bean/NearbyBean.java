/*
 * A nearby place with coordinates, address, name and map id.
 */
package com.brivarel.project.common.network.bean;

public class NearbyBean  {
  public double lat;
  public double lng;
  public String address;
  public String name;
  public String mapId;
}
