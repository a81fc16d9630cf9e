/*
 * Turns Rong IM SDK `Message` objects, carried in `IMMessageWrapper`s, into the app's `IMMessage`
 * models and reports them to an optional `Callback`. Both `parse` overloads take the same path:
 * `defineMessageType` picks a model from the content's class, sending app-defined JSON payloads
 * through `parseCustomizeMessage`, which switches on the payload's "type". Then `configure` copies
 * ids, times and the sender name, and `setReferenceMsg` decides whether the message shows its send
 * time. `referenceMsg` is kept across every call, so which messages show a time depends on the
 * order they are parsed in. Some content only triggers side effects, such as `ChatRoomDriver`
 * dispatches or an `EventBus` post, and yields no model; those messages are dropped from the
 * results.
 */
package com.brivarel.project.common.im.parser

import android.text.TextUtils

import com.brivarel.audioChatroom.board.BoardMessage
import com.brivarel.audioChatroom.config.ChatRoomConfig
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.project.bean.MomentBean
import com.brivarel.project.common.im.message.AudioCallTerminateMessage
import com.brivarel.project.common.im.message.AudioMessage
import com.brivarel.project.common.im.message.ClapBackMessage
import com.brivarel.project.common.im.message.ClapMessage
import com.brivarel.project.common.im.message.ConversationMessage
import com.brivarel.project.common.im.message.CustomizeMessage
import com.brivarel.project.common.im.message.EmojiMessage
import com.brivarel.project.common.im.message.HugMessage
import com.brivarel.project.common.im.message.IMMessage
import com.brivarel.project.common.im.message.IMMessageWrapper
import com.brivarel.project.common.im.message.InviteUserOpenMicMsg
import com.brivarel.project.common.im.message.InvitedMessage
import com.brivarel.project.common.im.message.LikeLeaveMessage
import com.brivarel.project.common.im.message.LikeMomentClapMessage
import com.brivarel.project.common.im.message.LikeMomentMessage
import com.brivarel.project.common.im.message.MessageBoardMessage
import com.brivarel.project.common.im.message.MomentDiscussMessage
import com.brivarel.project.common.im.message.NoticeMessage
import com.brivarel.project.common.im.message.OthersEnterAudioChatRoomMsg
import com.brivarel.project.common.im.message.PokeMessage
import com.brivarel.project.common.im.message.RobotMessage
import com.brivarel.project.common.im.message.RoomSystemMessage
import com.brivarel.project.common.im.message.SpaceLikeMessage
import com.brivarel.project.common.im.message.UpgradeMessage
import com.brivarel.project.common.im.message.UpgradeRoomMessage
import com.brivarel.project.common.im.message.VideoMessage
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.comment.LeaveMsg
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.JsonUtils
import com.brivarel.project.event.RenameGroupEvent
import com.brivarel.project.moments.util.MomentUtil

import io.rong.calllib.message.CallSTerminateMessage
import io.rong.eventbus.EventBus
import io.rong.imlib.model.Message
import io.rong.message.CommandMessage
import io.rong.message.GIFMessage
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage

import com.google.gson.reflect.TypeToken

/**
 * The callback is nullable so that `onDestroy` can detach it; after that, parsing still works but
 * no observer is notified.
 */
class RCloudMessageParser(private var callback: Callback?) : MessageParser {

    /**
     * A single `parse` reports one message and a batch `parse` reports the whole list, each keyed
     * by the id the caller passed in.
     */
    interface Callback {
        fun onReceive(id: String, imMessage: IMMessage)

        fun onReceive(id: String, imMessageList: List<IMMessage>)
    }

    /**
     * The last message that was given a visible send time. Both `parse` overloads share it and
     * nothing resets it, so each new message is compared against the latest marked one from any
     * earlier call.
     */
    private var referenceMsg: IMMessage? = null

    private val TAG = RCloudMessageParser::class.java.simpleName


    /**
     * Batch parse. Wrappers with a null message, or whose content maps to no model, are skipped
     * and the input order is kept. Only `originalMessage` and `errorCode` are copied from the
     * wrapper here. The callback fires once with the full list, even when it is empty.
     */
    override fun parse(id: String, messages: MutableList<IMMessageWrapper>): ArrayList<IMMessage> {
        val results = ArrayList<IMMessage>()
        messages.forEach {
            it.message?.let { msg ->
                var imMsg = defineMessageType(msg)
                if (imMsg != null) {
                    configure(msg, imMsg)
                    imMsg.apply {
                        originalMessage = msg
                        errorCode = it.errorCode
                    }
                    // The cast requires every produced model to be a `ConversationMessage`; any
                    // other model would throw `ClassCastException` here.
                    MessageUtils.defineMsgType(imMsg as ConversationMessage)
                    // This must run after `configure`, because the time-separator check reads the
                    // `sentTime` copied there.
                    setReferenceMsg(imMsg)
                    results += imMsg
                }
            }
        }
        // The callback fires before the list is returned, so observers see the results before the
        // caller does.
        notifyObservers(id, results)
        return results
    }

