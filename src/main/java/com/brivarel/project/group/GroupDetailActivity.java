/*
 * Shows one group's members and settings and lets the user toggle do-not-disturb, rename the
 * group, leave it, or, as owner, remove members. The group id comes from saved state or the
 * intent. onCreate asks the view model for details, which arrive in setData, and asks RongIMClient
 * for the notification status, which setImage records in currentState and shows on the switch
 * icon. Each action goes through the view model, and its success callback posts an EventBus event
 * and then finishes or reloads. data holds the last GroupDetail received and is read by the
 * removal callback.
 */
package com.brivarel.project.group;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brivarel.project.BaseActivity;
import com.brivarel.project.R;
import com.brivarel.project.account.UserManager;
import com.brivarel.project.chat.model.KickGroupEvent;
import com.brivarel.project.databinding.ActivityGroupDetailBinding;
import com.brivarel.project.databinding.GroupDetailItemUserBinding;
import com.brivarel.project.group.model.ChangeGroupNameEvent;
import com.brivarel.project.group.model.OutGroupEvent;
import com.brivarel.project.group.view.GroupDetailView;
import com.brivarel.project.group.viewmodel.GroupDetailViewModel;
import com.brivarel.project.network.model.GroupDetail;
import com.brivarel.project.network.model.UserInfo;
import com.brivarel.project.utils.KeyboardUtil;
import com.brivarel.project.utils.UIUtils;
import androidx.appcompat.app.AlertDialog;
import com.youngfeng.snake.annotations.EnableDragToClose;

import io.rong.eventbus.EventBus;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

@EnableDragToClose
public class GroupDetailActivity extends BaseActivity<GroupDetail, GroupDetailView, GroupDetailViewModel, ActivityGroupDetailBinding> implements GroupDetailView {

    public static final String GROUP_ID = "GROUP_ID";
    private String id;
    private GroupDetail data;
    private Conversation.ConversationNotificationStatus currentState;

    @Override
    public Class<GroupDetailViewModel> getViewModelClass() {
        return GroupDetailViewModel.class;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_group_detail;
    }

    @Override
    protected String getErrorMessage(Throwable error, boolean pullToRefresh) {
        return null;
    }

    /**
     * Empty: loading starts from onCreate instead.
     */
    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved id is preferred, so recreation keeps the same group.
        if (savedInstanceState != null) {
            id = savedInstanceState.getString(GROUP_ID);
        } else {
            id = getIntent().getStringExtra(GROUP_ID);
        }

        // The details arrive later through setData, which builds the member rows.
        viewModel.getGroupDetail(id);

        // On error nothing changes, so currentState stays null; the first tap on the switch then
        // asks for NOTIFY.
        RongIMClient.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP, id, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus status) {
                setImage(status);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                
            }
        });

        mDataBinding.wurao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Conversation.ConversationNotificationStatus setStatus;
                // NOTIFY becomes DO_NOT_DISTURB with value 0; any other state, null included,
                // becomes NOTIFY with value 1.
                if (currentState == Conversation.ConversationNotificationStatus.NOTIFY) {
                    setStatus = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
                    setStatus.setValue(0);
                } else {
                    setStatus = Conversation.ConversationNotificationStatus.NOTIFY;
                    setStatus.setValue(1);
                }

                // The icon and currentState change only when the SDK confirms in onSuccess; a
                // failure leaves both as they were.
                RongIMClient.getInstance().setConversationNotificationStatus(Conversation
                                .ConversationType.GROUP, id, setStatus,
                        new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                            @Override
                            public void onSuccess(Conversation.ConversationNotificationStatus status) {
                                setImage(status);
                            }
                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                            }
                        });
            }
        });

        mDataBinding.changeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
	            // A fresh EditText is made for each tap, with 20 dp side padding given through
	            // setView; the positive button reads its text when pressed.
	            EditText editText = new EditText(v.getContext());
                editText.setBackgroundResource(R.color.color_white);
	            new AlertDialog.Builder(v.getContext())
                        .setTitle("修改名称")
		                .setView(editText, UIUtils.dpToPx(v.getContext(), 20), 0, UIUtils.dpToPx(v.getContext(), 20), 0)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The text is sent as typed, with no check for empty input here.
                                viewModel.changeName(id, editText.getText().toString());
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();

                // Focus and the keyboard are requested 200 ms after show() rather than at once.
                editText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        editText.setFocusable(true);
                        editText.requestFocus();
                        KeyboardUtil.showKeyboard(editText);
                    }
                }, 200);
            }
        });

        mDataBinding.out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(v.getContext())
                        .setTitle("提示")
                        .setMessage("退出群组将无法收到消息")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // On success, outGroupSuccess closes the screen and announces the
                                // exit.
                                viewModel.outGroup(id);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });

    }

    /**
     * NOTIFY shows the close drawable and any other status shows the open drawable; the stored
     * status is what the toggle reads next.
     */
    private void setImage(Conversation.ConversationNotificationStatus status) {
        currentState = status;
        if (currentState == Conversation.ConversationNotificationStatus.NOTIFY) {
            mDataBinding.kaiguan.setImageResource(R.drawable.close);
        } else {
            mDataBinding.kaiguan.setImageResource(R.drawable.open);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(GROUP_ID, id);
    }

    @Override
    public void setData(GroupDetail data) {
        super.setData(data);
        this.data = data;

        mActivityBaseBinding.navigation.title.setText(data.name);
        // Cleared first because setData runs again after each removal reload; without this the
        // rows would be duplicated.
        mDataBinding.users.removeAllViews();
        for (UserInfo user: data.userList) {

            LayoutInflater inflater = LayoutInflater.from(this);
            LinearLayout users = mDataBinding.users;
            // Inflated with attachToRoot false and added explicitly at the end of the loop.
            GroupDetailItemUserBinding binding = GroupDetailItemUserBinding.inflate(inflater, users, false);
            // Only the owner may swipe to remove members, and never themselves.
            binding.swipe.setSwipeEnable(data.ownerId.equals(UserManager.getInstance().getUserInfo().id) && !user.id.equals(UserManager.getInstance().getUserInfo().id));

            binding.setUser(user);
            // Each row's listener captures its own binding, so the dialog and the removal use that
            // row's user.
            binding.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(GroupDetailActivity.this)
                            .setTitle("提出用户")
                            .setMessage("确定将用户 " + binding.getUser().name + " 踢出小分队吗")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The uid and name are passed through so
                                    // removeOneFromGroupSuccess can put them in KickGroupEvent.
                                    viewModel.removeOneFromGroup(data.id, binding.getUser().id, binding.getUser().name);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                }
            });
            mDataBinding.users.addView(binding.getRoot());
        }

    }

    @Override
    public void outGroupSuccess() {
        finish();
        // The event carries the group id.
        EventBus.getDefault().post(new OutGroupEvent(id));
    }

    @Override
    public void removeOneFromGroupSuccess(String uid, String uname) {
        // Reloading calls setData again and rebuilds the rows; the event uses the id and name held
        // in data.
        viewModel.getGroupDetail(id);
        EventBus.getDefault().post(new KickGroupEvent(uid, uname, data.id, data.name));
    }

    @Override
    public void changeNameSuccess(String name) {
        // Posts the new name, then closes the screen.
        EventBus.getDefault().post(new ChangeGroupNameEvent(name));
        finish();
    }

}
