/*
 * Profile screen callbacks: either one UserInfo or a list of UserRecord with an isRefresh flag,
 * plus redraw and has-more signals. The two onUserInfoResponse overloads differ only by their
 * parameters.
 */
package com.brivarel.project.view

import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.network.bean.user.UserRecord
import com.brivarel.project.framework.vm.BaseView

interface ProfileView : BaseView {

    //用户信息
    fun onUserInfoResponse(userInfo: UserInfo)

    //存在多的用户时
    fun onUserInfoResponse(response: List<UserRecord>, isRefresh: Boolean)

    fun onDataChanged()

    //还有数据未拉取
    fun hasMore(hasMore: Boolean)
}
