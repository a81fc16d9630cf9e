/*
 * Invite-detail screen callbacks: GroupDetail data arrives through TkpView, plus a success signal
 * after joining the group.
 */
package com.brivarel.project.group.view;

import com.brivarel.project.network.model.GroupDetail;
import com.brivarel.project.view.TkpView;

public interface InviteGroupDetailView extends TkpView<GroupDetail> {

    void joinGroupSuceesss();
}
