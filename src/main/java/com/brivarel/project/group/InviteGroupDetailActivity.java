/*
 * Shows an invited group's name, the invite hint and the member list, and lets the user join it.
 * The InviteGroup comes from saved state or the intent. onCreate asks the view model for the
 * group's details, which arrive in setData and fill the list. Joining goes through the view model.
 * joinGroupSuceesss then sends a group-joined message into the group conversation, opens the group
 * chat, posts RefreshMyGroupsEvent, and closes the screen.
 */
package com.brivarel.project.group;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.brivarel.project.BaseActivity;
import com.brivarel.project.R;
import com.brivarel.project.chat.helpers.SendMessageHelper;
import com.brivarel.project.chat.model.RefreshMyGroupsEvent;
import com.brivarel.project.databinding.ActivityInviteGroupDetailBinding;
import com.brivarel.project.group.adapter.InviteGroupDetailAdapter;
import com.brivarel.project.group.model.InviteGroup;
import com.brivarel.project.group.view.InviteGroupDetailView;
import com.brivarel.project.group.viewmodel.InviteGroupDetailViewModel;
import com.brivarel.project.network.model.GroupDetail;
import com.brivarel.project.network.model.HomeItem;
import com.brivarel.project.utils.JumpUtil;
import com.youngfeng.snake.annotations.EnableDragToClose;

import io.rong.eventbus.EventBus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

@EnableDragToClose
public class InviteGroupDetailActivity extends BaseActivity<GroupDetail, InviteGroupDetailView, InviteGroupDetailViewModel, ActivityInviteGroupDetailBinding> implements InviteGroupDetailView {

    public static final String INVITE_GROUP = "INVITE_GROUP";
    private InviteGroup inviteGroup;

    @Override
    public Class<InviteGroupDetailViewModel> getViewModelClass() {
        return InviteGroupDetailViewModel.class;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_invite_group_detail;
    }

    @Override
    protected String getErrorMessage(Throwable error, boolean pullToRefresh) {
        return null;
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is preferred; inviteGroup and its group must be non-null, since the name and
        // id are read right away.
        if (savedInstanceState != null) {
            inviteGroup = savedInstanceState.getParcelable(INVITE_GROUP);
        } else {
            inviteGroup = getIntent().getParcelableExtra(INVITE_GROUP);
        }

        mActivityBaseBinding.navigation.title.setText(inviteGroup.group.name);

        mActivityBaseBinding.navigation.goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.hint.setText(inviteGroup.title);

        viewModel.getGroupDetail(inviteGroup.group.id);

        mDataBinding.join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.joinGroup(inviteGroup.group.id);
            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(INVITE_GROUP, inviteGroup);
    }

    @Override
    public void setData(GroupDetail data) {
        super.setData(data);
        // Each call makes a new adapter over the received member list.
        mDataBinding.users.setAdapter(new InviteGroupDetailAdapter(data.userList));
        mDataBinding.users.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void joinGroupSuceesss() {

        // Announces the join in the group conversation before the chat opens.
        SendMessageHelper.Instance.sendMessage(Message.obtain(inviteGroup.group.id, Conversation.ConversationType.GROUP, SendMessageHelper.obtainGroupJoinedEvent()), null);

        // The HomeItem carries only the type, id and name that are needed to open the group chat.
        HomeItem chatItem = new HomeItem();
        chatItem.conversationType = Conversation.ConversationType.GROUP;
        chatItem.id = inviteGroup.group.id;
        chatItem.name = inviteGroup.group.name;
        JumpUtil.startChatActivity(this, chatItem, true);
        EventBus.getDefault().post(new RefreshMyGroupsEvent());
        finish();
    }
}