    /**
     * Single parse. It returns null and notifies nobody when the wrapper, its message, or the
     * mapped model is null.
     */
    override fun parse(id: String, imMessageWrapper: IMMessageWrapper?): IMMessage? {
        imMessageWrapper?.message?.let {
            val imMsg = defineMessageType(it)
            if (imMsg != null) {
                configure(it, imMsg)
                // Besides `originalMessage` and `errorCode`, the single path also copies the send
                // status and the unread flag from the wrapper.
                assignStatus(imMsg, it, imMessageWrapper)
                MessageUtils.defineMsgType(imMsg as ConversationMessage)
                setReferenceMsg(imMsg)
                notifyObservers(id, imMsg)
                return imMsg
            }
        }
        return null
    }

    /**
     * Only the callback is released; `referenceMsg` keeps its value.
     */
    override fun onDestroy() {
        callback = null
    }

    /**
     * Copies delivery state from the wrapper onto the model, and links the model back to the SDK
     * message it came from.
     */
    private fun assignStatus(
        imMessage: IMMessage,
        message: Message,
        imMessageWrapper: IMMessageWrapper
    ) {
        imMessage.sendStatus = imMessageWrapper.sendingStatus
        imMessage.isUnReadMessage = imMessageWrapper.isUnreadMessage
        when (imMessage) {
            is AudioMessage -> {
                imMessage.originalMessage = message
            }
        }
        imMessage.originalMessage = message
        imMessage.errorCode = imMessageWrapper.errorCode
    }

    private fun notifyObservers(id: String, imMessage: IMMessage) {
        callback?.onReceive(id, imMessage)
    }

    private fun notifyObservers(id: String, imMessages: List<IMMessage>) {
        callback?.onReceive(id, imMessages)
    }

    /**
     * Each SDK content class is checked with its own `if`. The content is a single object, so at
     * most one branch assigns a model. A `CommandMessage` only triggers side effects and returns
     * null, so it never reaches the results.
     */
    private fun defineMessageType(message: Message): IMMessage? {
        var imMessage: IMMessage? = null
        message.content.let {
            if (it is TextMessage) {
                imMessage = com.brivarel.project.common.im.message.TextMessage()
                parseTextMessage(it, imMessage as com.brivarel.project.common.im.message.TextMessage)
            }
            if (it is ImageMessage)
                imMessage =
                    com.brivarel.project.common.im.message.ImageMessage(
                        it.remoteUri?.toString(),
                        it.localUri?.toString()
                    )

            // GIF content maps to the same image model as static images, using the remote and
            // local URIs as strings.
            if (it is GIFMessage)
                imMessage =
                    com.brivarel.project.common.im.message.ImageMessage(
                        it.remoteUri?.toString(),
                        it.localUri?.toString()
                    )

            if (it is VoiceMessage) {
                imMessage = AudioMessage()
                parseAudioMessage(it, imMessage as AudioMessage)
                imMessage!!.originalMessage = message
            }
            // Call-end content. Its `extra` is parsed as the call duration: "125" gives 125, while
            // a non-numeric or null `extra` leaves it at 0 because the exception is swallowed.
            if (it is CallSTerminateMessage) {
                var dur = 0L
                try {
                    dur = it.extra.toLong()
                } catch (e: Exception) {
                }
                imMessage = AudioCallTerminateMessage(it.reason.value, dur)
            }
            // App-defined payload. The result may be null when the payload's type filters the
            // message out for the current user.
            if (it is CustomizeMessage) {
                imMessage = parseCustomizeMessage(it, message)
            }
            if (it is CommandMessage) {
                parseCommandMsg(it)
            }
        }
        return imMessage
    }

