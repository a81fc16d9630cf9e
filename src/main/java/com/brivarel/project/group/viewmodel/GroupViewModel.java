/*
 * Loads the current user's groups and creates new ones over the network, passing each successful
 * result to the GroupView if it is still attached when the reply arrives.
 */
package com.brivarel.project.group.viewmodel;

import com.brivarel.project.group.model.GroupModel;
import com.brivarel.project.group.view.GroupView;
import com.brivarel.project.network.ResponseListener;
import com.brivarel.project.network.RetrofitApi;
import com.brivarel.project.network.TkpNetCallback;
import com.brivarel.project.network.model.CreateGroup;
import com.brivarel.project.network.model.Group;
import com.brivarel.project.viewmodel.TkpViewModel;

import java.util.List;

public class GroupViewModel extends TkpViewModel<GroupModel, GroupView> {

  public void getMyGroups() {
    RetrofitApi.getRetrofitApiService().getMyGroups().enqueue(new TkpNetCallback<>(this,
            new ResponseListener<List<Group>>() {
              @Override
              public void onResponse(List<Group> list) {
                if (isViewAttached()) {
                  getView().getMyGroupSuccess(list);
                }
              }
            }));
  }

  /**
   * The view receives the Group returned by the server, not the CreateGroup request, so it works
   * with the server's copy of the new group.
   */
  public void createGroup(CreateGroup createGroup) {
    RetrofitApi.getRetrofitApiService().createGroup(createGroup).enqueue(new TkpNetCallback<>(this,
            new ResponseListener<Group>() {
              @Override
              public void onResponse(Group group) {
                if (isViewAttached()) {
                  getView().createGroupSuccess(group);
                }
              }
            }));
  }
}
