/*
 * Runs the home screen: on creation it starts the music helper, loads the user's groups, checks
 * for a new version and starts location updates that feed the nearby-room count. If a chat was
 * recorded as not exited, it offers to re-enter or leave it. Rooms from the view model arrive
 * through the HomeView callbacks and show in a three-column pull-to-refresh grid. setData puts a
 * nearby entry first and a "my" entry at index 7, later pages are appended, and new-message data
 * is merged into existing items by id. Clicks route by item type, and event-bus events reload
 * groups or send a kicked-off user to login.
 */
package com.brivarel.project.home;

import android.Manifest;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.brivarel.project.BaseActivity;
import com.brivarel.project.R;
import com.brivarel.project.account.UserManager;
import com.brivarel.project.chat.eventhandler.MainEventHandler;
import com.brivarel.project.chat.helpers.MusicPlayHelper;
import com.brivarel.project.chat.model.RefreshMyGroupsEvent;
import com.brivarel.project.databinding.ActivityMainBinding;
import com.brivarel.project.home.view.HomeView;
import com.brivarel.project.home.viewmodel.HomeViewModel;
import com.brivarel.project.network.HttpResult;
import com.brivarel.project.network.RetrofitApi;
import com.brivarel.project.network.model.Home;
import com.brivarel.project.network.model.HomeItem;
import com.brivarel.project.network.model.HomeNewMessage;
import com.brivarel.project.network.model.HomeNewMessageResponse;
import com.brivarel.project.network.model.KickedOffline;
import com.brivarel.project.network.model.Version;
import com.brivarel.project.common.utils.CommonUtil;
import com.brivarel.project.utils.JsonUtils;
import com.brivarel.project.utils.JumpUtil;
import com.brivarel.project.utils.LocationUtil;
import com.brivarel.project.utils.LogUtil;
import com.brivarel.project.utils.SharePreferenceUtils;
import com.brivarel.project.utils.UIUtils;
import com.brivarel.project.version.UpdateDialog;
import com.brivarel.project.widget.MainRefreshHeader;
import com.brivarel.project.widget.recyclerview.divider.GrideItemDecoration;
import androidx.appcompat.app.AlertDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.rong.eventbus.EventBus;
import io.rong.imlib.model.Conversation;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity<Home, HomeView, HomeViewModel,
        ActivityMainBinding> implements HomeView, MainEventHandler, XRecyclerView.LoadingListener {

    private static final int PRC_LOCATION = 130;
    /**
     * Preference flag read with a default of true, so the create-room warning shows until the user
     * chooses to continue once.
     */
    private static final String SHOW_WARN_KEY = "SHOW_WARN_KEY";


    @Override
    public Class<HomeViewModel> getViewModelClass() {
        return HomeViewModel.class;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MusicPlayHelper.instance.init(this);
        viewModel.getMyGroups();
        viewModel.checkVersion();
        mLocationUtils = new LocationUtil(this, new LocationUtil.LocationCallback() {
            @Override
            public void onUpdate(Location location) {
                // The location callback may run when no view model is attached, so it returns
                // without touching anything.
                if (viewModel == null) {
                    return;
                }
                if (location != null) {
                    viewModel.lng = location.getLongitude();
                    viewModel.lat = location.getLatitude();
                }
                // The count is fetched even when location is null, using whatever lat/lng the view
                // model already holds.
                viewModel.getNearbyCount();
            }
        });
        //如果允许了显示附近数量
        if (viewModel.getMyLbsItem(this).hasLbsPermission) {
            mLocationUtils.requestLocationUpdates();
        }

        // A non-empty CURRENT_CHAT holds a HomeItem as JSON for a chat that, per the dialog text,
        // was not exited normally.
        String s = SharePreferenceUtils.readString(this, "CURRENT_CHAT");
        if (!TextUtils.isEmpty(s)) {
            final HomeItem homeItem = JsonUtils.Instance.fromJson(s, HomeItem.class);
            String msg = "系统检测到你上次在 " + homeItem.name + " 没有正常退出";
            new AlertDialog.Builder(this)
                    .setTitle("你有未退出的时空")
                    .setMessage(msg)
                    .setPositiveButton("重新进入", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Clearing the key before leaving means the dialog will not show again
                            // on the next launch, whichever button is pressed.
                            SharePreferenceUtils.keepContent(MainActivity.this, "CURRENT_CHAT", "");
                            JumpUtil.startChatActivity(MainActivity.this, homeItem);
                        }
                    })
                    .setNegativeButton("退出时空", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharePreferenceUtils.keepContent(MainActivity.this, "CURRENT_CHAT", "");
                            // The leave request is fire-and-forget: neither a response nor a
                            // failure changes any state.
                            RetrofitApi.getRetrofitApiService().outRoom(homeItem.id).enqueue(new Callback<HttpResult<Object>>() {
                                @Override
                                public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                                }

                                @Override
                                public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                                }
                            });
                        }
                    }).show().setCanceledOnTouchOutside(false);

        }
    }


    /**
     * Created in initView and used by all later data callbacks, so they rely on initView having
     * run first.
     */
    HomeAdapter homeAdapter;

    private void setDivider() {
        GrideItemDecoration itemDecoration = new GrideItemDecoration(UIUtils.dpToPx(this, 1),
                ContextCompat.getColor(this, R.color.color_default_bg));
        mDataBinding.list.addItemDecoration(itemDecoration);
    }

    private void initRecyclerView() {
        // Three columns; item positions such as index 7 in setHomeMessageNewData refer to the flat
        // list, not to rows.
        mDataBinding.list.setLayoutManager(new GridLayoutManager(this, 3));
        mDataBinding.list.setHasFixedSize(true);
        mDataBinding.list.setPullRefreshEnabled(true);
        mDataBinding.list.setRefreshProgressStyle(22);
        mDataBinding.list.setLoadingMoreProgressStyle(22);
        mDataBinding.list.setRefreshHeader(new MainRefreshHeader(this));
        mDataBinding.list.setFootViewText("加载中", "");
        // Routes the list's pull-to-refresh and load-more gestures to onRefresh and onLoadMore.
        mDataBinding.list.setLoadingListener(this);
    }


    @Override
    protected void initView() {
        super.initView();
        // Hides the base activity's navigation bar on this screen.
        mActivityBaseBinding.navigation.natvigationContainer.setVisibility(View.GONE);
        initRecyclerView();
        homeAdapter = new HomeAdapter(this);
        mDataBinding.list.setAdapter(homeAdapter);

        setDivider();
        setHandler();
    }

    /**
     * Set when the user taps load-more and cleared by the delayed scroll in setLastHomeData, so
     * only a user-started page load jumps to the bottom.
     */
    private boolean mClickMore;

    private void showWarningDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.create_room_warning_title)
                .setMessage(R.string.create_room_warning_content)
                .setPositiveButton(R.string.continues, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        JumpUtil.startSearchActivity(MainActivity.this);
                        // Stored only on the continue button; giving up leaves the flag true, so
                        // the warning appears again next time.
                        SharePreferenceUtils.keepContent(MainActivity.this, SHOW_WARN_KEY, false);
                    }
                })
                .setNegativeButton(R.string.give_up, null)
                .show();
    }

    private void setHandler() {
        mDataBinding.setHandler(new MainHandler() {
            @Override
            public void onClickAddRoom(View view) {
                if (SharePreferenceUtils.readBoolean(MainActivity.this, SHOW_WARN_KEY, true)) {
                    showWarningDialog();
                } else {
                    JumpUtil.startSearchActivity(MainActivity.this);
                }
            }

            @Override
            public void onClickLoadMoreRoom(View view) {
                // Re-enables load-more in case an earlier empty page had marked the list as
                // finished.
                mDataBinding.list.setNoMore(false);
                viewModel.getLastRoomData();
                mClickMore = true;
                mDataBinding.list.smoothScrollToPosition(homeAdapter.getItemCount());
                mDataBinding.hasNewMsgTxt.setVisibility(View.GONE);
            }

        });
    }

    @AfterPermissionGranted(PRC_LOCATION)
    public void goNearbyList() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        LogUtil.i("Nearby space:","检查地理位置权限");
        // With permission: refresh the nearby item, start location updates, redraw the grid so the
        // item reflects the new state, then open the nearby list.
        if (EasyPermissions.hasPermissions(this, perms)) {
            viewModel.getMyLbsItem(this);
            mLocationUtils.requestLocationUpdates();
            homeAdapter.notifyDataSetChanged();
            JumpUtil.startNearbyActivity(this);
        } else {
            //请求地理位置权限
            EasyPermissions.requestPermissions(this, "允许“0305”在您使用期间访问您的位置", PRC_LOCATION, perms);
        }
    }


    @Override
    protected String getErrorMessage(Throwable t, boolean pullToRefresh) {
        // Returns the throwable's own message, or null when there is no throwable; pullToRefresh
        // is not used.
        if (t != null) {
            return t.getMessage();
        }
        return null;
    }

    @Override
    public void setData(Home data) {
        super.setData(data);
        showContent();
        // A null result only shows content; the refresh indicator stays active and the adapter
        // keeps its old data.
        if (data != null) {
            mDataBinding.list.refreshComplete();
            HomeItem myStuff = new HomeItem();
            myStuff.userCount = data.collectionCount;
            myStuff.name = "我的时空";
            myStuff.type = 999;
            // Inserting at 6 needs at least six rooms in the list. Then the nearby item is added
            // at 0, shifting "my" to index 7: with rooms r0..r9 the order becomes nearby, r0..r5,
            // my, r6..r9.
            data.list.add(6, myStuff);
            data.list.add(0, viewModel.getMyLbsItem(this));
            homeAdapter.setDatas(data.list);
            homeAdapter.notifyDataSetChanged();
        }
    }

    private LocationUtil mLocationUtils;

    @Override
    public void loadData(boolean pullToRefresh) {
        // Pull-to-refresh replaces the home data; any other load fetches it in full.
        if (pullToRefresh) {
            viewModel.getHomeReplaceData();
        } else {
            viewModel.getHomeData();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void onClickHomeItem(HomeItem homeItem) {
        // 999 is the marker set in setData for the "my" entry; 998 takes the nearby path, which
        // checks location permission first.
        if (homeItem.type == 999) {//我的时空
            JumpUtil.startMyTimeActivity(this);
            return;
        }
        if (homeItem.type == 998) { //附近的时空
            goNearbyList();
            return;
        }
        // Every other item is treated as a chat room before the chat screen opens.
        homeItem.conversationType = Conversation.ConversationType.CHATROOM;
        JumpUtil.startChatActivity(this, homeItem);
    }

    @Override
    public void inRoomSuccess(HomeItem homeItem) {
        homeItem.conversationType = Conversation.ConversationType.CHATROOM;
        JumpUtil.startChatActivity(this, homeItem);
    }

    @Override
    public void onHomeDataRefesh(Home data) {
        homeAdapter.getDatas();
    }

    @Override
    public void setHomeMessageNewData(HomeNewMessageResponse data) {
        // A positive newCount shows the badge, for example "最新3", and re-enables load-more; zero
        // or less hides the badge and marks the list as finished.
        if (data.newCount > 0) {
            mDataBinding.list.setNoMore(false);
            mDataBinding.hasNewMsgTxt.setText("最新" + data.newCount);
            mDataBinding.hasNewMsgTxt.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.hasNewMsgTxt.setVisibility(View.GONE);
            mDataBinding.list.setNoMore(true);
        }
        // The merge only runs when both the new-message list and the adapter data are non-empty.
        if (!CommonUtil.isListEmpty(data.list) && !CommonUtil.isListEmpty(homeAdapter.getDatas())) {
            // 新增的消息
            for (HomeItem homeItem : homeAdapter.getDatas()) {
                for (HomeNewMessage homeNewMessage : data.list) {
                    // TextUtils.equals treats two null ids as equal. The inner loop stops at the
                    // first matching id, so each adapter item takes counts from at most one entry.
                    if (TextUtils.equals(homeItem.id, homeNewMessage.id)) {
                        homeItem.userCount = homeNewMessage.userCount;
                        homeItem.isCollect = homeNewMessage.isCollect;
                        break;
                    }
                }
            }
            // “我的时空”位于第 7 项（第 0 项前插入了附近的时空）
            HomeItem item = homeAdapter.getDatas().get(7);
            // The "my" entry's count uses the server's collection count, the same value setData
            // put there.
            item.userCount = data.collectionCount;
        }
        // Runs even when the merge is skipped, so badge-only updates still refresh the grid.
        homeAdapter.notifyDataSetChanged();
    }

    /**
     * Click handlers bound through the layout's data binding; setHandler supplies the
     * implementation.
     */
    public interface MainHandler {
        void onClickAddRoom(View view);

        void onClickLoadMoreRoom(View view);
    }


    @Override
    public void setLastHomeData(Home data) {
        // Ends the load-more spinner and hides the new-message badge before checking the page.
        mDataBinding.list.loadMoreComplete();
        mDataBinding.hasNewMsgTxt.setVisibility(View.GONE);
        // An empty page means no older rooms are left, so further load-more is disabled.
        if (CommonUtil.isListEmpty(data.list)) {
            mDataBinding.list.setNoMore(true);
        } else {
            homeAdapter.addDatas(data.list);
            mDataBinding.list.setNoMore(false);
            if (mClickMore) {
                // The scroll waits 500 ms so the appended items are laid out before jumping to the
                // end.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // isDestroyed exists only from API 17 on. On older versions, or after
                        // destruction, the scroll is skipped and mClickMore stays set.
                        if (Build.VERSION.SDK_INT >= 17 && !isDestroyed()) {
                            mClickMore = false;
                            mDataBinding.list.scrollToPosition(homeAdapter.getItemCount());
                        }
                    }
                }, 500);
            }
        }
    }

    @Override
    public void onNearbyCountRefresh() {
        // The nearby count is read from the view model when items rebind, so only a redraw is
        // needed.
        homeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNewVersionPop(Version version) {
        UpdateDialog dialog = new UpdateDialog(this);
        dialog.show();
        // The version is passed after show(), so the dialog is already on screen when its content
        // is filled.
        dialog.setVersion(version);
    }

    @Override
    public void onRefresh() {
        viewModel.getHomeReplaceData();
    }

    @Override
    public void onLoadMore() {
        viewModel.getLastRoomData();
    }


    @Override
    protected void onDestroy() {
        MusicPlayHelper.instance.onDestory(this);
        mLocationUtils.onDestroy();
        // Stops delivery of the onEventMainThread events below once the activity is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * On a kicked-offline event, stored user info is cleared before the login screen opens, and
     * this screen closes.
     */
    public void onEventMainThread(KickedOffline offline) {
        UserManager.getInstance().clearUserInfo();
        JumpUtil.startLoginActivityForOut(this);
        finish();
    }

    public void onEventMainThread(RefreshMyGroupsEvent event) {
        // Reloads the group list whenever another part of the app posts a refresh event.
        viewModel.getMyGroups();
    }
}
