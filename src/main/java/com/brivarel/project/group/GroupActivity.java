/*
 * Runs a two-step picker in one RecyclerView: first the members to invite, then the group to
 * invite them to, ending with an InviteGroup posted on EventBus. Users come from saved state or
 * intent extras, are reordered with the current user first, wrapped and shown. The right
 * navigation button stores the adapter's user list in userItems and swaps in the group list built
 * from myGroups, which getMyGroupSuccess fills after loadData asks the view model. Creating a new
 * group, answered by createGroupSuccess, or picking an existing one both lead to
 * sendInviteGroupMessage. That method reads the selections kept in userItems and then closes the
 * activity.
 */
package com.brivarel.project.group;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.brivarel.project.BaseActivity;
import com.brivarel.project.R;
import com.brivarel.project.account.UserManager;
import com.brivarel.project.databinding.ActivityGroupBinding;
import com.brivarel.project.group.adapter.GroupAdapter;
import com.brivarel.project.group.eventhandler.GroupEventHandler;
import com.brivarel.project.group.model.GroupItemWrapper;
import com.brivarel.project.group.model.GroupModel;
import com.brivarel.project.group.model.InviteGroup;
import com.brivarel.project.group.view.GroupView;
import com.brivarel.project.group.viewmodel.GroupViewModel;
import com.brivarel.project.network.model.CreateGroup;
import com.brivarel.project.network.model.Group;
import com.brivarel.project.network.model.UserInfo;
import com.youngfeng.snake.annotations.EnableDragToClose;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

@EnableDragToClose
public class GroupActivity extends BaseActivity<GroupModel, GroupView, GroupViewModel, ActivityGroupBinding> implements GroupView, GroupEventHandler {

    public static final String ROOM_ID = "ROOM_ID";
    private List<Group> myGroups;
    public static final String USERS = "USERS";
    private ArrayList<UserInfo> userInfos;
    private GroupAdapter groupAdapter;
    private List<GroupItemWrapper> userItems;
    private String roomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Saved state comes first, so a recreated activity restores the list and room it saved in
        // onSaveInstanceState rather than reading the intent again.
        if (savedInstanceState != null) {
            userInfos = savedInstanceState.getParcelableArrayList(USERS);
            roomId = savedInstanceState.getString(ROOM_ID);
        } else {
            userInfos = getIntent().getParcelableArrayListExtra(USERS);
            roomId = getIntent().getStringExtra(ROOM_ID);
        }

        // Must run before users2Wrapper at the end of onCreate, because it replaces userInfos with
        // the reordered list.
        handleUsersSort();

        mActivityBaseBinding.navigation.navigationRight.setText("下一步");

        mActivityBaseBinding.navigation.title.setText("选择小分队成员");

        mActivityBaseBinding.navigation.goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mActivityBaseBinding.navigation.navigationRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once userItems is set, further taps do nothing; otherwise getList would return
                // group rows and overwrite the member selections.
                if (userItems != null) {
                    return;
                }
                // Taken before setList replaces the adapter content; filterSelectUser and
                // firstName read the selections from this list later.
                userItems = groupAdapter.getList();
                mActivityBaseBinding.navigation.title.setText("选择群组");
                // group2Wrapper lists myGroups, which is only set once getMyGroupSuccess has run;
                // until then only the leading item shows.
                groupAdapter.setList(group2Wrapper());
                groupAdapter.notifyDataSetChanged();
                // An empty label leaves no visible next action on the group page.
                mActivityBaseBinding.navigation.navigationRight.setText("");
            }
        });

        mDataBinding.groupList.setLayoutManager(new LinearLayoutManager(this));

        groupAdapter = new GroupAdapter(this);
        mDataBinding.groupList.setAdapter(groupAdapter);
        groupAdapter.setList(users2Wrapper());
    }

    // Puts the current user first and drops any other entry with the same id.
    private void handleUsersSort() {
        String userId = UserManager.getInstance().getUserInfo().id;

        // Example: input [A, me, B] gives [me, A, B]; the current user is added at the front even
        // if absent from the input.
        ArrayList<UserInfo> newUsers = new ArrayList<>();
        for (UserInfo u : userInfos) {
            if (!u.id.equals(userId)) {
                newUsers.add(u);
            }
        }
        newUsers.add(0, UserManager.getInstance().getUserInfo());
        userInfos = newUsers;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(USERS, userInfos);
        outState.putString(ROOM_ID, roomId);
    }

    @Override
    public Class<GroupViewModel> getViewModelClass() {
        return GroupViewModel.class;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_group;
    }

    @Override
    protected String getErrorMessage(Throwable error, boolean pullToRefresh) {
        return null;
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        viewModel.getMyGroups();
    }

    @Override
    public void getMyGroupSuccess(List<Group> response) {
        // Only stores the list; group2Wrapper reads it when the next button switches pages.
        myGroups = response;
    }

    @Override
    public void createGroupSuccess(Group response) {
        sendInviteGroupMessage(response);
    }

    /**
     * Builds the invite from the chosen group plus the userItems selections, posts it, and closes
     * the picker.
     */
    private void sendInviteGroupMessage(Group response) {
        InviteGroup inviteGroup = new InviteGroup();
        inviteGroup.group = response;
        // The first selected user other than the current user, or a new empty UserInfo when none
        // is selected.
        inviteGroup.toFirstuserInfo = firstName();
        inviteGroup.userIds = filterSelectUser();
        inviteGroup.fromUserInfo = UserManager.getInstance().getUserInfo();
        EventBus.getDefault().post(inviteGroup);
        finish();
    }

    public List<GroupItemWrapper> group2Wrapper() {
        List<GroupItemWrapper> result = new ArrayList<>();
        // The leading item comes before all groups and is present even when myGroups is null.
        result.add(new GroupItemWrapper(true));
        if (myGroups != null) {
            for (Group group : myGroups) {
                result.add(new GroupItemWrapper(group));
            }
        }
        return result;
    }

    private List<GroupItemWrapper> users2Wrapper() {
        List<GroupItemWrapper> result = new ArrayList<>();
        for (UserInfo group : userInfos) {
            result.add(new GroupItemWrapper(group));
        }
        return result;
    }

    @Override
    public void onClickCreateGroup() {
        CreateGroup createGroup = new CreateGroup();
        createGroup.roomId = roomId;
        createGroup.userIdList = filterSelectUser();
        viewModel.createGroup(createGroup);
    }

    /**
     * Expects userItems to be set by the next button. Example: me and A selected, B not, gives
     * [A.id], because the current user is skipped even when selected.
     */
    private ArrayList<String> filterSelectUser() {

        List<GroupItemWrapper> data = userItems;
        ArrayList<String> selectUsers = new ArrayList<>();
        for (GroupItemWrapper item: data) {
            if (item.getUserInfo() != null && item.isUserSelected && !UserManager.getInstance().getUserInfo().id.equals(item.getUserInfo().id)) {
                selectUsers.add(item.getUserInfo().id);
            }
        }
        return selectUsers;
    }

    /**
     * Uses the same filter as filterSelectUser but stops at the first match.
     */
    private UserInfo firstName() {
        UserInfo emptyUser = new UserInfo();
        List<GroupItemWrapper> data = userItems;
        for (GroupItemWrapper item: data) {
            if (item.getUserInfo() != null && item.isUserSelected && !UserManager.getInstance().getUserInfo().id.equals(item.getUserInfo().id)) {
                return item.getUserInfo();
            }
        }
        return emptyUser;
    }

    @Override
    public void onClickSelectGroup(Group selectGroup) {
        sendInviteGroupMessage(selectGroup);
    }

}
