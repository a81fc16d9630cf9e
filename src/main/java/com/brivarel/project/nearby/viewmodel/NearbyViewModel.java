/*
 * Loads nearby rooms for a point and radius and passes them to the view. Refresh and load-more
 * follow the same steps: show loading, send the request, then show content and drop items without
 * a name. They differ only in the endpoint and in which view callback gets the list.
 */
package com.brivarel.project.nearby.viewmodel;

import android.text.TextUtils;

import com.brivarel.project.nearby.view.NearbyView;
import com.brivarel.project.network.ResponseListener;
import com.brivarel.project.network.RetrofitApi;
import com.brivarel.project.network.model.NearbyHomeItem;
import com.brivarel.project.viewmodel.TkpViewModel;

import java.util.ArrayList;
import java.util.List;

public class NearbyViewModel extends TkpViewModel<List<NearbyHomeItem>, NearbyView> {

    /**
     * 刷新附近列表.
     */
    public void loadData(double lat, double lng, int radius) {

        getView().showLoading(false);

        // RetrofitApi takes longitude before latitude, so the coordinates are passed in swapped
        // order at the end of this call.
        RetrofitApi.getNearbyListData(this, new ResponseListener<List<NearbyHomeItem>>() {
            @Override
            public void onResponse(List<NearbyHomeItem> data) {

                getView().showContent();

                // 过滤掉名称为空的数据
                List<NearbyHomeItem> filterList = new ArrayList<>();
                // TextUtils.isEmpty catches both null and "", e.g. names "A", "" and null leave a
                // one-item list.
                for (int i = 0; i < data.size(); i++) {
                    NearbyHomeItem item = data.get(i);
                    if (!TextUtils.isEmpty(item.name)) {
                        filterList.add(item);
                    }
                }

                getView().onRefreshFinished(filterList);

            }
        }, lng, lat, radius);
    }

    /**
     * 加载更多附近列表.
     */
    public void getNearbyMoreData(double lat, double lng, int radius) {

        getView().showLoading(false);

        // Uses the same parameters as a refresh and sends no page index, so which items come next
        // is decided by the endpoint.
        RetrofitApi.getNearbyListDataMore(this, new ResponseListener<List<NearbyHomeItem>>() {
            @Override
            public void onResponse(List<NearbyHomeItem> data) {

                getView().showContent();

                // 过滤掉名称为空的数据
                List<NearbyHomeItem> filterList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    NearbyHomeItem item = data.get(i);
                    if (!TextUtils.isEmpty(item.name)) {
                        filterList.add(item);
                    }
                }

                getView().onLoadMoreFinished(filterList);

            }
        }, lng, lat, radius);
    }
}
