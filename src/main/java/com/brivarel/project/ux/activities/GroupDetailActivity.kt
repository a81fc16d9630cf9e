/*
 * Lists the members of the group whose id comes from the intent. The view model loads the group
 * detail and hands it back through onGroupDetailResponse, which fills the adapter. Removing a
 * member goes from the adapter, through a weakly held handler, to a confirmation dialog and then
 * the view model. A successful removal reloads the whole detail. An OutGroupEvent makes the view
 * model quit the group, and onGroupQuit then leaves the screen.
 */
package com.brivarel.project.ux.activities

import android.os.Bundle
import android.view.View
import com.brivarel.project.R
import com.brivarel.project.bean.GroupItem
import com.brivarel.project.common.network.bean.GroupDetail
import com.brivarel.project.common.network.bean.UserInfo
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.databinding.SimpleListBinding
import com.brivarel.project.event.OutGroupEvent
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapters.list.GroupMemberAdapter
import com.brivarel.project.ux.fragments.AlertFragment
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.view.GroupDetailView
import com.brivarel.project.viewmodel.GroupDetailViewModel
import java.lang.ref.WeakReference

class GroupDetailActivity : ActivityBase(), GroupDetailView {
    private lateinit var mDataBinding: SimpleListBinding
    private lateinit var groupMemberAdapter: GroupMemberAdapter
    /**
     * Assigned in initViewModel, which has to run before onCreate uses it, or lateinit access
     * throws.
     */
    private lateinit var viewModel: GroupDetailViewModel
    companion object {
        const val GROUP_ID = "GROUP_ID"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val groupId = intent.getStringExtra(GROUP_ID)
        // Without a group id the screen only shows a toast, and the binding and adapter stay
        // unassigned.
        if (groupId != null) {
            mDataBinding = dataBinding as SimpleListBinding
            groupMemberAdapter = GroupMemberAdapter(RemoveMemberEventHandler(this))
            mDataBinding.rvList.adapter = groupMemberAdapter
            mDataBinding.rvList.layoutManager = LinearLayoutManagerCompat(this)
            viewModel.groupId = groupId
            // The result arrives asynchronously through onGroupDetailResponse.
            viewModel.getGroupDetail()
            mActionBar?.title = "组队详情"
        } else {
            UIUtils.showToast(this, "页面加载失败")
        }
    }

    override fun initViewModel(): BaseViewModel? {
        viewModel = GroupDetailViewModel()
        return viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.simple_list
    }

    override fun withActionBar(): Boolean {
        return true
    }

    override fun onGroupDetailResponse(response: GroupDetail) {
        val list: List<GroupItem?> = response.groupItems
        groupMemberAdapter.setUserInfoList(list)
        // Both the member list and the detail are set before notifyDataSetChanged, so rebinding
        // sees them together.
        groupMemberAdapter.groupDetail = response
        groupMemberAdapter.notifyDataSetChanged()
    }

    override fun removeGroupMemberSuccess(userInfo: UserInfo) {
        // The list is refreshed by fetching the full detail again, not by removing the member
        // locally.
        viewModel.getGroupDetail()
    }

    override fun onGroupQuit() {
        onBackPressed()
    }

    fun onEventMainThread(quitGroupEvent: OutGroupEvent) {
        viewModel.quitGroup()
    }

    /**
     * The activity is held weakly so the adapter does not keep it alive; if it has been collected,
     * the removal request is ignored.
     */
    class RemoveMemberEventHandler(activity: GroupDetailActivity) {
        private val activityWeakRef = WeakReference(activity)
        fun onGroupMemberRemoving(userInfo: UserInfo) {
            val activity = activityWeakRef.get()
            if (activity != null) {
                AlertFragment.Builder(activity).apply {
                    setTitle("踢出用户")
                    setContent("确定将用户${userInfo.name}踢出组队吗")
                    setConfirm("确定", object : AlertFragment.OnConfirmListener {
                        override fun onConfirm(view: View) {
                            // On success the view model calls removeGroupMemberSuccess, which
                            // reloads the list.
                            activity.viewModel.removeGroupMember(userInfo)
                        }
                    })
                    setCancel("取消", null)
                }.show()
            }
        }
    }
}
