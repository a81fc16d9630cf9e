/*
 * Group-list screen callbacks: GroupModel data arrives through TkpView, plus success results for
 * fetching the user's groups and for creating a group.
 */
package com.brivarel.project.group.view;

import com.brivarel.project.group.model.GroupModel;
import com.brivarel.project.network.model.Group;
import com.brivarel.project.view.TkpView;

import java.util.List;

public interface GroupView extends TkpView<GroupModel> {

    void getMyGroupSuccess(List<Group> groups);

    void createGroupSuccess(Group group);
}
