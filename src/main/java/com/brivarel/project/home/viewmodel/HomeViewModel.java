/*
 * Loads home-screen data from the network and hands it to an attached HomeView, along with room
 * entry, the chat token, the group list and a version prompt. A single nearby item, built lazily
 * by getMyLbsItem, is shared with getNearbyCount and getHomeRefreshData. Those two read it without
 * a null check and update its user count in place, so getMyLbsItem must run first. Coordinates are
 * sent only once lat and lng leave their sentinel values. Home loads report through static
 * listeners that hold the view model weakly and drop the result once it is gone or the view is
 * detached.
 */
package com.brivarel.project.home.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.brivarel.project.Boss7Appliation;
import com.brivarel.project.account.UserManager;
import com.brivarel.project.chat.model.MyGroupsEvent;
import com.brivarel.project.home.view.HomeView;
import com.brivarel.project.network.ErrorResponseListener;
import com.brivarel.project.network.HttpResult;
import com.brivarel.project.network.ResponseListener;
import com.brivarel.project.network.RetrofitApi;
import com.brivarel.project.network.TkpNetCallback;
import com.brivarel.project.network.model.Group;
import com.brivarel.project.network.model.Home;
import com.brivarel.project.network.model.HomeItem;
import com.brivarel.project.network.model.HomeNewMessageResponse;
import com.brivarel.project.network.model.NearbyHomeItem;
import com.brivarel.project.network.model.NearbyUserCount;
import com.brivarel.project.network.model.RongToken;
import com.brivarel.project.network.model.Version;
import com.brivarel.project.rong.RongUtils;
import com.brivarel.project.utils.SharePreferenceUtils;
import com.brivarel.project.viewmodel.TkpViewModel;

import io.rong.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @see HomeView
 */
public class HomeViewModel extends TkpViewModel<Home, HomeView> {

    /**
     * 3s
     */
    public static final int DURATION = 3000;

    /**
     * Sentinel meaning no longitude yet; callers set these public fields, and location-based
     * requests go out only when lng is not -9999 and lat is not -999.
     */
    public double lng = -9999;
    public double lat = -999;
    /**
     * Shared nearby item; callbacks write its userCount in place and then call
     * onNearbyCountRefresh, so any holder of this same instance sees the new count.
     */
    private NearbyHomeItem mLbsItem;
    /**
     * Created without a Looper argument, so it posts to the thread that builds the view model;
     * onModelRemoved clears everything queued on it.
     */
    private Handler mHandler = new Handler();


    /**
     * 获取首页数据
     */
    public void getHomeData() {
        // isLoaded is passed so the view can tell a first load from a reload when it shows
        // loading.
        if (isViewAttached()) getView().showLoading(isLoaded());
        // Both listeners keep only a weak reference to this view model and ignore the result once
        // it has been collected.
        RetrofitApi.getHomeData(this, new HomeResponseListener(this), new HomeErrorListener(this));
    }

    /**
     * 获取附近人数
     *
     * @see RetrofitApi
     */
    public void getNearbyCount() {
        // Without location permission or a real fix, no request is made and the nearby count keeps
        // its last value.
        if (mLbsItem.hasLbsPermission && lat != -999 && lng != -9999)
            RetrofitApi.getNearbyUserCount(this, new ResponseListener<NearbyUserCount>() {
                @Override
                public void onResponse(NearbyUserCount data) {
                    // Updates the shared item first, so the view reads the new count when it
                    // redraws.
                    mLbsItem.userCount = data.count;
                    getView().onNearbyCountRefresh();
                }
            }, lng, lat);
    }

