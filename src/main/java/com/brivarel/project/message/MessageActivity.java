/*
 * Shows the chat conversation list. Each group fetch ends in getMyGroupSuccess, which stores the
 * groups. handleData then reads every Rong conversation, titles group rows from the fetched groups
 * and private rows from locally known names, deletes group conversations whose group was not
 * fetched, and folds all system conversations into one first row. Private rows still lacking a
 * title are looked up in one batch, and getByIDListSuccess writes the returned names in. Groups
 * are refetched on create, on every resume and on a rename event, while an incoming message
 * redraws only the rows it matches.
 */
package com.brivarel.project.message;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.brivarel.project.BaseActivity;
import com.brivarel.project.R;
import com.brivarel.project.account.UserManager;
import com.brivarel.project.chat.model.MessageWrapper;
import com.brivarel.project.chat.model.ReadMessageEvent;
import com.brivarel.project.databinding.ActivityMessageBinding;
import com.brivarel.project.group.model.ChangeGroupNameEvent;
import com.brivarel.project.group.view.ConversationWrapper;
import com.brivarel.project.message.adapter.MessageAdapter;
import com.brivarel.project.message.view.MessageView;
import com.brivarel.project.message.viewmodel.MessageViewModel;
import com.brivarel.project.network.model.Group;
import com.brivarel.project.network.model.UserInfo;
import com.brivarel.project.utils.CheckUtil;
import com.brivarel.project.widget.recyclerview.divider.DividerItemDecoration;
import com.youngfeng.snake.annotations.EnableDragToClose;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 对话列表
 *
 * @see BaseActivity
 * @see MessageView
 * @see MessageViewModel
 * @see MessageAdapter
 */
@EnableDragToClose()
public class MessageActivity extends BaseActivity<ConversationWrapper, MessageView, MessageViewModel, ActivityMessageBinding> implements MessageView {

    private MessageAdapter adapter;

