/*
 * Fetches the user's groups, and users by id, through the Retrofit service, wrapping each listener
 * in a TkpNetCallback tied to this view model. A result reaches the MessageView only if a view is
 * attached when the response arrives. A response that comes after detach is dropped.
 */
package com.brivarel.project.message.viewmodel;

import com.brivarel.project.group.view.ConversationWrapper;
import com.brivarel.project.message.view.MessageView;
import com.brivarel.project.network.ResponseListener;
import com.brivarel.project.network.RetrofitApi;
import com.brivarel.project.network.TkpNetCallback;
import com.brivarel.project.network.model.Group;
import com.brivarel.project.network.model.UserIds;
import com.brivarel.project.network.model.UserInfo;
import com.brivarel.project.viewmodel.TkpViewModel;

import java.util.List;

public class MessageViewModel extends TkpViewModel<ConversationWrapper, MessageView> {

    public void getMyGroups() {
        RetrofitApi.getRetrofitApiService().getMyGroups().enqueue(new TkpNetCallback<>(this, new ResponseListener<List<Group>>() {
            @Override
            public void onResponse(List<Group> data) {
                if (isViewAttached()) {
                    getView().getMyGroupSuccess(data);
                }

            }
        }));
    }

    public void getUsers(List<String> ids) {
        // Wraps the ids in a UserIds request body, with the list sent as given.
        UserIds userIds = new UserIds();
        userIds.idList = ids;
        RetrofitApi.getRetrofitApiService().getByIDList(userIds).enqueue(new TkpNetCallback<>(this, new ResponseListener<List<UserInfo>>() {
            @Override
            public void onResponse(List<UserInfo> data) {
                if (isViewAttached()) {
                    getView().getByIDListSuccess(data);
                }
            }
        }));
    }
}
