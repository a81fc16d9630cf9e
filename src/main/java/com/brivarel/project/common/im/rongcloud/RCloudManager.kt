/*
 * Wraps the RongCloud client behind IMManager: connect() registers the receive, KV-status,
 * group-info and unread-count listeners, then signs in with the stored token. Outgoing text,
 * voice, mention and custom messages go through send(), which attaches the sender's user info and
 * feeds each attached, succeeded or failed message back through parseSending, so the shared
 * MessageParser handles them on the worker like other parsed messages; image messages use the
 * SDK's image upload path instead. The parser hands results to the callback stored under the
 * conversation id, so addCallback must run before that id's messages arrive or they are dropped.
 * Seat and mic lists live as chat room entries under two fixed keys, stored as JSON, read, written
 * and pushed to the one registered seat list callback. After release() the worker and parser are
 * null, so parse requests do nothing.
 */
package com.brivarel.project.common.im.rongcloud

import android.content.Context
import android.net.Uri
import com.brivarel.audioChatroom.bean.MicStateListModel
import com.brivarel.audioChatroom.bean.SeatListModel
import com.brivarel.audioChatroom.interface_.JoinIMRoomCallback
import com.brivarel.project.common.im.ErrorCode
import com.brivarel.project.common.im.IMManager
import com.brivarel.project.common.im.IMSendMessageCallback
import com.brivarel.project.common.im.IMTarget
import com.brivarel.project.common.im.message.CustomizeMessage
import com.brivarel.project.common.im.message.IMMessage
import com.brivarel.project.common.im.message.IMMessageWrapper
import com.brivarel.project.common.im.parser.MessageParser
import com.brivarel.project.common.im.parser.RCloudMessageParser
import com.brivarel.project.common.im.push.ChatRoomPushFactory
import com.brivarel.project.common.im.push.GroupPushFactory
import com.brivarel.project.common.im.push.PrivatePushFactory
import com.brivarel.project.common.im.push.PushFactory
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.bean.group.Group
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.JsonUtils
import com.brivarel.project.common.work.Worker
import io.rong.imkit.RongIM
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage
import org.json.JSONObject
import java.io.File

/**
 * The IM service over the RongCloud client: connection, sending, history, unread counting, chat
 * rooms with their seat and mic lists (kept as chat room entries), and the parsed messages
 * handed to the callback registered for each conversation id.
 */
class RCloudManager : IMManager {

    val TAG: String = RCloudManager::class.java.simpleName

    /** Parsing and callbacks run on this thread. */
    var worker: Worker? = Worker(null)

    /**
     * Keyed by conversation id, which is IMTarget.id on the way in and the message targetId in
     * parseSending; every access locks the map itself, because lookups happen inside parser
     * callbacks while add and remove can come from other threads.
     */
    val callBackArray = HashMap<String, IMManager.Callback>()

    var mUnreadMessageChecker: IMManager.UnreadMessageChecker? = null

    /**
     * A cached count covering PRIVATE and GROUP conversations only; it changes only on sign-in,
     * after a successful clearUnreadStatus or through setUnreadMessageCount, and
     * queryUnreadMessageCount returns it without asking the SDK.
     */
    @Volatile
    @JvmField
    var unreadMessageCount = 0

    /**
     * Only the map lookup is held under the lock; onReceive runs after the lock is released, so a
     * slow callback does not block addCallback or removeCallback on other threads, and an id with
     * no callback silently drops the message.
     */
    var mMessageParser: MessageParser? = RCloudMessageParser(object : RCloudMessageParser.Callback {
        override fun onReceive(id: String, imMessage: IMMessage) {
            synchronized(callBackArray) { callBackArray[id] }?.onReceive(imMessage)
        }

        override fun onReceive(id: String, imMessageList: List<IMMessage>) {
            synchronized(callBackArray) { callBackArray[id] }?.onReceive(imMessageList)
        }
    })

    /**
     * Keyed by IMTarget type; a type with no factory sends with null push content, and
     * customContent then falls back to an empty string.
     */
    private val pushFactories = HashMap<Int, PushFactory>()

    /**
     * A single slot: registerSeatListCallback replaces any earlier callback, KV updates go only to
     * this one, and release() clears it.
     */
    private var seatListCallback: IMManager.SeatListCallback? = null

    private var context: Context? = null

    /**
     * Defaults for the three target types; a later addPushFactory with the same type replaces the
     * default.
     */
    init {
        addPushFactory(IMTarget.TYPE_GROUP, GroupPushFactory())
        addPushFactory(IMTarget.TYPE_PRIVATE, PrivatePushFactory())
        addPushFactory(IMTarget.TYPE_CHAT_ROOM, ChatRoomPushFactory())
    }

