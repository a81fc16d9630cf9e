/*
 * One nearby place from the LocationResponse pois list, mapped by Gson, with its coordinate in a
 * PointBean and an optional enclosing place taken from the parent_poi key.
 */
package com.brivarel.project.common.network.bean.baidu;

import com.google.gson.annotations.SerializedName;

public class PoisBean {

    @SerializedName("addr")
    public String addr;
    @SerializedName("cp")
    public String cp;
    @SerializedName("direction")
    public String direction;
    /**
     * Kept as a string, so the JSON value is stored as text rather than converted to a number.
     */
    @SerializedName("distance")
    public String distance;
    @SerializedName("name")
    public String name;
    @SerializedName("poiType")
    public String poiType;
    @SerializedName("point")
    public PointBean point;
    @SerializedName("tag")
    public String tag;
    @SerializedName("tel")
    public String tel;
    @SerializedName("uid")
    public String uid;
    @SerializedName("zip")
    public String zip;
    @SerializedName("parent_poi")
    public ParentPoiBean parentPoi;

}
