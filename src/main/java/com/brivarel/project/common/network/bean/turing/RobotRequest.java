/*
 * Gson-mapped top-level robot chat request that combines the user's credentials, a numeric request
 * type and the perception input.
 */
package com.brivarel.project.common.network.bean.turing;

import com.google.gson.annotations.SerializedName;

public class RobotRequest {

    @SerializedName("userInfo")
    public RobotUserInfo userInfo;
    @SerializedName("reqType")
    public int reqType;
    @SerializedName("perception")
    public RobotPerception perception;

}