    /**
     * 获取附近信息封装类
     *
     * @see NearbyHomeItem
     */
    public NearbyHomeItem getMyLbsItem(Context context) {
        // Built once with type 998, so HomeViewHolder keeps it fully visible at zero users; later
        // calls reuse it and only recheck permission.
        if (mLbsItem == null) {
            mLbsItem = new NearbyHomeItem();
            mLbsItem.name = "附近";
            mLbsItem.type = 998;
            mLbsItem.userCount = 0;
        }
        // EasyPermissions requires both location permissions to be granted. Rechecking on each
        // call means a grant made later takes effect the next time this runs.
        if (EasyPermissions.hasPermissions(context, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
            mLbsItem.hasLbsPermission = true;
        } else {
            mLbsItem.hasLbsPermission = false;
        }
        return mLbsItem;
    }


    public void startRefresh() {
    }


    /**
     * 刷新home
     *
     * @see RetrofitApi
     * @see HomeNewMessageResponse
     */
    public void getHomeRefreshData() {

        // Both branches hit the same refresh endpoint, but only this one sends coordinates and
        // updates the nearby count.
        if (mLbsItem.hasLbsPermission && lat != -999 && lng != -9999) {
            RetrofitApi.getHomeRefreshData(this, new ResponseListener<HomeNewMessageResponse>() {
                @Override
                public void onResponse(HomeNewMessageResponse data) {
                    if (!isViewAttached()) {
                        return;
                    }
                    // A count of -1 is skipped and the previous value is kept; for example, 5
                    // followed by -1 leaves 5 shown.
                    if (data.nearUserCount != -1) {
                        mLbsItem.userCount = data.nearUserCount;
                    }
                    getView().onNearbyCountRefresh();
                    startRefresh();
                    // The same response object is broadcast on the Rong EventBus before the view
                    // receives it.
                    EventBus.getDefault().post(data);
                    getView().setHomeMessageNewData(data);
                }
            }, lng, lat);
        } else {
            // With no permission or no fix, the request carries no coordinates and the nearby item
            // is left untouched.
            RetrofitApi.getHomeRefreshData(this, new ResponseListener<HomeNewMessageResponse>() {
                @Override
                public void onResponse(HomeNewMessageResponse data) {
                    if (!isViewAttached()) {
                        return;
                    }
                    startRefresh();
                    EventBus.getDefault().post(data);
                    getView().setHomeMessageNewData(data);
                }
            });
        }
    }

    /**
     * 获取替换房间数据
     *
     * @see RetrofitApi
     * @see Home
     */
    public void getHomeReplaceData() {
        // Shares the success path of getHomeData, so the result replaces the view's data through
        // setData. It shows no loading state and passes no error listener.
        RetrofitApi.getHomeReplaceData(this, new HomeResponseListener(this));
    }

    /**
     * 停止 定时任务
     *
     * @see TkpViewModel
     */
    @Override
    public void onModelRemoved() {
        super.onModelRemoved();
        // A null token matches every callback and message queued on mHandler, so all of them are
        // dropped.
        mHandler.removeCallbacksAndMessages(null);
    }


    public void inRoom(final HomeItem homeItem) {
        // The response body is ignored; success alone triggers inRoomSuccess with the item that
        // was passed in.
        RetrofitApi.getRetrofitApiService().inRoom(homeItem.id).enqueue(new TkpNetCallback<>(this, new ResponseListener() {
            @Override
            public void onResponse(Object data) {
                if (isViewAttached()) {
                    getView().inRoomSuccess(homeItem);
                }
            }
        }));
    }

    /**
     * 获取token，然后链接融云
     */
    public void getTokenAndConnect() {
        RetrofitApi.getRetrofitApiService().getRongToken().enqueue(new TkpNetCallback<RongToken>(this, new ResponseListener<RongToken>() {
            @Override
            public void onResponse(RongToken data) {
                String token = data.token;
                // The token is stored before RongUtils.connect is called, which takes no token
                // argument.
                UserManager.getInstance().saveRongToken(token);
                RongUtils.connect();
            }
        }));
    }

    /**
     * 获取上次房间数据并设置
     *
     * @see Home
     */
    public void getLastRoomData() {
        RetrofitApi.getHomeLastData(this, new ResponseListener<Home>() {
            @Override
            public void onResponse(Home data) {
                getView().setLastHomeData(data);
            }
        });
    }

    /**
     * 获取群组信息
     *
     * @see Group
     */
    public void getMyGroups() {
        RetrofitApi.getRetrofitApiService().getMyGroups().enqueue(new TkpNetCallback<List<Group>>(this, new ResponseListener<List<Group>>() {
            @Override
            public void onResponse(List<Group> data) {
                if (isViewAttached()) {
                    // Groups are delivered as a MyGroupsEvent on the EventBus instead of through a
                    // view method, and nothing is posted once the view is detached.
                    EventBus.getDefault().post(new MyGroupsEvent(data));
                }
            }
        }));
    }

    public void checkVersion() {
        RetrofitApi.getRetrofitApiService().checkVersion().enqueue(new TkpNetCallback<Version>(this, new ResponseListener<Version>() {
            @Override
            public void onResponse(Version data) {
                // The last version seen is kept in preferences under fakeVersion. On first run it
                // is seeded with 0.9.5, so a server version of 1.0.0 compares as newer.
                String fakeVersion = SharePreferenceUtils.readString(Boss7Appliation.getAppContext(), "fakeVersion");
                if (TextUtils.isEmpty(fakeVersion)) {
                    fakeVersion = "0.9.5";
                    SharePreferenceUtils.keepContent(Boss7Appliation.getAppContext(), "fakeVersion", "0.9.5");
                }
                // Versions are compared component by component, numerically where both parts are
                // digits, so "0.10.0" sorts after "0.9.5".
                if (compareVersions(data.version, fakeVersion) > 0) {
                    // A newer version resets the shown flag and pops once; a later check finds the
                    // stored version equal with the flag false and pops it a second time, once.
                    SharePreferenceUtils.keepContent(Boss7Appliation.getAppContext(), "ShowNewVersion", false);
                    SharePreferenceUtils.keepContent(Boss7Appliation.getAppContext(), "fakeVersion", data.version);
                    if (isViewAttached())
                        getView().onNewVersionPop(data);
                }
                // This compares against the value read at the start, not the one just stored, so a
                // newer version never also reaches this branch in the same call.
                if (compareVersions(data.version, fakeVersion) == 0) {
                    if (!SharePreferenceUtils.readBoolean(Boss7Appliation.getAppContext(), "ShowNewVersion")) {
                        // The flag is set only while a view is attached, so a detached view leaves
                        // the prompt pending for a later check.
                        if (isViewAttached()) {
                            SharePreferenceUtils.keepContent(Boss7Appliation.getAppContext(), "ShowNewVersion", true);
                            getView().onNewVersionPop(data);
                        }
                    }
                }
            }
        }));
    }


    /**
     * Returns a negative, zero or positive result, like compareTo. A null argument throws when
     * split, and an all-digit part too long for a long makes parseLong throw.
     */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        // Missing trailing parts count as 0, so 1.0 equals 1.0.0, while 1.2 against 1.2.1 compares
        // 0 with 1 at the third part and returns negative.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : "0";
            String q = i < y.length ? y[i] : "0";
            int c;
            if (p.matches("\\d+") && q.matches("\\d+")) {
                c = Long.compare(Long.parseLong(p), Long.parseLong(q));
            } else {
                // When either part is not all digits, character order decides, so 10a sorts before
                // 9a because '1' is below '9'.
                c = p.compareTo(q);
            }
            if (c != 0) return c;
        }
        return 0;
    }

    /**
     * Reports a failed home load only while the view model is reachable and its view attached; a
     * throwable and an HTTP result each produce their own showError call.
     */
    static class HomeErrorListener implements ErrorResponseListener {

        WeakReference<HomeViewModel> viewModelWeakReference;

        HomeErrorListener(HomeViewModel viewModel) {
            this.viewModelWeakReference = new WeakReference<>(viewModel);
        }

        @Override
        public void onError(HttpResult httpResult, Throwable throwable) {
            if (viewModelWeakReference.get() != null) {
                if (viewModelWeakReference.get().isViewAttached()) {
                    if (throwable != null)
                        viewModelWeakReference.get().getView().showError(throwable, viewModelWeakReference.get().isLoaded());
                    if (httpResult != null)
                        viewModelWeakReference.get().getView().showError(httpResult.msg, viewModelWeakReference.get().isLoaded());
                }
            }
        }
    }

    static class HomeResponseListener implements ResponseListener<Home> {

        WeakReference<HomeViewModel> viewModelWeakReference;

        HomeResponseListener(HomeViewModel viewModel) {
            this.viewModelWeakReference = new WeakReference<>(viewModel);
        }

        @Override
        public void onResponse(Home data) {
            // A null reference, a collected view model or a detached view each drop the result
            // silently.
            if (viewModelWeakReference == null || viewModelWeakReference.get() == null
                    || !viewModelWeakReference.get().isViewAttached()) {
                return;
            }
            viewModelWeakReference.get().getView().setData(data);
            // startRefresh follows every successful home or replace load.
            viewModelWeakReference.get().startRefresh();
        }
    }


}
