package com.brivarel.project.common.im.rongcloud

import io.rong.imkit.manager.IUnReadMessageObserver

/**
 * 未读消息的监听，这里不使用融云的监听，改为实时计算
 */
internal object UnreadCountObserver : IUnReadMessageObserver {
    /**
     * Left empty on purpose: unread counts are computed by the app, not taken from this callback.
     */
    override fun onCountChanged(count: Int) {
    }
}
