/*
 * View contract for a list of HomeItem entries, plus callbacks for entering a room and removing an
 * item from the collection.
 */
package com.brivarel.project.account.view;

import com.brivarel.project.network.model.HomeItem;
import com.brivarel.project.view.TkpView;

import java.util.List;

public interface MyTimeView extends TkpView<List<HomeItem>> {
    void inRoomSuccess(HomeItem homeItem);
    void cancelCollect(HomeItem homeItem);
}
