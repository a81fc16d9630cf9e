/*
 * Lists the user's collected rooms. loadData fetches them through the view model, and setData
 * fills the adapter and toggles the empty-state text. A click opens the room as a chatroom; a long
 * click asks for confirmation and then has the view model un-collect it, after which cancelCollect
 * drops the item locally. Two onEventMainThread handlers react to events: HomeNewMessageResponse
 * updates user counts and collect state in place, and CollectData sets a flag that makes onResume
 * reload.
 */
package com.brivarel.project.account;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.brivarel.project.BaseActivity;
import com.brivarel.project.R;
import com.brivarel.project.account.adapter.MyTimeAdapter;
import com.brivarel.project.account.view.MyTimeView;
import com.brivarel.project.account.viewmodel.MyTimeViewModel;
import com.brivarel.project.databinding.ActivityMyTimeBinding;
import com.brivarel.project.network.model.HomeItem;
import com.brivarel.project.network.model.HomeNewMessage;
import com.brivarel.project.network.model.HomeNewMessageResponse;
import com.brivarel.project.common.utils.CommonUtil;
import com.brivarel.project.utils.JumpUtil;
import com.brivarel.project.widget.recyclerview.divider.DividerItemDecoration;
import androidx.appcompat.app.AlertDialog;
import com.youngfeng.snake.annotations.EnableDragToClose;

import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * 我的时空 Activity
 */
@EnableDragToClose
public class MyTimeActivity extends BaseActivity<List<HomeItem>, MyTimeView, MyTimeViewModel, ActivityMyTimeBinding> implements MyTimeView {

    /**
     * Callbacks the adapter uses for row clicks and long clicks.
     */
    public interface MyTimeHandler {
        void onItemClick(HomeItem item);
        boolean onItemLongClick(View view, HomeItem item);
    }

    private MyTimeAdapter myTimeAdapter;

    /**
     * 是否需要刷新数据
     */
    private boolean mNeedRefresh;

    @Override
    protected void initView() {
        super.initView();

        mActivityBaseBinding.navigation.title.setText(R.string.my_time);

        mDataBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_line_f5_4);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(drawable);
        mDataBinding.recyclerview.addItemDecoration(itemDecoration);
        myTimeAdapter = new MyTimeAdapter(new MyTimeHandler() {
            @Override
            public void onItemClick(HomeItem item) {
                // Sets the type on the list's own HomeItem object before opening the chat.
                item.conversationType = Conversation.ConversationType.CHATROOM;
                JumpUtil.startChatActivity(MyTimeActivity.this, item);
            }

            @Override
            public boolean onItemLongClick(View view, HomeItem item) {
                showDeleteItemDialog(item);
                return false;
            }

        });
        mDataBinding.recyclerview.setAdapter(myTimeAdapter);
    }

    private void showDeleteItemDialog(HomeItem homeItem) {
        new AlertDialog.Builder(this)
                .setMessage("你确定要删除该时空?")
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The confirmed item goes to the view model, which reports back through
                        // cancelCollect.
                        viewModel.cancelCollectRoom(homeItem);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    public void onEventMainThread(HomeNewMessageResponse homeNewMessageResponse) {
        // Nothing to merge when either list is empty.
        if (CommonUtil.isListEmpty(homeNewMessageResponse.list) || CommonUtil.isListEmpty(myTimeAdapter.getDatas())) {
            return;
        }
        // For each shown item, takes the first message with the same id and copies two fields. For
        // example, with items A and B and one message for B with userCount 7, only B becomes 7 and
        // A keeps its values. Items with no match are left as they were.
        for (HomeItem homeItem : myTimeAdapter.getDatas()) {
            for (HomeNewMessage homeNewMessage : homeNewMessageResponse.list) {
                if (TextUtils.equals(homeItem.id, homeNewMessage.id)) {
                    homeItem.userCount = homeNewMessage.userCount;
                    homeItem.isCollect = homeNewMessage.isCollect;
                    break;
                }
            }
        }
        myTimeAdapter.notifyDataSetChanged();
    }

    /**
     * Event payload telling this screen whether the collected set changed.
     */
    public static class CollectData {
        public boolean dataChanged;

        public CollectData(boolean dataChanged) {
            this.dataChanged = dataChanged;
        }
    }

    public void onEventMainThread(CollectData collectData) {
        // A false payload leaves an earlier true in place.
        if (collectData.dataChanged) {
            mNeedRefresh = true;
        }
    }

    @Override
    public Class<MyTimeViewModel> getViewModelClass() {
        return MyTimeViewModel.class;
    }

    @Override
    public void loadData(boolean refresh) {
        viewModel.loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first start, when the flag is still false, so it does not add a
        // load on top of loadData.
        if (mNeedRefresh) {
            viewModel.loadData();
        }
    }

    @Override
    public void setData(List<HomeItem> data) {
        super.setData(data);
        // This local variable shadows the field but refers to the same adapter set in initView.
        MyTimeAdapter myTimeAdapter = (MyTimeAdapter) mDataBinding.recyclerview.getAdapter();
        myTimeAdapter.setDatas(data);
        if (CommonUtil.isListEmpty(data)) {
            mDataBinding.rcEmptyTv.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.rcEmptyTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void cancelCollect(HomeItem homeItem) {
        // The item comes from the adapter's own list through the long click, so remove finds that
        // entry.
        myTimeAdapter.getDatas().remove(homeItem);
        myTimeAdapter.notifyDataSetChanged();
        if (CommonUtil.isListEmpty(myTimeAdapter.getDatas())) {
            mDataBinding.rcEmptyTv.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.rcEmptyTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void inRoomSuccess(HomeItem data) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_time;
    }

    @Override
    protected String getErrorMessage(Throwable error, boolean isNetError) {
        return null;
    }
}
