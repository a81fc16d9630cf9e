/*
 * Lists the members of one group, chosen by the GROUP_ID extra, and lets the user remove members
 * or quit. onCreate wires a GroupMemberAdapter into the list and asks GroupDetailViewModel for the
 * detail. The view model answers through the GroupDetailView callbacks: a response refills the
 * adapter, a removal reloads the detail, and a quit leaves the screen. Removal requests from the
 * adapter pass through RemoveMemberEventHandler, which asks for confirmation before calling the
 * view model.
 */
package com.brivarel.project.ux.activity

import android.os.Bundle
import android.view.View
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.group.GroupDetail
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.databinding.SimpleListBinding
import com.brivarel.project.event.OutGroupEvent
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapter.list.GroupMemberAdapter
import com.brivarel.project.ux.dialog.AlertFragment
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.view.GroupDetailView
import com.brivarel.project.viewmodel.GroupDetailViewModel
import com.youngfeng.snake.annotations.EnableDragToClose
import java.lang.ref.WeakReference

@EnableDragToClose
class GroupDetailActivity : ActivityBase() , GroupDetailView{

    companion object {
        const val GROUP_ID = "GROUP_ID"
    }

    override fun initViewModel(): BaseViewModel {
        // The same instance is stored in viewModel for typed access and returned to the base
        // class; the local only carries it out of also.
        lateinit var groupDetailViewModel : GroupDetailViewModel
        viewModel = GroupDetailViewModel().also { groupDetailViewModel = it }
        return groupDetailViewModel
    }

    private lateinit var viewModel: GroupDetailViewModel

    override fun getLayoutId(): Int = R.layout.simple_list

    private lateinit var mDataBinding: SimpleListBinding

    override fun withActionBar(): Boolean {
        return true
    }

    private lateinit var groupMemberAdapter:GroupMemberAdapter



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val groupId = intent.getStringExtra(GROUP_ID)
        // Without a group id the list is never set up and only a toast is shown.
        if(groupId != null){
            mDataBinding = dataBinding as SimpleListBinding
            groupMemberAdapter = GroupMemberAdapter(RemoveMemberEventHandler(this))
            mDataBinding.rvList.adapter = groupMemberAdapter
            mDataBinding.rvList.layoutManager = LinearLayoutManagerCompat(this)
            // The id is set before the detail request is made.
            viewModel.setGroupId(groupId)
            viewModel.getGroupDetail()
            mActionBar?.setTitle("组队详情")
        }else{
            UIUtils.showToast(this,"页面加载失败")
        }
    }

    override fun onGroupDetailResponse(response: GroupDetail) {
        val items = response.groupItems
        // Both the member list and the whole detail go to the adapter before a single full
        // refresh.
        groupMemberAdapter.setUserInfoList(items)
        groupMemberAdapter.setGroupDetail(response)
        groupMemberAdapter.notifyDataSetChanged()
    }

    override fun removeGroupMemberSuccess(userInfo: UserInfo) {
        // The removed user is not deleted from the list locally; the detail is fetched again and
        // the list is rebuilt through onGroupDetailResponse.
        viewModel.getGroupDetail()
    }

    override fun onGroupQuit() {
        // Leaving after a quit reuses the normal back path.
        onBackPressed()
    }

    /**
     * Holds the activity only weakly; if the activity is gone, a removal request does nothing.
     */
    class RemoveMemberEventHandler(activity: GroupDetailActivity) {

        private val activityWeakRef : WeakReference<GroupDetailActivity> = WeakReference(activity)

        fun onGroupMemberRemoving(user: UserInfo){
            activityWeakRef.get()?.let {
                AlertFragment.Builder(it)
                    .setTitle("踢出用户")
                    .setContent("确定将用户" + user.name + "踢出组队吗")
                    .setConfirm("确定",object : AlertFragment.OnConfirmListener{
                        override fun onConfirm(view: View) {
                            // Runs only on confirm; the cancel button has no listener, so
                            // cancelling just closes the dialog.
                            it.viewModel.removeGroupMember(user)
                        }

                    })
                    .setCancel("取消",null)
                    .show()
            }
        }
    }

    /**
     * Any OutGroupEvent received here starts a quit of the current group; the event's contents are
     * not read.
     */
    fun onEventMainThread(quitGroupEvent : OutGroupEvent){
        viewModel.quitGroup()
    }
}
