/*
 * Drives place search, which needs a location first. While no fix has arrived, a page load only
 * asks for location updates; each fix stores lat and lng, marks the location ready, and fetches
 * suggestions, which are cached and shown. Once the location is ready, page loads search around
 * the stored point, replaceSuggestionData shows the cached list again, and getRoomMsgByMapId
 * resolves a chosen place to a room for the view.
 */
package com.brivarel.project.nearby.viewmodel;

import android.location.Location;
import android.text.TextUtils;

import com.brivarel.project.Boss7Appliation;
import com.brivarel.project.nearby.view.SearchPoiView;
import com.brivarel.project.network.AdapterCallback;
import com.brivarel.project.network.ResponseListener;
import com.brivarel.project.network.RetrofitApi;
import com.brivarel.project.network.model.NearbyBean;
import com.brivarel.project.network.model.NearbyHomeItem;
import com.brivarel.project.utils.LocationUtil;
import com.brivarel.project.viewmodel.BaseRecyclerViewModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class SearchPoiViewModel extends BaseRecyclerViewModel<List<NearbyBean>, SearchPoiView> {

    /**
     * Search text; when empty, page loads browse within radius 1000, otherwise they search with
     * radius 0.
     */
    public String mSearchContent = "";

    /**
     * Last suggestions received, kept so replaceSuggestionData can show them again.
     */
    private List<NearbyBean> suggestions = new ArrayList<>();

    public double lat, lng;

    private LocationUtil locationUtil;

    /**
     * Set to true on the first location update and never reset here, which switches page loads
     * from locating to searching.
     */
    private boolean locationReady = false;

    @Override
    public void doLoadPageData(int pageIndex, boolean refresh) {

        // Built once and reused, so the location callback is registered a single time.
        if (locationUtil == null) {
            locationUtil = new LocationUtil(Boss7Appliation.getAppContext(), new LocationUtil.LocationCallback() {
                @Override
                public void onUpdate(Location location) {
                    lat = location.getLatitude();
                    lng = location.getLongitude();
                    locationReady = true;

                    //获取sug数据
                    String locationStr = lat + "," + lng;
                    // Coordinates are joined as "lat,lng", e.g. 31.2 and 121.5 give "31.2,121.5".
                    getSuggestionList(locationStr);
                }
            });
        }

        if (!locationReady) {
            locationUtil.requestLocationUpdates();
        } else {
            // Example: empty text sends radius 1000, and any text sends radius 0. The page number
            // comes from mPageIndex.
            int distance = TextUtils.isEmpty(mSearchContent) ? 1000 : 0;
            RetrofitApi.searchNearby(this, mSearchContent, lng, lat, distance, mPageIndex, createResponseListener(refresh), mErrorResponseListener);
        }
    }

    /**
     * Makes the cached suggestions the list data again and, when a view is attached, shows them
     * with true as the second argument, where getSuggestionList passes false.
     */
    public void replaceSuggestionData() {
        setData(suggestions);

        if (isViewAttached()) {
            getView().showContent();
            getView().setShowLoadMore(hasMoreData());
            getView().loadPageDataSuccess(suggestions, true);
        }
    }

    public void getSuggestionList(String location) {
        RetrofitApi.getSuggestion(location, new AdapterCallback<JsonArray>() {
            @Override
            public void onCallback(JsonArray result) {
                List<NearbyBean> tempList = new ArrayList<>();
                // The cache is cleared first so it matches only this response; both lists receive
                // the same NearbyBean objects.
                suggestions.clear();
                for (int i = 0; i < result.size(); i++) {
                    JsonObject obj = result.get(i).getAsJsonObject();

                    NearbyBean item = new NearbyBean();
                    item.name = obj.get("name").getAsString();
                    // City and district are concatenated without a separator, e.g. "X" and "Y"
                    // give "XY".
                    item.address = obj.get("city").getAsString() + obj.get("district").getAsString();

                    suggestions.add(item);
                    tempList.add(item);
                }

                setData(tempList);

                // The response arrives asynchronously, so the view is touched only if it is still
                // attached.
                if (isViewAttached()) {
                    getView().showContent();
                    getView().setShowLoadMore(hasMoreData());
                    getView().loadPageDataSuccess(tempList, false);
                }

            }
        });
    }

    public boolean isLocationReady() {
        return locationReady;
    }

    /**
     * These three overrides only delegate to the base class.
     */
    @Override
    public void loadMoreData() {
        super.loadMoreData();
    }

    @Override
    public void loadData(boolean refresh) {
        super.loadData(refresh);
    }

    @Override
    public boolean hasMoreData() {
        return super.hasMoreData();
    }

    public void getRoomMsgByMapId(String mapId) {
        // Hands the room found for the map id straight to the view's joinRoom.
        RetrofitApi.joinByMapId(this, mapId, new ResponseListener<NearbyHomeItem>() {
            @Override
            public void onResponse(NearbyHomeItem roomInfo) {
                getView().joinRoom(roomInfo);
            }
        });
    }
}
