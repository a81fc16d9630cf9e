package com.brivarel.project.common.network.bean.group;

import com.brivarel.project.bean.GroupItem;
import com.brivarel.project.common.network.bean.user.UserInfo;

import java.util.List;

public class GroupDetail {

    /**
     * Plain Gson-style response object with no parcel support.
     */
    public String id;

    public String name;

    public String ownerId;

    public String createTime;

    public List<GroupItem> groupItems;

    public List<UserInfo> userList;
}
