/*
 * User list callbacks: UserRecord lists with an isRefresh flag, redraw and has-more signals, and
 * onNoUser when the account is cancelled.
 */
package com.brivarel.project.view

import com.brivarel.project.common.network.bean.user.UserRecord
import com.brivarel.project.framework.vm.BaseView

interface UserInfoView : BaseView {

    //存在多的用户时
    fun onUserInfoResponse(response: List<UserRecord>, isRefresh: Boolean)

    fun onDataChanged()

    //还有数据未拉取
    fun hasMore(hasMore: Boolean)

    //用户已经注销了
    fun onNoUser()
}
