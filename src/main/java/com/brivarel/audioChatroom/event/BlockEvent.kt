/*
 * Mutable holder pairing an integer block type with the affected user, both unset initially.
 */
package com.brivarel.audioChatroom.event

import com.brivarel.project.common.network.bean.user.UserInfo

/**
 * 关于踢人、禁言的事件
 */
class BlockEvent {

    var blockType = 0

    var userInfo: UserInfo? = null

}
