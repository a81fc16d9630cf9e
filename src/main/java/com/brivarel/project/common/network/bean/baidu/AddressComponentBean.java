/*
 * Gson fills each public field from the JSON key named in its @SerializedName annotation, mapping
 * snake_case keys such as street_number to camelCase fields. Keys missing from the JSON leave
 * strings null and numbers 0.
 */
package com.brivarel.project.common.network.bean.baidu;

import com.google.gson.annotations.SerializedName;

/**
 * 反地址解析
 */

public class AddressComponentBean {

    @SerializedName("adcode")
    public String adcode;
    @SerializedName("city")
    public String city;
    @SerializedName("direction")
    public String direction;
    @SerializedName("distance")
    public String distance;
    @SerializedName("district")
    public String district;
    @SerializedName("province")
    public String province;
    @SerializedName("street")
    public String street;
    @SerializedName("street_number")
    public String streetNumber;
    @SerializedName("country")
    public String country;
    /**
     * Unlike the ISO code strings below, this code is parsed as an int, so a non-numeric JSON
     * value here makes Gson parsing fail.
     */
    @SerializedName("country_code")
    public int countryCode;
    @SerializedName("country_code_iso")
    public String countryCodeIso;
    @SerializedName("country_code_iso2")
    public String countryCodeIso2;
    @SerializedName("city_level")
    public int cityLevel;
    @SerializedName("town")
    public String town;
    @SerializedName("town_code")
    public String townCode;

}
