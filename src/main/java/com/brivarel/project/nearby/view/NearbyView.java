/*
 * View contract for the nearby list, which receives filtered items separately after a refresh and
 * after a load-more.
 */
package com.brivarel.project.nearby.view;

import com.brivarel.project.network.model.NearbyHomeItem;
import com.brivarel.project.view.TkpView;

import java.util.List;

public interface NearbyView extends TkpView<List<NearbyHomeItem>> {

    void onRefreshFinished(List<NearbyHomeItem> data);

    void onLoadMoreFinished(List<NearbyHomeItem> data);
}
