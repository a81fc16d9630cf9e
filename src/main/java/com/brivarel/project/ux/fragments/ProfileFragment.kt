/*
 * Shows a user's records in a pull-to-refresh list. The first load in onDataFetching and each
 * pull-down request account info for the current user's id, and each pull-up asks the view model
 * for more. The view model reports back through the ProfileView methods. onUserInfoResponse ends
 * the refresh and replaces the adapter data, hasMore passes the paging flag to the widget, and
 * onDataChanged redraws.
 */
package com.brivarel.project.ux.fragments

import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.UserRecord
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.databinding.FragmentProfileBinding
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapters.list.ProfileAdapter
import com.brivarel.project.ux.components.pulltorefresh.PullToRefreshBase
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.view.ProfileView
import com.brivarel.project.viewmodel.ProfileViewModel

class ProfileFragment : FragmentBase(), ProfileView {
    private lateinit var viewModel: ProfileViewModel
    private lateinit var mDataBinding: FragmentProfileBinding
    private val mAdapter = ProfileAdapter()

    override fun onDataFetching() {
        super.onDataFetching()
        // Passes an empty id when there is no user info or its id is null.
        viewModel.getAccountInfo(UserManager.get().getUserInfo()?.id?:"")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_profile
    }

    override fun initViewModel(): BaseViewModel? {
        viewModel = ProfileViewModel()
        return viewModel
    }

    override fun initView() {
        mDataBinding = dataBinding as FragmentProfileBinding
        activity?.let {
            mDataBinding.ptrProfile.refreshableView.layoutManager = LinearLayoutManagerCompat(it)
            mDataBinding.ptrProfile.refreshableView.adapter = mAdapter
        }
        // BOTH enables both gestures, mapped below to a full reload (down) and to loadMore (up).
        mDataBinding.ptrProfile.mode = PullToRefreshBase.Mode.BOTH
        mDataBinding.ptrProfile.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener2<RecyclerView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>?) {
                viewModel.getAccountInfo(UserManager.get().getUserInfo()?.id?:"")
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>?) {
                // Paging state lives in the view model; this only asks it for the next page.
                viewModel.loadMore()
            }

        })
    }

    override fun hasMore(hasMore: Boolean) {
        // Passes the view model's flag on to the widget, which is told whether more pages remain.
        mDataBinding.ptrProfile.hasMore(hasMore)
    }

    override fun onDataChanged() {
        mAdapter.notifyDataSetChanged()
    }

    override fun onUserInfoResponse(response: List<UserRecord>) {
        // Ends the refresh indicator before replacing the adapter data, for both the first load
        // and pull-down.
        mDataBinding.ptrProfile.onRefreshComplete()
        mAdapter.setData(response)
    }
}
