/*
 * Routes a click on a user. While an audio chat room screen is in front, the click goes to the
 * room's board as MSG_CLICK_USER_IN_AUDIO_CHAT_ROOM; otherwise it opens the user's profile.
 * @JvmStatic lets Java callers use it as a static method.
 */
package com.brivarel.audioChatroom.helper

import com.brivarel.audioChatroom.activity.ChatRoomActivity
import com.brivarel.audioChatroom.board.BoardMessage
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.MyActivityManager

object CompatHelper {

    @JvmStatic
    fun performUserClickedInAudioChatRoom(userInfo: UserInfo) {
        // Needs both a live driver and ChatRoomActivity as the current activity; if either is
        // missing, the profile opens instead.
        if (ChatRoomDriver.instance != null && MyActivityManager.getInstance().currentActivity is ChatRoomActivity) {
            ChatRoomDriver.instance?.apply {
                dispatchMessage(BoardMessage.MSG_CLICK_USER_IN_AUDIO_CHAT_ROOM, userInfo)
            }
        } else {
            JumpUtil.jumpProfile(userInfo)
        }
    }
}
