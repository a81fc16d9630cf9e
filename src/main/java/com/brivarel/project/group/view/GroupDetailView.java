/*
 * Detail-screen callbacks: GroupDetail data arrives through TkpView, plus success signals for
 * leaving the group, removing a member from a group, and renaming.
 */
package com.brivarel.project.group.view;

import com.brivarel.project.network.model.GroupDetail;
import com.brivarel.project.view.TkpView;

public interface GroupDetailView extends TkpView<GroupDetail> {

    void outGroupSuccess();

    void removeOneFromGroupSuccess(String id, String groupId);

    void changeNameSuccess(String name);
}
