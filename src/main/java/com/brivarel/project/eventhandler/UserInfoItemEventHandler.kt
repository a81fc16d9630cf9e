/*
 * Callback contract for title, like and action clicks on a UserRecord item.
 */
package com.brivarel.project.eventhandler

import com.brivarel.project.common.network.bean.user.UserRecord

interface UserInfoItemEventHandler {
    fun onItemTitleClick(userRecord: UserRecord)
    fun onItemLikeClick(userRecord: UserRecord)
    fun onItemActionClick(userRecord: UserRecord)
}
