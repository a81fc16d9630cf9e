/*
 * Callback contract with two actions: one takes no arguments, the other receives the chosen Group.
 */
package com.brivarel.project.eventhandler;

import com.brivarel.project.common.network.bean.group.Group;

public interface GroupEventHandler {

    void onClickCreateGroup();

    void onClickSelectGroup(Group group);
}
