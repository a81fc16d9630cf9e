package com.brivarel.project.common.network.bean.baidu;

import com.google.gson.annotations.SerializedName;

/**
 * A point of the map service: latitude and longitude.
 */
public class LocationBean {

    @SerializedName("lat")
    public double lat;
    @SerializedName("lng")
    public double lng;
}
