/*
 * Declares the room operations a chat room driver exposes: IM entry, live props and seat list
 * updates, channel join, leave and seat switching, kicking, muting, exit and release.
 * ChatRoomDriver forwards most of these to its RTC delegate.
 */
package com.brivarel.audioChatroom.driver

import com.brivarel.audioChatroom.bean.LiveProps
import com.brivarel.audioChatroom.bean.SeatListModel
import com.brivarel.audioChatroom.bean.UserModel
import com.brivarel.audioChatroom.interface_.QuitRoomCallback

interface IChatRoomDriver {
    fun onRtcLivePropsChanged(liveProps : LiveProps?)
    fun enterIMRoom()
    fun onSeatListChanged(seatListModel: SeatListModel)
    fun joinChannelWithPosition(position: Int)
    fun joinChannel(token: String, channelName: String, uid: Long)
    fun leaveChannelWithPosition(position: Int)
    fun switchPositionAfterJoinChannel(position: Int)
    fun kickUserOut(userId: String)
    fun leaveChannel()
    fun mute(userModel: UserModel)
    fun unMute(userModel: UserModel)
    /**
     * The callback defaults to null, so callers may exit without waiting for a result.
     */
    fun exitRtcRoom(callback: QuitRoomCallback? = null)
    fun release()
}
