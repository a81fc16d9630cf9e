/*
 * Single callback that delivers a possibly null UserInfo list together with an isRefresh flag.
 */
package com.brivarel.project.view

import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.framework.vm.BaseView

interface SpaceActionListView : BaseView {
    fun onUserListFetched(userList: List<UserInfo>?, isRefresh: Boolean)
}