    /**
     * Fills the fields shared by every model type. The sender id prefers `message.senderUserId`
     * and falls back to the content's `userInfo.userId`; if both are empty, the model's
     * `senderUserId` is left unchanged.
     */
    private fun configure(message: Message, imMessage: IMMessage) {
        if (!TextUtils.isEmpty(message.senderUserId))
            imMessage.senderUserId = message.senderUserId
        else
            if (message.content.userInfo != null && !TextUtils.isEmpty(message.content.userInfo.userId))
                imMessage.senderUserId = message.content.userInfo.userId
        imMessage.targetId = message.targetId
        imMessage.messageId = message.messageId
        imMessage.receivedTime = message.receivedTime
        imMessage.sentTime = message.sentTime
        imMessage.userName = getName(message)
        imMessage.extra = message.extra
    }

    /**
     * Only text, image, audio, clap, clap-back and space-like messages take part; every other type
     * never shows a time and never moves the reference. A `sentTime` of 0 is ignored. The first
     * eligible message shows its time. After that, a message shows its time only when it is at
     * least 5 whole minutes from the reference, in either direction, and it then becomes the new
     * reference.
     */
    private fun setReferenceMsg(reference: IMMessage) {
        if (reference is com.brivarel.project.common.im.message.TextMessage || reference is com.brivarel.project.common.im.message.ImageMessage || reference is AudioMessage ||
            reference is ClapBackMessage || reference is ClapMessage || reference is SpaceLikeMessage
        ) {
            if (reference.sentTime > 0L) {
                if (referenceMsg == null) {
                    reference.showSendTime = true
                    referenceMsg = reference
                } else {
                    val diff = reference.sentTime - referenceMsg!!.sentTime
                    // Integer division truncates. A 299,999 ms gap gives 4 minutes and no time is
                    // shown; 360,000 ms gives 6 minutes, so the time is shown.
                    val minutes = diff / (1000 * 60)
                    if (Math.abs(minutes) >= 5) {
                        reference.showSendTime = true
                        referenceMsg = reference
                    }
                }
            }
        }
    }

