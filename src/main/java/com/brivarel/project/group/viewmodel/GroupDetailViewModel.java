/*
 * Issues the group detail screen's network calls: loading a group, leaving it, removing a member
 * and renaming it. Each call is queued asynchronously, and its success listener reports to the
 * view only if a view is still attached when the reply arrives; a reply that comes after the view
 * detaches is dropped. Only the success path is handled here, and each listener is wrapped in a
 * TkpNetCallback that is also given this view model.
 */
package com.brivarel.project.group.viewmodel;

import com.brivarel.project.group.view.GroupDetailView;
import com.brivarel.project.network.ResponseListener;
import com.brivarel.project.network.RetrofitApi;
import com.brivarel.project.network.TkpNetCallback;
import com.brivarel.project.network.model.GroupDetail;
import com.brivarel.project.viewmodel.TkpViewModel;

import java.util.HashMap;
import java.util.Map;

public class GroupDetailViewModel extends TkpViewModel<GroupDetail, GroupDetailView> {
  public void getGroupDetail(String groupId) {
    RetrofitApi.getRetrofitApiService().getGroupDetail(groupId).enqueue(new TkpNetCallback<>(this,
            new ResponseListener<GroupDetail>() {
              @Override
              public void onResponse(GroupDetail detail) {
                if (isViewAttached()) {
                  getView().setData(detail);
                }
              }
            }));
  }

  public void outGroup(String groupId) {
    RetrofitApi.getRetrofitApiService().outGroup(groupId).enqueue(new TkpNetCallback<>(this,
            new ResponseListener<Object>() {
              @Override
              public void onResponse(Object response) {
                if (isViewAttached()) {
                  getView().outGroupSuccess();
                }
              }
            }));
  }

  /**
   * userId and name are final so the callback can hand them back unchanged, letting the view tell
   * which member was removed without reading the response body.
   */
  public void removeOneFromGroup(String groupId, final String userId, final String name) {
    RetrofitApi.getRetrofitApiService().removeOneFromGroup(groupId, userId).enqueue(
            new TkpNetCallback<>(this, new ResponseListener<Object>() {
              @Override
              public void onResponse(Object response) {
                if (isViewAttached()) {
                  getView().removeOneFromGroupSuccess(userId, name);
                }
              }
            }));
  }

  public void changeName(String groupId, final String name) {
    // The rename request sends the id and the name as a two-entry map, and on success the view
    // gets the name that was sent rather than one read from the response.
    Map<String, String> map = new HashMap<>(2);
    map.put("id", groupId);
    map.put("name", name);
    RetrofitApi.getRetrofitApiService().changeName(map).enqueue(
            new TkpNetCallback<>(this, new ResponseListener<Object>() {
              @Override
              public void onResponse(Object response) {
                if (isViewAttached()) {
                  getView().changeNameSuccess(name);
                }
              }
            }));
  }
}