    override fun connect(context: Context) {
        // Holding the application context instead of the passed one keeps an Activity from being
        // retained.
        this.context = context.applicationContext
        RongIMClient.setOnReceiveMessageListener(ReceiveMessageListener(this))
        RongIMClient.getInstance().setKVStatusListener(object : RongIMClient.KVStatusListener by RCloudKvStatusListener() {
            // the room's seat and mic lists, as they change, go to the registered seat list callback
            override fun onChatRoomKVUpdate(roomId: String?, kv: MutableMap<String, String>?) {
                // With no callback registered the safe call skips the JSON parse entirely; an
                // update carrying both keys fires both callbacks, and one carrying neither fires
                // nothing.
                kv?.get(KEY_SEAT_LIST)?.let { seatListCallback?.onSeatListUpdate(JsonUtils.fromJson(it, SeatListModel::class.java)) }
                kv?.get(KEY_MIC_STATE)?.let { seatListCallback?.onMicStateListUpdate(JsonUtils.fromJson(it, MicStateListModel::class.java)) }
            }
        })
        RongIM.setGroupInfoProvider(RCloudGroupInfoProvider(this), true)
        // Observes the same two conversation types that the unread counts in performConnect and
        // clearUnreadStatus add up.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(
            UnreadCountObserver,
            Conversation.ConversationType.PRIVATE,
            Conversation.ConversationType.GROUP
        )
        // The listeners above are registered before sign-in starts.
        performConnect()
    }

    /**
     * Connects with the stored IM token of the signed-in user; nothing happens without one.
     */
    fun performConnect() {
        // With no token the listeners set up by connect() stay registered but the client stays
        // offline until performConnect is called again.
        val token = UserManager.get().getRcUserToken()
        if (token.isNullOrEmpty()) {
            AppLog.d(TAG, "connect skipped, no token")
            return
        }
        RongIMClient.connect(token, object : RongIMClient.ConnectCallback() {
            override fun onSuccess(userId: String?) {
                AppLog.d(TAG, "connect onSuccess, userId = $userId")
                // After sign-in the cached count is reset from the SDK's total over private and
                // group conversations.
                unreadMessageCount = RongIMClient.getInstance().getUnreadCount(
                    listOf(Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP)
                )
            }

            // Connection errors are only logged here; the one reconnect path is send() on
            // RC_NET_CHANNEL_INVALID.
            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                AppLog.d(TAG, "connect onError, errorCode = $errorCode")
            }

            override fun onTokenIncorrect() {
                AppLog.d(TAG, "connect onTokenIncorrect")
            }
        })
    }

    override fun disconnect() {
        RongIMClient.getInstance().disconnect()
    }

    /**
     * Disconnects first, then drops callbacks, the parser and the worker; push factories and the
     * unread checker are kept.
     */
    override fun release() {
        disconnect()
        synchronized(callBackArray) { callBackArray.clear() }
        seatListCallback = null
        mMessageParser?.onDestroy()
        mMessageParser = null
        worker?.stop()
        worker = null
    }

    /**
     * page is the id of the oldest message shown so far (-1 for the newest page).
     */
    override fun fetchMessageHistory(target: IMTarget, page: Int, pageSize: Int) {
        // Results are handled by FetchMessageHistoryCallback, which gets this manager and the
        // target.
        RongIMClient.getInstance().getHistoryMessages(
            conversationType(target), target.id, page, pageSize,
            FetchMessageHistoryCallback(this, target)
        )
    }

    override fun addCallback(id: String, callback: IMManager.Callback) {
        synchronized(callBackArray) { callBackArray[id] = callback }
    }

    override fun removeCallback(id: String) {
        synchronized(callBackArray) { callBackArray.remove(id) }
    }

    override fun clearUnreadStatus(target: IMTarget) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(
            conversationType(target), target.id,
            object : RongIMClient.ResultCallback<Boolean>() {
                override fun onSuccess(result: Boolean?) {
                    // The count is recomputed from the SDK rather than decremented, so it stays
                    // right however many messages were cleared.
                    unreadMessageCount = RongIMClient.getInstance().getUnreadCount(
                        listOf(Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP)
                    )
                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    AppLog.d(TAG, "clearUnreadStatus onError, errorCode = $errorCode")
                }
            })
    }

    override fun sendCustomMessage(target: IMTarget, customMessage: JSONObject) {
        send(target, customContent(target, customMessage), pushFactories[target.type]?.createCustomPushContent(target, customMessage))
    }

    /**
     * With a callback the message skips send(): states go to SendCustomMessageCallback rather than
     * through parseSending.
     */
    override fun sendCustomMessage(target: IMTarget, customMessage: JSONObject, callback: IMSendMessageCallback?) {
        if (callback == null) {
            sendCustomMessage(target, customMessage)
            return
        }
        val message = Message.obtain(target.id, conversationType(target), customContent(target, customMessage))
        RongIMClient.getInstance().sendMessage(
            message,
            pushFactories[target.type]?.createCustomPushContent(target, customMessage),
            null,
            SendCustomMessageCallback(callback)
        )
    }

    /**
     * The messageId argument is ignored by this overload, as by the other messageId overloads
     * below.
     */
    override fun sendCustomMessage(messageId: String, target: IMTarget, customMessage: JSONObject) {
        sendCustomMessage(target, customMessage)
    }

    override fun sendTextMessage(target: IMTarget, text: String) {
        send(target, TextMessage.obtain(text), pushFactories[target.type]?.createTextPushContent(target, text))
    }

    override fun sendTextMessage(messageId: String, target: IMTarget, text: String) {
        sendTextMessage(target, text)
    }

    override fun sendImageMessage(target: IMTarget, imageUrl: String) {
        // Both the thumbnail and local image arguments get the same Uri, while the push content is
        // built from the original imageUrl string.
        val uri = localUri(imageUrl)
        val message = Message.obtain(target.id, conversationType(target), ImageMessage.obtain(uri, uri, false).apply { userInfo = UserManager.get().getRongUserInfo() })
        RongIMClient.getInstance().sendImageMessage(
            message,
            pushFactories[target.type]?.createImagePushContent(target, imageUrl),
            null,
            SendImageCallback(this)
        )
    }

    override fun sendImageMessage(messageId: String, target: IMTarget, imageUrl: String) {
        sendImageMessage(target, imageUrl)
    }

    override fun sendAudioMessage(target: IMTarget, audioPath: String, duration: Int) {
        send(
            target, VoiceMessage.obtain(localUri(audioPath), duration),
            pushFactories[target.type]?.createAudioPushContent(target, audioPath, duration)
        )
    }

    override fun sendAudioMessage(messageId: String, target: IMTarget, audioPath: String, duration: Int) {
        sendAudioMessage(target, audioPath, duration)
    }

    override fun mention(target: IMTarget, text: String, mentionedUserList: List<String>) {
        // The "@name" is part of the text itself.
        send(target, TextMessage.obtain(text), pushFactories[target.type]?.createTextPushContent(target, text))
    }

    override fun mention(messageId: String, target: IMTarget, text: String, mentionedUserList: List<String>) {
        mention(target, text, mentionedUserList)
    }

    /**
     * Returns the cached value, so it can lag behind the SDK until the next sign-in or
     * clearUnreadStatus.
     */
    override fun queryUnreadMessageCount(): Int = unreadMessageCount

    override fun setUnreadMessageCount(unreadMessageCount: Int) {
        this.unreadMessageCount = unreadMessageCount
    }

    override fun setUnreadMessageChecker(unreadMessageChecker: IMManager.UnreadMessageChecker?) {
        mUnreadMessageChecker = unreadMessageChecker
    }

    override fun addPushFactory(id: Int, pushFactory: PushFactory) {
        pushFactories[id] = pushFactory
    }

    override fun removePushFactory(id: Int) {
        pushFactories.remove(id)
    }

    override fun parse(imTarget: IMTarget, imMessageWrapper: IMMessageWrapper) {
        // Runs on the worker thread; once release() has nulled the worker nothing is parsed.
        worker?.start {
            mMessageParser?.parse(imTarget.id, imMessageWrapper)
        }
    }

    /**
     * Without an unread checker the group list is empty.
     */
    override fun getGroupList(): List<Group> = mUnreadMessageChecker?.getGroupList() ?: emptyList()

    override fun joinChatRoom(roomId: String, callback: JoinIMRoomCallback) {
        // Joins while asking the SDK for the DEFAULT_CHAT_ROOM_MESSAGE_COUNT most recent room
        // messages.
        RongIMClient.getInstance().joinChatRoom(roomId, DEFAULT_CHAT_ROOM_MESSAGE_COUNT, JoinChatRoomCallback(callback))
    }

    override fun registerSeatListCallback(callback: IMManager.SeatListCallback) {
        seatListCallback = callback
    }

    override fun getSeatListModel(id: String, callback: IMManager.SeatListCallback) {
        RongIMClient.getInstance().getChatRoomEntry(id, KEY_SEAT_LIST, object : RongIMClient.ResultCallback<Map<String, String>>() {
            override fun onSuccess(result: Map<String, String>?) {
                // A missing entry, or a parse that yields null, is reported as the failure
                // "empty".
                val model = result?.get(KEY_SEAT_LIST)?.let { JsonUtils.fromJson(it, SeatListModel::class.java) }
                if (model != null) callback.onSeatListUpdate(model) else callback.onSeatListFail("empty")
            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                // A null error code reaches the callback as the string "null".
                callback.onSeatListFail(errorCode.toString())
            }
        })
    }

    override fun getMicStateModel(id: String, callback: IMManager.SeatListCallback) {
        RongIMClient.getInstance().getChatRoomEntry(id, KEY_MIC_STATE, object : RongIMClient.ResultCallback<Map<String, String>>() {
            override fun onSuccess(result: Map<String, String>?) {
                // Same rule as the seat list: no entry or no parsed model reports "empty".
                val model = result?.get(KEY_MIC_STATE)?.let { JsonUtils.fromJson(it, MicStateListModel::class.java) }
                if (model != null) callback.onMicStateListUpdate(model) else callback.onMicStateListFail("empty")
            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                callback.onMicStateListFail(errorCode.toString())
            }
        })
    }

    override fun setMicStateModel(id: String, list: MicStateListModel, callback: IMManager.SeatListCallback) {
        // Force-set overwrites the entry whoever wrote it; on success the callback gets the list
        // passed in rather than a fresh read.
        RongIMClient.getInstance().forceSetChatRoomEntry(id, KEY_MIC_STATE, JsonUtils.toJson(list), true, false, null,
            object : RongIMClient.OperationCallback() {
                override fun onSuccess() {
                    callback.onMicStateListUpdate(list)
                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    callback.onMicStateListFail(errorCode.toString())
                }
            })
    }

    /**
     * The app's own codes for the send failures it shows to the user.
     */
    fun getErrorCode(errorCode: RongIMClient.ErrorCode): Int = when (errorCode) {
        RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST -> ErrorCode.BLOCKED
        RongIMClient.ErrorCode.NOT_IN_GROUP -> ErrorCode.NOT_IN_GROUP
        else -> errorCode.value
    }

    private fun send(target: IMTarget, content: MessageContent, pushContent: String?) {
        // the sender's name travels with the message, as CustomizeMessage does it
        content.userInfo = UserManager.get().getRongUserInfo()
        val message = Message.obtain(target.id, conversationType(target), content)
        // The three SDK callbacks become status 1 (attached), 2 (sent) or 3 (failed) for the same
        // message, each parsed in turn.
        RongIMClient.getInstance().sendMessage(message, pushContent, null, object : IRongCallback.ISendMessageCallback {
            override fun onAttached(message: Message?) {
                parseSending(message, IMMessage.SENDING, 0)
            }

            override fun onSuccess(message: Message?) {
                parseSending(message, IMMessage.SEND_SUCCESS, 0)
            }

            override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
                AppLog.d(TAG, "send onError, errorCode = $errorCode")
                // An invalid channel triggers a reconnect, but the failed message is not resent;
                // it is still reported as failed below.
                if (errorCode === RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID) {
                    disconnect()
                    performConnect()
                }
                // A null SDK error code is reported as 0.
                parseSending(message, IMMessage.SEND_FAILED, errorCode?.let { getErrorCode(it) } ?: 0)
            }
        })
    }

    /**
     * Sent messages go through the parser like received ones, with 1 sending, 2 sent, 3 failed.
     */
    private fun parseSending(message: Message?, sendingStatus: Int, errorCode: Int) {
        // Without a message there is no target id to route by, so nothing is reported.
        if (message == null) return
        worker?.start {
            val messageWrapper = IMMessageWrapper()
            messageWrapper.message = message
            messageWrapper.sendingStatus = sendingStatus
            messageWrapper.errorCode = errorCode
            // Routed by the message targetId, so the callback registered for that conversation
            // also receives the user's own sent messages.
            mMessageParser?.parse(message.targetId, messageWrapper)
        }
    }

    private fun customContent(target: IMTarget, customMessage: JSONObject): CustomizeMessage =
        CustomizeMessage.obtain(pushFactories[target.type]?.createCustomPushContent(target, customMessage) ?: "", customMessage)

    /**
     * Any type other than group or chat room, unknown ones included, is sent as a private
     * conversation.
     */
    private fun conversationType(target: IMTarget): Conversation.ConversationType = when (target.type) {
        IMTarget.TYPE_GROUP -> Conversation.ConversationType.GROUP
        IMTarget.TYPE_CHAT_ROOM -> Conversation.ConversationType.CHATROOM
        else -> Conversation.ConversationType.PRIVATE
    }

    private fun localUri(path: String): Uri =
        if (path.contains("://")) Uri.parse(path) else Uri.fromFile(File(path))

    companion object {
        // The number of recent messages requested from the SDK when joining a chat room.
        private const val DEFAULT_CHAT_ROOM_MESSAGE_COUNT = 50

        /** Chat room entries: the seat list (written by the backend) and the mic states. */
        const val KEY_SEAT_LIST = "seatList"
        const val KEY_MIC_STATE = "micStateList"
    }
}
