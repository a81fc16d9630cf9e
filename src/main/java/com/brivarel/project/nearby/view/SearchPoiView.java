/*
 * View contract for place search: a paged result list, plus joinRoom, which is called with the
 * room resolved for a chosen place.
 */
package com.brivarel.project.nearby.view;

import com.brivarel.project.network.model.NearbyBean;
import com.brivarel.project.network.model.NearbyHomeItem;
import com.brivarel.project.view.BaseRecyclerView;

import java.util.List;

public interface SearchPoiView extends BaseRecyclerView<List<NearbyBean>> {

    void joinRoom(NearbyHomeItem item);

}