    /**
     * Last list passed to getMyGroupSuccess; while it is null or empty, getGroupTitle falls back
     * to group names cached in UserManager.
     */
    private List<Group> groups;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityBaseBinding.navigation.title.setText("消息");
        mActivityBaseBinding.navigation.goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.messageList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter();
        mDataBinding.messageList.setAdapter(adapter);
        // onResume requests groups again right after this, so opening the screen runs two fetches
        // and two list rebuilds.
        viewModel.getMyGroups();
        Drawable shape_line_f5_1 = ContextCompat.getDrawable(this, R.drawable.shape_line_f5_1);
        DividerItemDecoration decoration = new DividerItemDecoration(shape_line_f5_1);
        mDataBinding.messageList.addItemDecoration(decoration);
        EventBus.getDefault().post(new ReadMessageEvent());
    }

    @Override
    public void loadData(boolean isPullToRefresh) {

    }

    @Override
    public Class<MessageViewModel> getViewModelClass() {
        return MessageViewModel.class;
    }

    @Override
    public void getMyGroupSuccess(List<Group> groups) {
        // Stored before the rebuild so later per-message updates can find group titles.
        this.groups = groups;
        handleData(groups);
    }

    @Override
    public void getByIDListSuccess(List<UserInfo> list) {
        // Indexes the returned users by id; if an id appears twice, the later entry wins.
        Map<String, UserInfo> map = new HashMap<>();
        for (UserInfo info : list) {
            map.put(info.id, info);
        }
        List<ConversationWrapper> conversations = adapter.getList();
        if (CheckUtil.isListNotEmpty(conversations)) {
            for (ConversationWrapper conversationWrapper : conversations) {
                Conversation conversation = conversationWrapper.getConversation();
                // Only private rows take user names. Each match is also cached in UserManager and
                // in Rong's user cache with an empty avatar Uri.
                if (conversation != null && conversation.getConversationType().equals(Conversation.ConversationType.PRIVATE)) {
                    UserInfo info = map.get(conversation.getTargetId());
                    if (info != null) {
                        conversation.setConversationTitle(info.name);
                        UserManager.getInstance().putUserInfo(info.id, info.name);
                        io.rong.imlib.model.UserInfo rongUserInfo = new io.rong.imlib.model.UserInfo(info.id, info.name, Uri.EMPTY);
                        RongIM.getInstance().refreshUserInfoCache(rongUserInfo);
                    }
                }
            }
        }
        // The same list object is set back and fully redrawn, because titles were changed on the
        // conversations it already holds.
        adapter.setList(conversations);
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each resume rebuilds the whole list from a fresh group fetch.
        viewModel.getMyGroups();
    }

    public void onEventMainThread(final ChangeGroupNameEvent event) {
        // Reloading every group makes handleData retitle group rows with the new name.
        viewModel.getMyGroups();
    }


    @Override
    public void onEventMainThread(MessageWrapper messageWrapper) {
        final Message message = messageWrapper.message;
        // Looks up the current conversation for the message's type and target; the answer arrives
        // later in the callback.
        RongIM.getInstance().getConversation(message.getConversationType(), message.getTargetId(), new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                List<ConversationWrapper> conversations = adapter.getList();
                if (CheckUtil.isListNotEmpty(conversations)) {
                    for (int i = 0; i < conversations.size(); i++) {
                        ConversationWrapper conversationWrapper = conversations.get(i);
                        Conversation convers = conversationWrapper.getConversation();
                        if (convers != null) {
                            // Rows match by target id alone, and every matching row is updated; a
                            // conversation not yet in the list is not added. The system row holds
                            // a null conversation and is skipped.
                            if (convers.getTargetId().equals(conversation.getTargetId())) {
                                if (conversation.getConversationType().equals(Conversation.ConversationType.PRIVATE)) {
                                    // The private title is worked out from the row's existing
                                    // conversation before that conversation is replaced.
                                    conversation.setConversationTitle(getPrivateTitle(convers));
                                } else if (conversation.getConversationType().equals(Conversation.ConversationType.GROUP)) {
                                    getGroupTitle(conversation);
                                }
                                // Swaps in the fetched conversation and redraws just this
                                // position.
                                conversationWrapper.setConversation(conversation);
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * With a non-empty fetched list, the last group whose id matches wins, and no match gives an
     * empty title. Only when no groups were fetched is the name cached in UserManager used.
     */
    private void getGroupTitle(Conversation conversation) {
        String title = "";
        if (CheckUtil.isListNotEmpty(groups)) {
            for (Group group : groups) {
                if (conversation.getTargetId().equals(group.id)) {
                    title = group.name;
                }
            }
        } else {
            if (!TextUtils.isEmpty(UserManager.getInstance().getGroupName(conversation.getTargetId()))) {
                title = UserManager.getInstance().getGroupName(conversation.getTargetId());
            }
        }
        conversation.setConversationTitle(title);
    }

    /**
     * Returns the first non-empty of three names: the latest message sender's name when that
     * sender is not the current user, Rong's cached user name, or the name cached in UserManager.
     * If the latest message came from the current user, the cached names decide; if none exists,
     * the result is empty.
     */
    private String getPrivateTitle(Conversation conversation) {
        String title = "";
        io.rong.imlib.model.UserInfo info = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
        // The latest message may be null, for example after the messages were cleared.
        if (conversation.getLatestMessage() != null && conversation.getLatestMessage().getUserInfo() != null && !(conversation.getLatestMessage().getUserInfo().getUserId().equals(UserManager.getInstance().getUserInfo().id))
                && !TextUtils.isEmpty(conversation.getLatestMessage().getUserInfo().getName())) {
            title = conversation.getLatestMessage().getUserInfo().getName();
        } else if (info != null && !TextUtils.isEmpty(info.getName())) {
            title = info.getName();
        } else if (!TextUtils.isEmpty(UserManager.getInstance().getUserName(conversation.getTargetId()))) {
            title = UserManager.getInstance().getUserName(conversation.getTargetId());
        }
        return title;
    }

    private void handleData(List<Group> groups) {
        // groups must be non-null. Each name is cached in UserManager so that getGroupTitle has a
        // fallback later.
        final HashMap<String, Group> groupHashMap = new HashMap<>();
        for (Group group :
                groups) {
            groupHashMap.put(group.id, group);
            UserManager.getInstance().putGroupInfo(group.id, group.name);
        }
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // An empty conversation list clears the adapter and returns early.
                if (CheckUtil.isListEmpty(conversations)) {
                    adapter.setList(new ArrayList<ConversationWrapper>());
                    adapter.notifyDataSetChanged();
                    return;
                }
                ArrayList<ConversationWrapper> systemConversations = new ArrayList<>();
                List<String> senderIds = new ArrayList<>();
                List<ConversationWrapper> wrappers = new ArrayList<>();
                for (Conversation conversation : conversations) {
                    // Conversations of any type other than system, private or group are left out
                    // of the list.
                    if (conversation.getConversationType().equals(Conversation.ConversationType.SYSTEM)) {
                        systemConversations.add(new ConversationWrapper(conversation));

                    } else if (conversation.getConversationType().equals(Conversation.ConversationType.PRIVATE)) {
                        String title = getPrivateTitle(conversation);
                        // An empty title queues the target id for a single batched user lookup
                        // answered in getByIDListSuccess; the row is still listed meanwhile
                        // without a title.
                        if (TextUtils.isEmpty(title)) {
                            senderIds.add(conversation.getTargetId());
                        } else {
                            conversation.setConversationTitle(title);
                        }
                        wrappers.add(new ConversationWrapper(conversation));
                    } else if (conversation.getConversationType().equals(Conversation.ConversationType.GROUP)) {
                        if (groupHashMap.keySet().contains(conversation.getTargetId())) {
                            conversation.setConversationTitle(groupHashMap.get(conversation.getTargetId()).name);
                            wrappers.add(new ConversationWrapper(conversation));

                        } else {
                            // A group conversation missing from the fetched groups is removed from
                            // Rong's conversation store, not just hidden here.
                            RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, conversation.getTargetId());
                        }
                    }
                }
                if (CheckUtil.isListNotEmpty(senderIds)) {
                    viewModel.getUsers(senderIds);
                }

                if (systemConversations.size() > 0) {
                    // All system conversations, however many, go into one wrapper with a null
                    // conversation, inserted at index 0 so it shows first.
                    ConversationWrapper wrapper = new ConversationWrapper(null);
                    wrapper.setSystemConversation(systemConversations);
                    wrappers.add(0,wrapper);
                }
                // Replaces the adapter list; rows other than the system row keep the order Rong
                // returned.
                adapter.setList(wrappers);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

    }

    @Override
    protected String getErrorMessage(Throwable cause, boolean isPullToRefresh) {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message;
    }
}
