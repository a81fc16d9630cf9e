/*
 * Pairs a user with an emoji value.
 */
package com.brivarel.project.model

import com.brivarel.project.common.network.bean.user.UserInfo

class SpaceInteractionModel(val userInfo: UserInfo, val emoji: Int) {
}