    /**
     * Switches on the payload's "type". `optString` returns "" and `optInt` returns 0 for missing
     * keys. A null payload yields null. Several branches compare ids with the logged-in user from
     * `UserManager`, so the same payload can give different models, or none, for different users.
     */
    private fun parseCustomizeMessage(customizeMessage: CustomizeMessage, message: Message): IMMessage? {
        var retrunResult: IMMessage? = null
        val json = customizeMessage.payLoadJson
        if (json != null) {
            val type = json.optString("type")
            AppLog.e("receive message:$type")
            when (type) {
                "video" -> {
                    retrunResult = VideoMessage(
                        json.optString("url"),
                        json.optInt("w"),
                        json.optInt("h"),
                        json.optInt("duration")
                    )
                }
                "likeMessage", "liekcomment" -> {
                    // Both types first build a `LikeLeaveMessage`, and a room name of "[null]"
                    // becomes empty. For "likeMessage" the result is then replaced below, so only
                    // "liekcomment" returns this model.
                    retrunResult =
                        LikeLeaveMessage(
                            json.optString("message"),
                            json.optString("imageUrl"),
                            json.optString("roomName").let { if (it == "[null]") "" else it })
                            .apply {
                                leaveMsg =
                                    JsonUtils.fromJson(
                                        json.optString("roomMessage"),
                                        LeaveMsg::class.java
                                    )
                                conversationBean = JsonUtils.fromJson(
                                    json.optString("space"),
                                    ConversationBean::class.java
                                )
                                moment =
                                    JsonUtils.fromJson(
                                        json.optString("momontModel"),
                                        MomentBean::class.java
                                    )
                            }
                    if (type == "likeMessage") {
                        retrunResult = LikeMomentMessage().also {
                            it.likeUserId = message.senderUserId
                            it.likeUserName = getName(message!!)
                            var leaveMsg = JsonUtils.fromJson(json.optString("roomMessage"), LeaveMsg::class.java)
                            if (leaveMsg != null) {
                                // The moment is built from the parsed `roomMessage` only when that
                                // JSON parses to a `LeaveMsg`; otherwise the model keeps its
                                // default moment.
                                it.moment = MomentUtil.convertLeaveMsgToMoment(leaveMsg!!)
                                it.moment?.roomName = json.optString("roomName")
                            }
                            it.conversation = JsonUtils.fromJson(
                                json.optString("room"),
                                ConversationBean::class.java
                            )
                        }
                    }
                }
                "replyLikeMessage" -> {
                    // When the message's `userId` equals the logged-in user's id, a clap-flagged
                    // `LikeLeaveMessage` is built from the "leaveMessage" key. Otherwise the
                    // result is a `ClapBackMessage` with the "message" text.
                    if (customizeMessage.userId == UserManager.get().userInfo?.id)
                        retrunResult =
                            LikeLeaveMessage(
                                json.optString("leaveMessage"),
                                json.optString("imageUrl"),
                                json.optString("roomName").let { if (it == "[null]") "" else it })
                                .apply {
                                    likeUserId = json.optString("likeUserId")
                                    likeUserName = json.optString("likeUserName")
                                    isClap = true
                                    leaveMsg =
                                        JsonUtils.fromJson(
                                            json.optString("roomMessage"),
                                            LeaveMsg::class.java
                                        )
                                    conversationBean = JsonUtils.fromJson(
                                        json.optString("space"),
                                        ConversationBean::class.java
                                    )
                                    moment =
                                        JsonUtils.fromJson(
                                            json.optString("momontModel"),
                                            MomentBean::class.java
                                        )
                                }
                    else
                        retrunResult = ClapBackMessage(json.optString("message"))
                }
                "replyHug" -> {
                    // With the music room disabled, this type yields null. The two checks are
                    // independent, so when both ids match, the second `RoomSystemMessage` replaces
                    // the first.
                    if (ChatRoomConfig.musicRoomEnabled) {
                        if (UserManager.get().userInfo?.id == json.optString("userId")) {
                            retrunResult = RoomSystemMessage().apply {
                                this.type = type
                                this.message = json.optString("message")
                            }
                        }
                        if (customizeMessage.userId == UserManager.get().userInfo?.id)
                            retrunResult = RoomSystemMessage().apply {
                                this.type = type
                                this.message = "回抱了${json.optString("userName")}"
                            }
                    }
                }
                "commentMemont" -> {
                    retrunResult = MomentDiscussMessage().also {
                        it.discussUserId = message.senderUserId
                        it.discussUserName = getName(message)
                        it.moment = JsonUtils.fromJson(json.optString("momontModel"), MomentBean::class.java)
                        it.conversation = JsonUtils.fromJson(
                            json.optString("room"),
                            ConversationBean::class.java
                        )
                        it.content = json.optString("message")
                    }
                }
                "momentClapBack" -> {
                    retrunResult = LikeMomentClapMessage().also {
                        it.clapUserId = message.senderUserId
                        it.clapUserName = getName(message!!)
                        it.moment = JsonUtils.fromJson(
                            json.optString("momontModel"),
                            MomentBean::class.java
                        )
                        it.conversation = JsonUtils.fromJson(
                            json.optString("room"),
                            ConversationBean::class.java
                        )
                    }
                }
                "commentClapBack" -> {
                    // Dropped (null) when the message's `userId` is the logged-in user's own id.
                    if (customizeMessage.userId != UserManager.get().userInfo?.id)
                        retrunResult = LikeMomentClapMessage().also {
                            it.clapUserId = message.senderUserId
                            it.clapUserName = getName(message!!)
                            it.moment = JsonUtils.fromJson(
                                json.optString("momontModel"),
                                MomentBean::class.java
                            )
                            it.conversation = JsonUtils.fromJson(
                                json.optString("room"),
                                ConversationBean::class.java
                            )
                        }
                }
                "likeMemont" -> {
                    retrunResult = LikeMomentMessage().also {
                        it.likeUserId = message.senderUserId
                        it.likeUserName = getName(message)
                        it.moment = JsonUtils.fromJson(json.optString("momontModel"), MomentBean::class.java)
                        it.conversation = JsonUtils.fromJson(
                            json.optString("room"),
                            ConversationBean::class.java
                        )
                        it.imageUrl = json.optString("imageUrl")
                    }
                }
                "clapBack" -> {
                    // Same filter as above, but the text comes from the message content rather
                    // than from the JSON.
                    if (customizeMessage.userId != UserManager.get().userInfo?.id)
                        retrunResult = ClapBackMessage(customizeMessage.content)
                }
                "PokeBackEvent" -> {
                    // Only the user named in "pokedUserId" gets a system line; every other user
                    // gets null.
                    if (TextUtils.equals(json.optString("pokedUserId"), UserManager.get().userInfo?.id))
                        retrunResult = RoomSystemMessage().apply {
                            this.type = type
                            this.message = customizeMessage.content
                        }
                }
                "EnterRoomEvent" -> {
                    // When the JSON has no "userId", the sender's id is used. A match with the
                    // logged-in user gives a system line; any other entry is shown as a
                    // `PokeMessage`.
                    if (TextUtils.equals(
                            json.optString("userId", message.senderUserId),
                            UserManager.get().userInfo?.id
                        )
                    )   //如果當前用戶進入房間
                        retrunResult = RoomSystemMessage().apply {
                            this.type = type
                            this.message = customizeMessage.content
                        }
                    else
                        retrunResult = PokeMessage().apply {
                            this.content = customizeMessage.content
                        }
                }
                "PokedEvent" -> {
                    // Shown only to the poked user, and flagged as a poke-back event.
                    if (TextUtils.equals(json.optString("pokedUserId"), UserManager.get().userInfo?.id))
                        retrunResult = PokeMessage().apply {
                            this.isPokeBackEvent = true
                            this.content = customizeMessage.content
                        }
                }
                "RoomBlockEvent" -> {
                    // Produces no model. It compares the content text from index 8 up to two
                    // characters before the end with the current room's name; for example, a
                    // 20-character text gives characters 8 to 17. On a match, the room driver is
                    // told to remove the user from the room.
                    if ((message.content as? CustomizeMessage)?.content.orEmpty().let {
                            it.length > 8 &&
                                it.substring(8, it.length - 2) == ChatRoomDriver.instance?.acquire(ConversationBean::class.java)?.name
                        }
                    ) {
                        ChatRoomDriver.instance?.dispatchMessage(BoardMessage.MSG_KICK_USER_FROM_ROOM)
                    }
                }
                "GroupJoinedEvent", "GroupQuitedEvent" -> {
                    retrunResult = RoomSystemMessage().apply {
                        this.type = type
                        this.message = customizeMessage.content
                    }
                }
                "EmojiEvent" -> {
                    retrunResult = EmojiMessage(json.optInt("emoji"))
                }
                "InvitationReceivedEvent" -> {
                    // "userIds" holds a JSON array string decoded with Gson. An `InvitedMessage`
                    // is made only when the logged-in user's id is in that list; otherwise the
                    // result is null.
                    val userIds: List<String> = JsonUtils.gson.fromJson(
                        json.optString("userIds"), object : TypeToken<List<String>>() {}.type
                    )
                    val userInfo = UserManager.get().userInfo
                    if (userIds.contains(userInfo?.id)) {
                        retrunResult = InvitedMessage().apply {
                            this.userIds = userIds
                            this.groupId = json.optString("groupId")
                            this.groupName = json.optString("groupName")
                            this.message = customizeMessage.content
                        }
                    }
                }
                "KickGroupEvent" -> {
                    retrunResult = RoomSystemMessage().apply {
                        this.type = type
                        this.message = customizeMessage.content
                    }
                }
                "RenameGroupEvent" -> {
                    retrunResult = RoomSystemMessage().apply {
                        this.type = type
                        this.message = customizeMessage.content
                    }
                    // The rename event is posted while parsing, so it is posted again every time
                    // such a message is parsed.
                    EventBus.getDefault().post(RenameGroupEvent())
                }
                "LeaveRoomEvent" -> {
                    retrunResult = RoomSystemMessage().apply {
                        this.type = type
                        this.message = customizeMessage.content
                    }
                }
                "hug" -> {
                    // Two independent checks: the hugged user gets a `HugMessage`, and the
                    // message's own user gets a system line. When both match, the system line
                    // wins.
                    if (UserManager.get().userInfo?.id == json.optString("userId"))
                        retrunResult = HugMessage(json.optString("message"), true)
                    if (customizeMessage.userId == UserManager.get().userInfo?.id)
                        retrunResult = RoomSystemMessage().apply {
                            this.type = type
                            this.message = "给了" + json.optString("userName") + "一个抱抱"
                        }
                }
                "clap" -> {
                    // The liked space is decoded from the "space" JSON string; the clap text comes
                    // from the message content.
                    retrunResult = SpaceLikeMessage(customizeMessage.content).apply {
                        this.conversationBean = JsonUtils.fromJson(
                            json.optString("space"),
                            ConversationBean::class.java
                        )
                    }
                }
                "upgradeRoomComplete" -> {
                    retrunResult = UpgradeRoomMessage().apply {
                        this.type = type
                        this.message = json.optString("message")
                    }
                }
                "MessageBoardEvent" -> {
                    //留言版訊息
                    val userName = json.optString("userName")
                    val msg = json.optString("message")
                    val imageUrl = json.optString("imageUrl")
                    retrunResult = MessageBoardMessage().apply {
                        this.userPostContent = userName
                        this.userName = userName
                        this.content = msg
                        this.imageUrl = imageUrl
                    }
                }
                "commonNotifyMessage" -> {
                    retrunResult = RoomSystemMessage().apply {
                        this.type = type
                        this.message = json.optString("message")
                    }
                }
                "noticeEvent" -> {
                    //群公告
                    val notice = json.optString("notice")
                    retrunResult = NoticeMessage(notice)
                }
                "inviteUserOpenMic" -> {
                    //房管點人上麥消息
                    if (json.optString("userId") != UserManager.get().userInfo?.id) return null
                    retrunResult = InviteUserOpenMicMsg().apply {
                        this.type = type
                        this.message = json.optString("message")
                        this.userId = json.optString("userId")
                    }
                }
                "enterAudioChatRoom" -> {
                    //其他用戶進入房間時,通知房主去點人上麥.
                    ChatRoomDriver.instance
                        ?.acquire(ConversationBean::class.java)?.creatorId.let { creatorId ->
                            if (creatorId == UserManager.get().userInfo?.id &&
                                json.optString("userId") != UserManager.get().userInfo?.id) {
                                retrunResult = OthersEnterAudioChatRoomMsg().apply {
                                    this.type = type
                                    this.message = json.optString("message")
                                    this.userId = json.optString("userId")
                                }
                            } else return null
                        }

                }
                "MusicEvent" -> {
                    // With the music room disabled, this type yields null. A "hug" scene from
                    // another user becomes a `HugMessage`; everything else becomes a system line.
                    if (ChatRoomConfig.musicRoomEnabled) {
                        if (json.optString("scene")=="hug" && customizeMessage.userId != UserManager.get().userInfo?.id) {
                            retrunResult = HugMessage(customizeMessage.content,false)
                        }else
                            retrunResult = RoomSystemMessage().apply {
                                this.type = type
                                this.message = customizeMessage.content
                            }
                    }
                }
                "robotEvent" -> retrunResult = RobotMessage(RobotMessage.TYPE_RESPONSE, json.optString("content"))

                else -> {
                    // Any unrecognised type, including an empty one from a missing "type" key,
                    // becomes an `UpgradeMessage` that carries the type, instead of being dropped.
                    retrunResult = UpgradeMessage("当前版本不支持该功能，请前往应用市场更新版本。", type)
                }
            }
        }
        return retrunResult
    }

