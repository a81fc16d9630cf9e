/*
 * Data class wrapping a list of UserInfo entries, compared by list contents.
 */
package com.brivarel.audioChatroom.model

import com.brivarel.project.common.network.bean.user.UserInfo

data class OnlineUsers (
        var userList: List<UserInfo>
)
