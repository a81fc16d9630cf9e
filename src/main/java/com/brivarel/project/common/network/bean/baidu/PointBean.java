/*
 * Holds one x and y coordinate pair that Gson reads as doubles.
 */
package com.brivarel.project.common.network.bean.baidu;

import com.google.gson.annotations.SerializedName;

public class PointBean {

    @SerializedName("x")
    public double x;
    @SerializedName("y")
    public double y;

}