    /**
     * Null SDK text becomes "", so the model's content is never null.
     */
    private fun parseTextMessage(rTextMessage: TextMessage, textMessage: com.brivarel.project.common.im.message.TextMessage) {
        textMessage.content = rTextMessage.content ?: ""
    }

    /**
     * Keeps both the formatted duration string and the raw duration number, along with the URI and
     * base64 audio data.
     */
    private fun parseAudioMessage(voiceMessage: VoiceMessage, audioMessage: AudioMessage) {
        audioMessage.duration = getVoiceDuration(voiceMessage)
        audioMessage.uri = voiceMessage.uri
        audioMessage.base64 = voiceMessage.base64
        audioMessage.dur = voiceMessage.duration
    }

    /**
     * Appends a double-quote mark to the seconds count; 12 becomes 12".
     */
    private fun getVoiceDuration(message: VoiceMessage): String {
        val duration = message.duration
        return "$duration\""
    }

    /**
     * The sender's own messages use the logged-in user's name. Otherwise the name comes from the
     * content's `userInfo`, then from a `CustomizeMessage`'s `userName`, and finally falls back to
     * "".
     */
    private fun getName(message: Message): String {
        var name = ""
        val senderUserId = message.senderUserId
        if (TextUtils.equals(senderUserId, UserManager.get().userInfo?.id)) {
            name = UserManager.get().userInfo?.name ?: ""
        } else {
            if (message.content.userInfo != null) {
                name = message.content?.userInfo?.name ?: ""
            } else if (message.content is CustomizeMessage) {
                name = (message.content as CustomizeMessage).userName ?: ""
            }
        }
        return name
    }

    /**
     * Only two command names are acted on, each by asking the room driver to refresh resident
     * data. Other names, and a null message, do nothing.
     */
    private fun parseCommandMsg(message: CommandMessage?) {
        when (message?.name) {
            "RoomVipUserChange" -> ChatRoomDriver.instance?.dispatchMessage(BoardMessage.MSG_REFRESH_RESIDENT_LIST)
            "RoomVipSettingChange" -> ChatRoomDriver.instance?.dispatchMessage(BoardMessage.MSG_REFRESH_RESIDENT_PRIVILEGES)
        }
    }
}
