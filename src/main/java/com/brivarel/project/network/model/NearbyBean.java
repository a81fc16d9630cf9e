/*
 * Result item of searchNearby, holding a map id, name, address and a latitude and longitude.
 */
package com.brivarel.project.network.model;

public class NearbyBean {

    public String mapId;  // 地图的ID
    public String name;
    public String address;
    public double lat;
    public double lng;
}
