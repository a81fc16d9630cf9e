/*
 * Callbacks that GroupAdapter hands to its group and create-group rows: one selects a Group, the
 * other starts creating one.
 */
package com.brivarel.project.group.eventhandler;

import com.brivarel.project.network.model.Group;

public interface GroupEventHandler {

    void onClickSelectGroup(Group group);

    void onClickCreateGroup();
}
