/*
 * Callbacks the home screen's view model makes on its view: entering a room, redrawing the nearby
 * count, showing last or refreshed home data, offering a new version and delivering new-message
 * data.
 */
package com.brivarel.project.home.view;

import com.brivarel.project.network.model.Home;
import com.brivarel.project.network.model.HomeItem;
import com.brivarel.project.network.model.HomeNewMessageResponse;
import com.brivarel.project.network.model.Version;
import com.brivarel.project.view.TkpView;

/**
 * @see Home
 */
public interface HomeView extends TkpView<Home> {

    void inRoomSuccess(HomeItem homeItem);

    void onNearbyCountRefresh();

    void setLastHomeData(Home home);

    void onNewVersionPop(Version version);

    void onHomeDataRefesh(Home home);

    void setHomeMessageNewData(HomeNewMessageResponse response);
}
