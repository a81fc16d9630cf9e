/*
 * Gson-mapped intent part of a robot chat response: a numeric code, intent and action names, and a
 * nested parameters object that holds a nearby place.
 */
package com.brivarel.project.common.network.bean.turing;

import com.google.gson.annotations.SerializedName;

public class RobotIntent {

    @SerializedName("code")
    public int code;
    @SerializedName("intentName")
    public String intentName;
    @SerializedName("actionName")
    public String actionName;
    @SerializedName("parameters")
    public ParametersBean parameters;

    public static class ParametersBean {

        @SerializedName("nearby_place")
        public String nearbyPlace;
    }

}
