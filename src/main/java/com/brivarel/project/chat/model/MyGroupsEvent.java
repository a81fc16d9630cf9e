/*
 * Carries a list of Group objects, stored exactly as passed in.
 */
package com.brivarel.project.chat.model;

import com.brivarel.project.common.network.bean.group.Group;

import java.util.List;

public class MyGroupsEvent {
    public List<Group> list;

    public MyGroupsEvent(List<Group> list) {
        this.list = list;
    }
}
