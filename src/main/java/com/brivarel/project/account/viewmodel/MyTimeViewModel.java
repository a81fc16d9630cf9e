/*
 * Loads the user's collected HomeItem list and acts on single items by entering a room or removing
 * it from the collection. Each action sends the same HomeItem back to the view on success, so the
 * view knows which row to update.
 */
package com.brivarel.project.account.viewmodel;

import com.brivarel.project.account.view.MyTimeView;
import com.brivarel.project.network.ResponseListener;
import com.brivarel.project.network.RetrofitApi;
import com.brivarel.project.network.TkpNetCallback;
import com.brivarel.project.network.model.HomeItem;
import com.brivarel.project.viewmodel.TkpViewModel;

import java.util.List;

public class MyTimeViewModel extends TkpViewModel<List<HomeItem>, MyTimeView> {

    public void loadData() {
        getView().showLoading(false);
        // Shows the loading state first; on response, shows content, then hands over the list.
        RetrofitApi.getHomeCollection(this, new ResponseListener<List<HomeItem>>() {
            @Override
            public void onResponse(List<HomeItem> roomListCollectionResponse) {
                getView().showContent();
                getView().setData(roomListCollectionResponse);
            }
        });
    }

    public void inRoom(final HomeItem homeItem){
        // Calls the service directly and wraps the listener in TkpNetCallback instead of going
        // through a RetrofitApi helper.
        RetrofitApi.getRetrofitApiService().inRoom(homeItem.id).enqueue(new TkpNetCallback<>(this, new ResponseListener(){
            @Override
            public void onResponse(Object object) {
                // The view is called only if it is still attached when the response arrives.
                if(isViewAttached()){
                    getView().inRoomSuccess(homeItem);
                }
            }
        }));
    }

    public void cancelCollectRoom(final HomeItem homeItem){
        RetrofitApi.getRetrofitApiService().cancelCollect(homeItem.id).enqueue(new TkpNetCallback<>(this, new ResponseListener(){
            @Override
            public void onResponse(Object object) {
                if(isViewAttached()){
                    getView().cancelCollect(homeItem);
                }
            }
        }));
    }
}
