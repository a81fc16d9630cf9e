/*
 * BaseView callbacks for a group's details: the detail response, leaving the group, and the
 * removal of one member, passed as that member's UserInfo.
 */
package com.brivarel.project.view

import com.brivarel.project.common.network.bean.group.GroupDetail
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.framework.vm.BaseView

/**
 * @description: 群聊详情
 */
interface GroupDetailView : BaseView {
    //群聊详细信息回调
    fun onGroupDetailResponse(response: GroupDetail)

    fun onGroupQuit()

    /**
     * 移除群成员成功
     * @param userInfo 移除的成员对象
     */
    fun removeGroupMemberSuccess(userInfo: UserInfo)

}
