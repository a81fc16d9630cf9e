/*
 * Callbacks a chat screen receives, typed on HomeItem through TkpView: leaving a room succeeded,
 * collect state changed, room members loaded, and group details loaded.
 */
package com.brivarel.project.chat.view;

import com.brivarel.project.network.model.GroupDetail;
import com.brivarel.project.network.model.HomeItem;
import com.brivarel.project.network.model.UserInfo;
import com.brivarel.project.view.TkpView;

import java.util.List;

public interface ChatView extends TkpView<HomeItem> {

    void outRoomSuccess();

    void collectRoom(boolean isCollect);

    void getRoomUsersSuccess(List<UserInfo> datas);

    void getGroupDetailSuccess(GroupDetail groupDetail);

}
