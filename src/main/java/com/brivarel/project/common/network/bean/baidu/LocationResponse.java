/*
 * Gson target for an address lookup reply, with address parts in AddressComponentBean, a
 * coordinate in LocationBean and nearby places as a list of PoisBean.
 */
package com.brivarel.project.common.network.bean.baidu;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 反地址解析
 */

public class LocationResponse {

    @SerializedName("sematic_description")
    public String sematicDescription;
    @SerializedName("business")
    public String business;
    @SerializedName("addressComponent")
    public AddressComponentBean addressComponent;
    @SerializedName("formatted_address")
    public String formattedAddress;
    @SerializedName("cityCode")
    public int cityCode;
    /**
     * These are wildcard lists, so Gson fills them with generic maps and lists rather than typed
     * beans.
     */
    @SerializedName("roads")
    public List<?> roads;
    @SerializedName("location")
    public LocationBean location;
    @SerializedName("pois")
    public List<PoisBean> pois;
    @SerializedName("poiRegions")
    public List<?> poiRegions;

}
