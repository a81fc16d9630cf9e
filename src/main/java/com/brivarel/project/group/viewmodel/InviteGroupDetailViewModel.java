/*
 * Backs the screen where an invited user looks at a group and joins it: one call loads the group's
 * details into the view, and the other joins and then signals success. Both report back only while
 * the view is attached.
 */
package com.brivarel.project.group.viewmodel;

import com.brivarel.project.group.view.InviteGroupDetailView;
import com.brivarel.project.network.ResponseListener;
import com.brivarel.project.network.RetrofitApi;
import com.brivarel.project.network.TkpNetCallback;
import com.brivarel.project.network.model.GroupDetail;
import com.brivarel.project.viewmodel.TkpViewModel;

public class InviteGroupDetailViewModel extends TkpViewModel<GroupDetail, InviteGroupDetailView> {

  public void getGroupDetail(String id) {
    RetrofitApi.getRetrofitApiService().getGroupDetail(id).enqueue(new TkpNetCallback<>(this,
            new ResponseListener<GroupDetail>() {
              @Override
              public void onResponse(GroupDetail groupDetail) {
                if (isViewAttached()) {
                  getView().setData(groupDetail);
                }
              }
            }));
  }

  public void joinGroup(String id) {
    // The join reply is parsed as a GroupDetail, but the listener discards it and only tells the
    // view that joining worked.
    RetrofitApi.getRetrofitApiService().joinGroup(id).enqueue(new TkpNetCallback<>(this,
            new ResponseListener<GroupDetail>() {
              @Override
              public void onResponse(GroupDetail groupDetail) {
                if (isViewAttached()) {
                  getView().joinGroupSuceesss();
                }
              }
            }));
  }
}
