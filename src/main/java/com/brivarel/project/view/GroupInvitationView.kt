package com.brivarel.project.view

import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.group.GroupDetail
import com.brivarel.project.framework.vm.BaseView

/**
 * Screen contract for a group invitation: the group's detail, and the chat once joined.
 */
interface GroupInvitationView : BaseView {

    fun onJoinGroupSuccess(t: ConversationBean)

    fun onGroupDetailResponse(groupDetail: GroupDetail?)
}
