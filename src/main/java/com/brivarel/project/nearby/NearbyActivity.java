/*
 * Shows a pull-to-refresh list of nearby chat rooms around the device's position, filtered by a
 * search radius kept in a NearbyItemWrapper that is bound to the layout. Pull-down and
 * scroll-to-end on the XRecyclerView both go through loadData, which asks the view model for the
 * first page or the next page using the last known latitude and longitude. If there is no fix yet,
 * loadData starts location updates instead, and the first update triggers a first-page load.
 * Results come back through the NearbyView callbacks onRefreshFinished and onLoadMoreFinished,
 * which fill the NearbyAdapter. initView must run before loadData, because it creates the location
 * helper and the radius wrapper that loadData reads.
 */
package com.brivarel.project.nearby;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.brivarel.project.BaseActivity;
import com.brivarel.project.R;
import com.brivarel.project.databinding.ActivityNearbyBinding;
import com.brivarel.project.nearby.model.NearbyItemWrapper;
import com.brivarel.project.nearby.view.NearbyView;
import com.brivarel.project.nearby.viewmodel.NearbyViewModel;
import com.brivarel.project.network.model.NearbyHomeItem;
import com.brivarel.project.common.utils.CommonUtil;
import com.brivarel.project.utils.JumpUtil;
import com.brivarel.project.utils.LocationUtil;
import com.brivarel.project.widget.recyclerview.divider.DividerItemDecoration;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.rong.imlib.model.Conversation;

import java.util.List;

public class NearbyActivity extends BaseActivity<List<NearbyHomeItem>, NearbyView, NearbyViewModel, ActivityNearbyBinding> implements NearbyView {

    /**
     * Created in initView and null until then, which is why onDestroy checks it before use.
     */
    private LocationUtil mLocationUtil;

    private NearbyAdapter nearbyAdapter;

