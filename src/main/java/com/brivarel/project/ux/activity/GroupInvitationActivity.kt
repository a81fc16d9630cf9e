/*
 * Shows a group the user was invited to, lists its current members, and lets the user join. The
 * InviteGroup extra and an optional ConversationBean extra are passed to GroupInvitationViewModel
 * before the detail is requested. The detail comes back through onGroupDetailResponse, which
 * builds the member adapter, and a successful join opens the group conversation.
 */
package com.brivarel.project.ux.activity

import android.os.Bundle
import com.brivarel.project.R
import com.brivarel.project.bean.InviteGroup
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.group.GroupDetail
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.ActivityInviteGroupDetailBinding
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapter.list.InviteGroupDetailAdapter
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.view.GroupInvitationView
import com.brivarel.project.viewmodel.GroupInvitationViewModel
import com.youngfeng.snake.annotations.EnableDragToClose

@EnableDragToClose
class GroupInvitationActivity : ActivityBase(), GroupInvitationView {

    private lateinit var viewModel: GroupInvitationViewModel

    override fun initViewModel(): BaseViewModel {
        lateinit var groupInvitationViewModel: GroupInvitationViewModel
        // The same instance is kept in viewModel and returned to the base class.
        viewModel = GroupInvitationViewModel().also { groupInvitationViewModel = it }
        return groupInvitationViewModel
    }

    companion object {
        const val INVITE_GROUP = "INVITE_GROUP"
    }

    override fun getLayoutId(): Int = R.layout.activity_invite_group_detail

    override fun withActionBar(): Boolean {
        return true
    }

    private lateinit var mDataBinding: ActivityInviteGroupDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = dataBinding as ActivityInviteGroupDetailBinding
        val inviteGroup = intent.getParcelableExtra<InviteGroup>(INVITE_GROUP)
        // Read under a literal key and forwarded only when present.
        val conversationBean = intent.getParcelableExtra<ConversationBean>("key_conversation_bean")
        conversationBean?.let { viewModel.setConversationBean(it) }
        // Without an invite the title, layout manager and hint stay unset, but the join listener
        // and the detail request below still run.
        if (inviteGroup != null) {
            viewModel.setInviteGroup(inviteGroup)
            mActionBar?.setTitle(inviteGroup.group.name)
            mDataBinding.users.layoutManager = LinearLayoutManagerCompat(this)
            mDataBinding.hint.setText("当前成员")
        }
        // The join button only forwards to the view model; its result arrives in
        // onJoinGroupSuccess.
        mDataBinding.tvJoin?.setOnClickListener { v -> viewModel.joinGroup() }
        // Called after the setters, so the view model already holds whatever invite and
        // conversation were passed.
        viewModel.getGroupDetail()
    }

    override fun onJoinGroupSuccess(t: ConversationBean) {
        JumpUtil.startGroupConversation(this, t, true)
    }

    override fun onGroupDetailResponse(groupDetail: GroupDetail?) {
        // A null detail is ignored; each response builds a new adapter from userList that replaces
        // the previous one.
        groupDetail?.let { mDataBinding.users.adapter = InviteGroupDetailAdapter(it.userList, it) }
    }
}
