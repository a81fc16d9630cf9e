/*
 * Gson-mapped identity block of a robot chat request: the API key plus user, user-name and group
 * identifiers, all as strings.
 */
package com.brivarel.project.common.network.bean.turing;

import com.google.gson.annotations.SerializedName;

public class RobotUserInfo {
    @SerializedName("apiKey")
    public String apiKey;
    @SerializedName("userId")
    public String userId;
    @SerializedName("userIdName")
    public String userIdName;
    @SerializedName("groupId")
    public String groupId;
}
