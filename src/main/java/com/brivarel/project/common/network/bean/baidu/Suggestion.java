/*
 * One place suggestion mapped by Gson, giving its name, area codes, province, city and district
 * names, and a LocationBean coordinate; cityid keeps the JSON key's spelling as the field name.
 */
package com.brivarel.project.common.network.bean.baidu;

import com.google.gson.annotations.SerializedName;

public class Suggestion {

    @SerializedName("name")
    public String name;
    @SerializedName("adcode")
    public String adcode;
    @SerializedName("city")
    public String city;
    @SerializedName("district")
    public String district;
    @SerializedName("province")
    public String province;
    @SerializedName("business")
    public String business;
    @SerializedName("cityid")
    public String cityid;
    @SerializedName("location")
    public LocationBean location;
    @SerializedName("uid")
    public String uid;

}
