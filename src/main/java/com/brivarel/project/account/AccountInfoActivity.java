/*
 * Shows one user's account details, passed in as a parcelable UserInfo extra, in a list. loadData
 * asks the view model for that user's id, and the view model's result comes back through setData
 * into the list adapter. The send-message button is hidden for the logged-in user's own profile;
 * for anyone else it opens a private chat.
 */
package com.brivarel.project.account;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.brivarel.project.BaseActivity;
import com.brivarel.project.R;
import com.brivarel.project.account.adapter.AccountInfoAdapter;
import com.brivarel.project.account.view.AccountInfoView;
import com.brivarel.project.account.viewmodel.AccountInfoViewModel;
import com.brivarel.project.databinding.ActivityAccountInfoBinding;
import com.brivarel.project.network.model.AccountInfo;
import com.brivarel.project.network.model.HomeItem;
import com.brivarel.project.network.model.UserInfo;
import com.brivarel.project.utils.JumpUtil;
import com.youngfeng.snake.annotations.EnableDragToClose;

import io.rong.imlib.model.Conversation;

@EnableDragToClose
public class AccountInfoActivity extends BaseActivity<AccountInfo, AccountInfoView, AccountInfoViewModel, ActivityAccountInfoBinding> implements AccountInfoView {

    public static final String USER_PARAM = "user_info";

    private UserInfo mUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so it is already set if the base class calls initView or
        // loadData during that call. Both dereference it, so a missing extra ends in a
        // NullPointerException.
        mUserInfo = getIntent().getParcelableExtra(USER_PARAM);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Class<AccountInfoViewModel> getViewModelClass() {
        return AccountInfoViewModel.class;
    }

    @Override
    public void loadData(boolean refresh) {
        viewModel.getAccountInfo(mUserInfo.id);
    }

    @Override
    protected void initView() {
        super.initView();
        mDataBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.recyclerview.setAdapter(new AccountInfoAdapter());

        // TextUtils.equals treats two nulls as equal and one null as unequal.
        if (TextUtils.equals(mUserInfo.id, UserManager.getInstance().getUserInfo().id)) {
            mDataBinding.sendMsg.setVisibility(View.GONE);
        } else {
            mDataBinding.sendMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only id, name and the PRIVATE type are filled, enough for JumpUtil to open a
                    // one-to-one conversation.
                    HomeItem homeItem = new HomeItem();
                    homeItem.id = mUserInfo.id;
                    homeItem.name = mUserInfo.name;
                    homeItem.conversationType = Conversation.ConversationType.PRIVATE;
                    JumpUtil.startChatActivity(AccountInfoActivity.this, homeItem);
                }
            });
        }
    }

    @Override
    public void setData(AccountInfo data) {
        super.setData(data);
        // The cast relies on the AccountInfoAdapter installed in initView.
        AccountInfoAdapter accountInfoAdapter = (AccountInfoAdapter) mDataBinding.recyclerview.getAdapter();
        accountInfoAdapter.setData(data);
        accountInfoAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_account_info;
    }

    @Override
    protected String getErrorMessage(Throwable error, boolean isNetError) {
        return null;
    }
}
