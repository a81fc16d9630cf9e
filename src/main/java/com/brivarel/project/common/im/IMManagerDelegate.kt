package com.brivarel.project.common.im

import android.content.Context
import com.brivarel.audioChatroom.bean.MicStateListModel
import com.brivarel.audioChatroom.interface_.JoinIMRoomCallback
import com.brivarel.project.common.im.message.IMMessageWrapper
import com.brivarel.project.common.im.push.PushFactory
import com.brivarel.project.common.im.rongcloud.RCloudManager
import com.brivarel.project.common.network.bean.group.Group
import org.json.JSONObject

/**
 * Singleton that forwards every IM call to the underlying [IMManager] implementation,
 * which is created in [init].
 */
class IMManagerDelegate private constructor() : IMManager {
    /**
     * Stays null until init runs, so every forwarding call below is a silent no-op before then;
     * init must precede connect for anything to happen.
     */
    private var mIMManager: IMManager? = null

    /**
     * Calling this again replaces the current implementation without releasing it, dropping any
     * callbacks or push factories registered on the old one.
     */
    fun init() {
        mIMManager = RCloudManager()
    }

    override fun connect(context: Context) {
        mIMManager?.connect(context)
    }

    override fun disconnect() {
        mIMManager?.disconnect()
    }

    override fun sendAudioMessage(target: IMTarget, audioPath: String, duration: Int) {
        // Send failures of any kind, errors included, are swallowed here, so a caller of the
        // overloads without a callback gets no signal that the send failed.
        try {
            mIMManager?.sendAudioMessage(target, audioPath, duration)
        } catch (e: Throwable) {
        }
    }

    override fun sendImageMessage(target: IMTarget, imageUrl: String) {
        try {
            mIMManager?.sendImageMessage(target, imageUrl)
        } catch (e: Throwable) {
        }
    }

    override fun sendTextMessage(target: IMTarget, text: String) {
        try {
            mIMManager?.sendTextMessage(target, text)
        } catch (e: Throwable) {
        }
    }

    override fun sendCustomMessage(target: IMTarget, customMessage: JSONObject) {
        try {
            mIMManager?.sendCustomMessage(target, customMessage)
        } catch (e: Throwable) {
        }
    }

    override fun sendCustomMessage(
        messageId: String,
        target: IMTarget,
        customMessage: JSONObject
    ) {
        try {
            mIMManager?.sendCustomMessage(messageId, target, customMessage)
        } catch (e: Throwable) {
        }
    }

    /**
     * Even with a callback, a throw from the implementation is caught before the callback can be
     * told, so onSendFail may never fire for that case.
     */
    override fun sendCustomMessage(
        target: IMTarget,
        customMessage: JSONObject,
        callback: IMSendMessageCallback?
    ) {
        try {
            mIMManager?.sendCustomMessage(target, customMessage, callback)
        } catch (e: Throwable) {
        }
    }

    override fun sendAudioMessage(
        messageId: String,
        target: IMTarget,
        audioPath: String,
        duration: Int
    ) {
        try {
            mIMManager?.sendAudioMessage(messageId, target, audioPath, duration)
        } catch (e: Throwable) {
        }
    }

    override fun sendImageMessage(messageId: String, target: IMTarget, imageUrl: String) {
        try {
            mIMManager?.sendImageMessage(messageId, target, imageUrl)
        } catch (e: Throwable) {
        }
    }

    override fun sendTextMessage(messageId: String, target: IMTarget, text: String) {
        try {
            mIMManager?.sendTextMessage(messageId, target, text)
        } catch (e: Throwable) {
        }
    }

    override fun mention(
        messageId: String,
        target: IMTarget,
        text: String,
        mentionedUserList: List<String>
    ) {
        try {
            mIMManager?.mention(messageId, target, text, mentionedUserList)
        } catch (e: Throwable) {
        }
    }

    override fun mention(target: IMTarget, text: String, mentionedUserList: List<String>) {
        try {
            mIMManager?.mention(target, text, mentionedUserList)
        } catch (e: Throwable) {
        }
    }

    /**
     * Results are not returned; they can only reach the caller through whatever the implementation
     * does with its registered callbacks.
     */
    override fun fetchMessageHistory(target: IMTarget, page: Int, pageSize: Int) {
        try {
            mIMManager?.fetchMessageHistory(target, page, pageSize)
        } catch (e: Throwable) {
        }
    }

    /**
     * Unlike the send methods, registration calls are not wrapped, so an exception from the
     * implementation reaches the caller.
     */
    override fun addPushFactory(id: Int, pushFactory: PushFactory) {
        mIMManager?.addPushFactory(id, pushFactory)
    }

    override fun removePushFactory(id: Int) {
        mIMManager?.removePushFactory(id)
    }

    override fun addCallback(id: String, callback: IMManager.Callback) {
        mIMManager?.addCallback(id, callback)
    }

    override fun removeCallback(id: String) {
        mIMManager?.removeCallback(id)
    }

    override fun setUnreadMessageChecker(unreadMessageChecker: IMManager.UnreadMessageChecker?) {
        try {
            mIMManager?.setUnreadMessageChecker(unreadMessageChecker)
        } catch (e: Throwable) {
        }
    }

    /**
     * Reports 0 before init, which cannot be told apart from a real count of zero.
     */
    override fun queryUnreadMessageCount(): Int {
        return mIMManager?.queryUnreadMessageCount() ?: 0
    }

    override fun setUnreadMessageCount(unreadMessageCount: Int) {
        mIMManager?.setUnreadMessageCount(unreadMessageCount)
    }

    override fun clearUnreadStatus(target: IMTarget) {
        mIMManager?.clearUnreadStatus(target)
    }

    /**
     * Null can mean either no implementation yet or the implementation's own null result.
     */
    override fun getGroupList(): List<Group>? {
        return mIMManager?.getGroupList()
    }

    override fun parse(imTarget: IMTarget, imMessageWrapper: IMMessageWrapper) {
        mIMManager?.parse(imTarget, imMessageWrapper)
    }

    override fun getSeatListModel(id: String, callback: IMManager.SeatListCallback) {
        mIMManager?.getSeatListModel(id, callback)
    }

    override fun registerSeatListCallback(callback: IMManager.SeatListCallback) {
        mIMManager?.registerSeatListCallback(callback)
    }

    override fun joinChatRoom(roomId: String, callback: JoinIMRoomCallback) {
        mIMManager?.joinChatRoom(roomId, callback)
    }

    override fun setMicStateModel(id: String, list: MicStateListModel, callback: IMManager.SeatListCallback) {
        mIMManager?.setMicStateModel(id, list, callback)
    }

    override fun getMicStateModel(id: String, callback: IMManager.SeatListCallback) {
        mIMManager?.getMicStateModel(id, callback)
    }

    /**
     * Only releases the implementation; the reference is kept, so later calls still reach the
     * released instance.
     */
    override fun release() {
        mIMManager?.release()
    }

    companion object {
        private var instance: IMManagerDelegate? = null

        /**
         * Never called within this class.
         */
        private fun setInstance(instance: IMManagerDelegate) {
            IMManagerDelegate.instance = instance
        }

        private fun getInstance(): IMManagerDelegate? {
            if (instance == null) {
                instance = IMManagerDelegate()
            }
            return instance
        }

        /**
         * The lock covers the lazy creation in getInstance, so concurrent first calls build a
         * single instance.
         */
        @Synchronized
        fun get(): IMManagerDelegate {
            val instance = getInstance()
            // Cannot fail here, since getInstance has just assigned a non-null instance when none
            // existed.
            return instance!!
        }
    }
}
