/*
 * Gson-mapped robot chat reply that holds the list of results and the recognized intent.
 */
package com.brivarel.project.common.network.bean.turing;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RobotResponse {
    @SerializedName("results")
    public List<RobotResult> results;
    @SerializedName("intent")
    public RobotIntent intent;

}
