/*
 * Gson-mapped self information sent with a robot chat request: a location made of city, province
 * and street strings.
 */
package com.brivarel.project.common.network.bean.turing;

import com.google.gson.annotations.SerializedName;

public class RobotSelfInfo {
    @SerializedName("location")
    public LocationBean location;

    public static class LocationBean {
        @SerializedName("city")
        public String city;
        @SerializedName("province")
        public String province;
        @SerializedName("street")
        public String street;
    }

}
