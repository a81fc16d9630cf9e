/*
 * Screen callbacks for MessageViewModel: the group list and the users looked up by id arrive here.
 */
package com.brivarel.project.message.view;

import com.brivarel.project.group.view.ConversationWrapper;
import com.brivarel.project.network.model.Group;
import com.brivarel.project.network.model.UserInfo;
import com.brivarel.project.view.TkpView;

import java.util.List;

public interface MessageView extends TkpView<ConversationWrapper> {
    void getMyGroupSuccess(List<Group> groups);
    void getByIDListSuccess(List<UserInfo> userInfos);
}
