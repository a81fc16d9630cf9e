/*
 * Shows a user's record list in a pull-to-refresh RecyclerView. The UserInfo passed under
 * USER_PARAM gives the id for the first load, pull-down reloads that id, and pull-up asks the view
 * model for more. Results come back through onUserInfoResponse and hasMore, which refill the
 * adapter and close the refresh indicator. A chat button opens a conversation with that user
 * unless the user is the one logged in.
 */
package com.brivarel.project.ux.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.UserInfo
import com.brivarel.project.common.network.bean.UserRecord
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.ActivityAccountInfoBinding
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapters.AccountInfoAdapter
import com.brivarel.project.ux.components.pulltorefresh.PullToRefreshBase
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.view.UserInfoView
import com.brivarel.project.viewmodel.UserInfoViewModel
import com.youngfeng.snake.annotations.EnableDragToClose

/**
 * 用户足迹页面
 */
@EnableDragToClose
class UserInfoActivity : ActivityBase() , UserInfoView {

    private lateinit var mDataBinding: ActivityAccountInfoBinding
    /**
     * Set from the intent extra in onCreate; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mUserInfo: UserInfo
    private lateinit var mViewModel: UserInfoViewModel

    override fun initViewModel(): BaseViewModel? {
        mViewModel = UserInfoViewModel()
        return mViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_info
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = getDataBinding() as ActivityAccountInfoBinding
        mDataBinding.ptrUserRecord.mode = PullToRefreshBase.Mode.BOTH
        // The listener reads mUserInfo only when a pull fires, so registering it before the intent
        // extra is read below works as long as no refresh starts in between.
        mDataBinding.ptrUserRecord.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener2<RecyclerView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>?) {
                mViewModel.getUserInfo(mUserInfo.id)
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>?) {
                mViewModel.loadMore()
            }
        })
        // The caller must put a UserInfo Parcelable under USER_PARAM; its id drives every load and
        // the chat target.
        mUserInfo = intent.getParcelableExtra(USER_PARAM)
        mDataBinding.ptrUserRecord.refreshableView.layoutManager = LinearLayoutManagerCompat(this)
        mDataBinding.ptrUserRecord.refreshableView.adapter = AccountInfoAdapter()

        val userId = mUserInfo.id
        // TextUtils.equals accepts nulls. When nobody is logged in the second id is null and the
        // button stays, unless userId is also null. Example: viewing id "42" while logged in as
        // "42" hides the chat button.
        if (TextUtils.equals(userId, UserManager.get().userInfo?.id)) {
            mDataBinding.tvChat.visibility = View.GONE
        } else {
            mDataBinding.tvChat.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val bean = ConversationBean()
                    bean.id = mUserInfo.id
                    bean.name = mUserInfo.name
                    bean.conversationType = 2
                    JumpUtil.startConversationActivity(this@UserInfoActivity, bean, false)
                }
            })
        }
        mViewModel.getUserInfo(mUserInfo.id)
    }

    override fun withActionBar(): Boolean {
        return false
    }

    override fun hasMore(hasMore: Boolean) {
        mDataBinding.ptrUserRecord.hasMore(hasMore)
    }

    override fun onUserInfoResponse(response: List<UserRecord>) {
        val adapter = mDataBinding.ptrUserRecord.refreshableView.adapter as AccountInfoAdapter
        // Prefers the user info the view model has loaded and falls back to the one from the
        // intent while it has none.
        val userInfo = mViewModel.getUserInfo() ?: mUserInfo
        adapter.setData(userInfo, response)
        adapter.notifyDataSetChanged()
        // Ends the running pull-down or pull-up animation once the list has been updated.
        mDataBinding.ptrUserRecord.onRefreshComplete()
    }

    companion object {
        /**
         * Intent extra key for the Parcelable UserInfo read in onCreate.
         */
        const val USER_PARAM = "user_info"
    }
}
