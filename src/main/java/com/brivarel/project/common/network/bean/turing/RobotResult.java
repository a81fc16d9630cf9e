/*
 * One Gson-mapped entry of a robot chat reply: a group number and a result type, with a values
 * object that has a text field and a url field.
 */
package com.brivarel.project.common.network.bean.turing;

import com.google.gson.annotations.SerializedName;

public class RobotResult {
    @SerializedName("groupType")
    public int groupType;
    @SerializedName("resultType")
    public String resultType;
    @SerializedName("values")
  public ValuesBean values;

    public static class ValuesBean {
        @SerializedName("text")
        public String text;
        @SerializedName("url")
        public String url;
    }
}
