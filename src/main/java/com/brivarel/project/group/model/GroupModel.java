/*
 * Carries a list of UserInfo from the common bean package, not the network model UserInfo used by
 * the other group classes.
 */
package com.brivarel.project.group.model;

import com.brivarel.project.common.network.bean.user.UserInfo;

import java.util.List;

public class GroupModel {

    /**
     * 第一次基本的用户信息
     */
    public List<UserInfo> userInfos;
}
