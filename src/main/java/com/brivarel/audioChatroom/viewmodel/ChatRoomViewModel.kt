/*
 * Asks the server to upgrade an audio chat room. On success, it tells the user with a toast and
 * informs the room through the ChatRoomDriver singleton.
 */
package com.brivarel.audioChatroom.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.brivarel.audioChatroom.api.AudioChatRoomApi
import com.brivarel.audioChatroom.board.BoardMessage
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.bean.base.BaseException
import com.brivarel.project.framework.vm.BaseViewModel

class ChatRoomViewModel : BaseViewModel() {

    fun upgrade(roomId: String) {
        addDisposable(AudioChatRoomApi.upgradeAudioChatRoom(roomId)
                .subscribe({
                    ToastUtils.showShort("升级时空成功！")
                    AppLog.d("AudioChatRoom", "房间升级成功")
                    // When ChatRoomDriver.instance is null, both the upgrade message and the local
                    // dispatch below are skipped without any error.
                    ChatRoomDriver.instance?.sendRoomUpgradeMsg()
                    // notify the room that it has been upgraded
                    ChatRoomDriver.instance?.dispatchMessage(BoardMessage.MSG_ROOM_UPGRADE_SUCCESS)
                }, {
                    // Failures show nothing to the user: a BaseException's message is logged, and
                    // any other error is dropped.
                    if (it is BaseException) {
                        AppLog.d("AudioChatRoom", it.message())
                    }
                })
        )
    }

}