    @Override
    public void onRefreshFinished(List<NearbyHomeItem> data) {
        // Stops the pull-down spinner and replaces the adapter contents with this page. The
        // empty-state text shows exactly when the returned list has no items.
        mDataBinding.nbRecyclerView.refreshComplete();
        ((NearbyAdapter) mDataBinding.nbRecyclerView.getAdapter()).setData(data);
        if (data.size() == 0){
            mDataBinding.rcEmptyTv.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.rcEmptyTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMoreFinished(List<NearbyHomeItem> list) {
        // Stops the footer spinner first in both branches. An empty page marks the list as having
        // no more data, so the footer stops asking for pages. A non-empty page clears that flag
        // again and is appended after the rows already shown.
        mDataBinding.nbRecyclerView.loadMoreComplete();
        if (CommonUtil.isListEmpty(list)) {
            mDataBinding.nbRecyclerView.setNoMore(true);
        } else {
            mDataBinding.nbRecyclerView.setNoMore(false);
            ((NearbyAdapter) mDataBinding.nbRecyclerView.getAdapter()).addData(list);
        }
    }

    @Override
    public Class<NearbyViewModel> getViewModelClass() {
        return NearbyViewModel.class;
    }

    /**
     * After the base handling, pushes the same list into the adapter, replacing what is displayed.
     */
    @Override
    public void setData(List<NearbyHomeItem> nearbyHomeItems) {
        super.setData(nearbyHomeItems);
        ((NearbyAdapter) mDataBinding.nbRecyclerView.getAdapter()).setData(nearbyHomeItems);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void loadData(boolean isLoadMore) {
        // Without a fix, this call only starts location updates, and the LocationCallback set in
        // initView then loads the first page even if the caller asked for more. For example, a
        // scroll-to-end before any fix ends as a first-page load once onUpdate runs, not as an
        // appended page.
        if(mLocationUtil.getLocation() != null) {
            if (isLoadMore){
                viewModel.getNearbyMoreData(mLocationUtil.getLatitude(), mLocationUtil.getLongitude(), mDataWrap.radius.get());
            } else {
                viewModel.loadData(mLocationUtil.getLatitude(), mLocationUtil.getLongitude(), mDataWrap.radius.get());
            }
        }else{
            mLocationUtil.requestLocationUpdates();
        }
    }

    /**
     * Holds the selected radius and is bound to the layout through setNbWrap. Its current value is
     * sent with every load request.
     */
    private NearbyItemWrapper mDataWrap;

    @Override
    protected void initView() {
        super.initView();
        mDataWrap = new NearbyItemWrapper();
        // Hides the base activity's navigation container; this screen goes back through its own
        // nbLeft button.
        mActivityBaseBinding.navigation.natvigationContainer.setVisibility(View.GONE);
        mDataBinding.nbRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        Drawable divider = ContextCompat.getDrawable(this, R.drawable.shape_line_f5_4);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(divider);
        mDataBinding.nbRecyclerView.addItemDecoration(dividerItemDecoration);

        mDataBinding.setNbWrap(mDataWrap);

        // Each tap marks the tapped item as a chat-room conversation before opening the chat
        // screen with it, so the item object held in the adapter's list is changed as well.
        nearbyAdapter = new NearbyAdapter(new NearbyHandler() {
            @Override
            public void onItemClick(NearbyHomeItem item) {
                item.conversationType = Conversation.ConversationType.CHATROOM;
                JumpUtil.startChatActivity(NearbyActivity.this, item);
            }
        });

        mDataBinding.nbRecyclerView.setAdapter(nearbyAdapter);
        mDataBinding.nbRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mDataBinding.nbRecyclerView.setPullRefreshEnabled(true);
        mDataBinding.nbRecyclerView.setLoadingMoreEnabled(true);
        mDataBinding.nbRecyclerView.setHasFixedSize(true);
        mDataBinding.nbRecyclerView.setRefreshProgressStyle(22);
        mDataBinding.nbRecyclerView.setLoadingMoreProgressStyle(22);
        mDataBinding.nbRecyclerView.setFootViewText("加载中", "");
        // Both gestures go through loadData, so both share its fallback to location updates when
        // no position is known yet.
        mDataBinding.nbRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadData(false);
            }

            @Override
            public void onLoadMore() {
                loadData(true);
            }
        });
        // Each update loads the first page using the radius selected at that moment.
        mLocationUtil = new LocationUtil(this, new LocationUtil.LocationCallback() {
            @Override
            public void onUpdate(Location location) {
                viewModel.loadData(location.getLatitude(), location.getLongitude(), mDataWrap.radius.get());
            }
        });


        mDataBinding.nbLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls BaseActivity's onBackPressed directly.
                NearbyActivity.super.onBackPressed();
            }
        });

        mDataBinding.nbMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cycles the search radius: 1 km -> 5 km -> 0 -> 1 km
                int radius = mDataWrap.radius.get();
                // Any value other than 1000 or 5000 falls to default and becomes 1000. Every
                // branch reloads the first page, so a radius change replaces the list instead of
                // extending it.
                switch (radius){
                    case 5000:
                        mDataWrap.setRadius(0);
                        loadData(false);
                        break;
                    case 1000:
                        mDataWrap.setRadius(5000);
                        loadData(false);
                        break;
                    default:
                        mDataWrap.setRadius(1000);
                        loadData(false);
                        break;
                }
            }
        });
        mDataBinding.addNearbyRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpUtil.startPoiSearchActivity(NearbyActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where the activity is destroyed before initView created the helper.
        if(mLocationUtil != null){
            mLocationUtil.onDestroy();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_nearby;
    }

    @Override
    protected String getErrorMessage(Throwable throwable, boolean pullToRefresh) {
        return null;
    }

    /**
     * Click callback handed through NearbyAdapter to each NearbyViewHolder; the implementation in
     * initView opens the chat screen.
     */
    public interface NearbyHandler{

        void onItemClick(NearbyHomeItem item);

    }
}
