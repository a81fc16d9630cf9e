/*
 * Drives an invitation screen for a group: it loads the invited group's details and members and
 * lets the user join. setInviteGroup must run first; without an invite group carrying a group id,
 * getGroupDetail and joinGroup do nothing. A detail load chains into fetchGroupUsers, which
 * attaches the members to the detail and passes it to the view. A successful join builds a group
 * conversation bean, sends a join message and notifies the view.
 */
package com.brivarel.project.viewmodel

import com.brivarel.project.bean.InviteGroup
import com.brivarel.project.common.im.ChatType
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.im.IMTarget
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.GroupApi
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.group.GroupDetail
import com.brivarel.project.conversation.helper.ConversationHelper
import com.brivarel.project.event.RefreshMyGroupsEvent
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.view.GroupInvitationView
import io.rong.eventbus.EventBus

class GroupInvitationViewModel : BaseViewModel() {

    private var conversationBean: ConversationBean? = null
    private var inviteGroup: InviteGroup? = null

    fun setConversationBean(conversationBean: ConversationBean) {
        this.conversationBean = conversationBean
    }

    fun setInviteGroup(inviteGroup: InviteGroup) {
        this.inviteGroup = inviteGroup
    }

    fun getGroupDetail() {
        // A null inviteGroup, group or id makes this method send no request and log nothing.
        val id = inviteGroup?.group?.id
        if (id != null) {
            AppLog.d(TAG, "getGroupDetail id = $id")
            val disposable = GroupApi.fetchGroupDetail(id)
                .subscribe({
                    AppLog.d(TAG, "getGroupDetail success")
                    fetchGroupUsers(it)
                }, {
                    AppLog.d(TAG, "getGroupDetail exception = $it")
                })
            addDisposable(disposable)
        }
    }

    fun joinGroup() {
        val group = inviteGroup?.group
        if (group != null) {
            AppLog.d(TAG, "joinGroup id = ${group.id}")
            val disposable = GroupApi.joinGroup(group.id)
                .subscribe({
                    AppLog.d(TAG, "joinGroup success")
                    // A fresh local bean describing the joined group, separate from the
                    // conversationBean field.
                    val conversationBean = ConversationBean()
                    conversationBean.name = group.name
                    conversationBean.id = group.id
                    // Lets other listeners refresh their group lists once the join has succeeded.
                    EventBus.getDefault().post(RefreshMyGroupsEvent())
                    conversationBean.conversationType = ChatType.GROUP
                    val target = IMTarget(conversationBean.id, conversationBean.name, conversationBean.conversationType)
                    // The join message goes to a target built from the same bean, before the view
                    // is told of success.
                    IMManagerDelegate.get().sendCustomMessage(target, ConversationHelper.obtainJoinGroupMessage())
                    getUserView()?.onJoinGroupSuccess(conversationBean)
                }, {
                    AppLog.d(TAG, "joinGroup exception = $it")
                })
            addDisposable(disposable)
        }
    }

    private fun fetchGroupUsers(groupDetail: GroupDetail){
        AppLog.d(TAG, "fetchGroupUsers groupDetail = $groupDetail")
        // Uses the id from the fetched detail rather than the invite's id.
        val disposable = GroupApi.fetchGroupUsers(groupDetail.id)
            .subscribe({
                AppLog.d(TAG, "fetchGroupUsers success")
                // The user list is attached to the detail as received, without wrapping it in
                // typed items.
                groupDetail.userList = it
                getUserView()?.onGroupDetailResponse(groupDetail)
            }, {
                AppLog.d(TAG, "fetchGroupUsers exception = $it")
            }, {
                hideProgress()
            })
        addDisposable(disposable)
    }

    /**
     * Null when no view is attached or it is not a GroupInvitationView, so view callbacks are
     * skipped.
     */
    private fun getUserView(): GroupInvitationView? {
        if (baseView is GroupInvitationView) {
            return baseView as GroupInvitationView
        }
        return null
    }
}
