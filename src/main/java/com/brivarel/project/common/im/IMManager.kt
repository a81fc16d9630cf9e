/*
 * Declares the contract for an instant-messaging backend. It covers the connection lifecycle,
 * history, and sending text, image, audio, custom JSON and mention messages to an IMTarget. It
 * also covers unread counts, push factories, chat rooms, and seat and mic state. Methods such as
 * fetchMessageHistory return nothing, so results reach callers through listeners. Each send and
 * mention method has an overload that takes a caller-supplied messageId.
 */
package com.brivarel.project.common.im

import android.content.Context
import com.brivarel.audioChatroom.bean.MicStateListModel
import com.brivarel.audioChatroom.bean.SeatListModel
import com.brivarel.audioChatroom.interface_.JoinIMRoomCallback
import com.brivarel.project.common.im.message.IMMessage
import com.brivarel.project.common.im.message.IMMessageWrapper
import com.brivarel.project.common.im.push.PushFactory
import com.brivarel.project.common.network.bean.group.Group
import org.json.JSONObject

interface IMManager {
    fun connect(context: Context)

    fun disconnect()

    fun release()

    fun fetchMessageHistory(target: IMTarget, page: Int, pageSize: Int)

    /**
     * The id is the key that removeCallback needs later to detach this listener.
     */
    fun addCallback(id: String, callback: Callback)

    fun removeCallback(id: String)

    fun clearUnreadStatus(target: IMTarget)

    fun sendCustomMessage(target: IMTarget, customMessage: JSONObject)

    fun sendCustomMessage(target: IMTarget, customMessage: JSONObject, callback: IMSendMessageCallback?)

    fun sendTextMessage(target: IMTarget, text: String)

    fun sendTextMessage(messageId: String, target: IMTarget, text: String)

    fun sendImageMessage(target: IMTarget, imageUrl: String)

    fun sendImageMessage(messageId: String, target: IMTarget, imageUrl: String)

    fun sendAudioMessage(target: IMTarget, audioPath: String, duration: Int)

    fun sendAudioMessage(messageId: String, target: IMTarget, audioPath: String, duration: Int)

    fun sendCustomMessage(messageId: String, target: IMTarget, customMessage: JSONObject)

    fun queryUnreadMessageCount(): Int

    fun setUnreadMessageCount(unreadMessageCount: Int)

    fun setUnreadMessageChecker(unreadMessageChecker: UnreadMessageChecker?)

    fun addPushFactory(id: Int, pushFactory: PushFactory)

    fun removePushFactory(id: Int)

    fun parse(imTarget: IMTarget, imMessageWrapper: IMMessageWrapper)

    /**
     * Nullable, unlike UnreadMessageChecker.getGroupList, so callers must handle null.
     */
    fun getGroupList(): List<Group>?

    fun joinChatRoom(roomId: String, callback : JoinIMRoomCallback)

    fun registerSeatListCallback(callback: SeatListCallback)

    fun getSeatListModel(id: String, callback: SeatListCallback)

    fun getMicStateModel(id: String, callback: SeatListCallback)

    /**
     * Takes the new mic state list and reports through the same callback type as the reads.
     */
    fun setMicStateModel(id: String, list: MicStateListModel, callback: SeatListCallback)

    fun mention(target: IMTarget, text: String, mentionedUserList: List<String>)

    fun mention(messageId: String, target: IMTarget, text: String, mentionedUserList: List<String>)

    /**
     * Decides for each message wrapper whether it counts toward the unread total.
     */
    interface UnreadMessageChecker {
        fun isUnreadMessage(imMessageWrapper: IMMessageWrapper): Boolean

        fun getGroupList(): List<Group>
    }

    /**
     * Two onReceive overloads cover a single message or a list, and both arguments may be null.
     */
    interface Callback {
        fun onReceive(imMessage: IMMessage?)
        fun onReceive(messageList: List<IMMessage>?)
    }

    /**
     * Each update has a failure counterpart carrying an error string. getSeatListModel,
     * getMicStateModel and setMicStateModel all report here.
     */
    interface SeatListCallback {
        fun onSeatListUpdate(list : SeatListModel)

        fun onSeatListFail(error : String)

        fun onMicStateListUpdate(list: MicStateListModel)

        fun onMicStateListFail(error: String)
    }
}
