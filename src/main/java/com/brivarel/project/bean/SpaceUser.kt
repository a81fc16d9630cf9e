/*
 * Immutable pairing of a UserInfo with an integer left value.
 */
package com.brivarel.project.bean

import com.brivarel.project.common.network.bean.user.UserInfo

class SpaceUser(val user: UserInfo, val left: Int)
