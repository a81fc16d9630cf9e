/*
 * Describes the enclosing place of a PoisBean entry, read by Gson with the same address, direction
 * and distance fields as a place, plus a PointBean coordinate.
 */
package com.brivarel.project.common.network.bean.baidu;

import com.google.gson.annotations.SerializedName;

public class ParentPoiBean {

    @SerializedName("addr")
    public String addr;
    @SerializedName("direction")
    public String direction;
    @SerializedName("distance")
    public String distance;
    @SerializedName("name")
    public String name;
    @SerializedName("point")
    public PointBean point;
    @SerializedName("tag")
    public String tag;
    @SerializedName("uid")
    public String uid;

}
