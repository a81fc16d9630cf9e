/*
 * Shows the members of a group the user was invited to and lets them join it. onCreate copies the
 * invite and conversation extras into the view model, sets the title, wires the join button and
 * then asks for the group detail. The view model answers through the GroupInvitationView
 * callbacks: onGroupDetailResponse fills the member list and onJoinGroupSuccess opens the
 * conversation.
 */
package com.brivarel.project.ux.activities

import android.os.Bundle

import com.brivarel.project.R
import com.brivarel.project.bean.InviteGroup
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.GroupDetail
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.ActivityInviteGroupDetailBinding
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapters.list.InviteGroupDetailAdapter
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.view.GroupInvitationView
import com.brivarel.project.viewmodel.GroupInvitationViewModel

class GroupInvitationActivity : ActivityBase(), GroupInvitationView {

    private lateinit var mDataBinding: ActivityInviteGroupDetailBinding
    /**
     * Assigned only in initViewModel, so every use in onCreate depends on that having run before
     * it.
     */
    private lateinit var viewModel: GroupInvitationViewModel

    override fun initViewModel(): BaseViewModel? {
        viewModel = GroupInvitationViewModel()
        return viewModel
    }

    override fun onJoinGroupSuccess(t: ConversationBean) {
        JumpUtil.startConversationActivity(this, t, true)
    }

    override fun onGroupDetailResponse(groupDetail: GroupDetail?) {
        groupDetail?.let {
            // A null detail leaves the list without an adapter; the adapter gets both the user
            // list and the whole detail.
            mDataBinding.users.adapter = InviteGroupDetailAdapter(groupDetail.userList, groupDetail)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast holds only because getLayoutId names the layout that generates this binding
        // class.
        mDataBinding = dataBinding as ActivityInviteGroupDetailBinding
        // Without this extra, the title, layout manager and hint are skipped, but getGroupDetail
        // at the end of onCreate still runs.
        val group = intent.getParcelableExtra<InviteGroup?>(com.brivarel.project.ux.activities.GroupInvitationActivity.Companion.INVITE_GROUP)
        val conversationBean = intent.getParcelableExtra<ConversationBean?>("CONVERSATION_BEAN")
        conversationBean?.let {
            viewModel.conversationBean = it
        }
        group?.let { it ->
            viewModel.inviteGroup = it
            mActionBar?.title = it.group.name
            // The layout manager is set here, and the adapter arrives later in
            // onGroupDetailResponse.
            mDataBinding.users.layoutManager = LinearLayoutManagerCompat(this)
            mDataBinding.hint.text = "当前成员"
        }
        mDataBinding.tvJoin.setOnClickListener { viewModel.joinGroup() }
        // Called after the extras are copied, so the view model already holds inviteGroup and
        // conversationBean.
        viewModel.getGroupDetail()
    }

    override fun getLayoutId(): Int = R.layout.activity_invite_group_detail

    override fun withActionBar(): Boolean = true

    companion object {
        /**
         * Intent extra key under which callers must put the InviteGroup.
         */
        const val INVITE_GROUP = "INVITE_GROUP"
    }
}
