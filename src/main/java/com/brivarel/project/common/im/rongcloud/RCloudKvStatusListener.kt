package com.brivarel.project.common.im.rongcloud

import io.rong.imlib.RongIMClient

/**
 * Chat room KV sync, update and removal events are received but ignored; no state is kept from
 * them.
 */
class RCloudKvStatusListener : RongIMClient.KVStatusListener {

    override fun onChatRoomKVSync(roomId: String?) {
    }

    override fun onChatRoomKVUpdate(roomId: String?, kv: MutableMap<String, String>?) {
    }

    override fun onChatRoomKVRemove(roomId: String?, kv: MutableMap<String, String>?) {
    }
}
