/*
 * Builds the messages for conversation events. Each event gets either a local IMMessage object or
 * a JSONObject payload whose "type" key names the event. Every method reads the current user from
 * UserManager.get().userInfo at call time, so these calls reflect whoever is signed in at that
 * moment. Most payloads carry a "textContent" or "message" string that already holds the finished
 * display text. Several builders also embed related beans (ConversationBean, MomentBean, LeaveMsg)
 * as JSON strings made by JsonUtils.toJson. The object holds no state, so the methods can be
 * called in any order.
 */
package com.brivarel.project.conversation.helper

import android.text.TextUtils
import com.brivarel.project.bean.InviteGroup
import com.brivarel.project.bean.MomentBean
import com.brivarel.project.common.im.message.ConversationMessage
import com.brivarel.project.common.im.message.IMMessage
import com.brivarel.project.common.im.message.InvitationMessage
import com.brivarel.project.common.im.message.RoomSystemMessage
import com.brivarel.project.common.im.message.SpaceLikeMessage
import com.brivarel.project.common.im.parser.MessageUtils
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.comment.LeaveMsg
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.JsonUtils
import com.brivarel.project.common.utils.MediaUtils
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * In string templates a null userInfo or name prints as the text "null". Only
 * obtainReplyHubMessage falls back to an empty string instead.
 */
object ConversationHelper {
    /**
     * Builds the poke-back and poke notices as RoomSystemMessage objects rather than JSON.
     * MessageUtils.defineMsgType runs last, after the text is set, on the ConversationMessage view
     * of the object.
     */
    fun obtainMyPokeBackMessage(pokedUserName: String): IMMessage {
        val message = RoomSystemMessage()
        val content = "回戳了$pokedUserName"
        message.message = content
        MessageUtils.defineMsgType(message as ConversationMessage)
        return message
    }

    fun obtainMyPokeMessage(pokedUserName: String): IMMessage {
        val message = RoomSystemMessage()
        val content = "戳了$pokedUserName"
        message.message = content
        MessageUtils.defineMsgType(message as ConversationMessage)
        return message
    }

    /**
     * The text names only the first invitee (toFirstuserInfo) plus the group. The full list of
     * invitees goes into userIds.
     */
    fun obtainInviteMessage(inviteGroup: InviteGroup): IMMessage {
        val message = InvitationMessage()
        val content =
            "已邀请" + inviteGroup.toFirstuserInfo.name + "等加入" + inviteGroup.group.name
        message.message = content
        // The ids are copied into a JSONArray and then parsed back by Gson as List<String>. For
        // example, ids 12 and 34 become the JSON text of a two-element array and come back as a
        // list of two strings.
        val array = JSONArray()
        inviteGroup.userIds.forEach {
            array.put(it)
        }
        message.userName = UserManager.get().userInfo?.name
        message.senderUserId = UserManager.get().userInfo?.id
        message.groupId = inviteGroup.group.id
        message.groupName = inviteGroup.group.name
        message.firstUserName = inviteGroup.toFirstuserInfo.name
        message.userIds = JsonUtils.gson.fromJson(array.toString(),
            object : TypeToken<List<String>>() {}.type)
        // defineMsgType runs after every field is filled, so it sees the finished message.
        MessageUtils.defineMsgType(message as ConversationMessage)
        return message
    }

    /**
     * Builds the JSON directly instead of through obtainJson, but the result has the same "type"
     * layout.
     */
    fun obtainLeaveRoomMessage(): JSONObject {
        val json = JSONObject()

        try {
            json.put("type", "LeaveRoomEvent")
            json.put("userId", UserManager.get().userInfo?.id)
            val textContent = "${UserManager.get().userInfo?.name}离开时空"
            json.put("textContent", textContent)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return json
    }

    /**
     * obtainJson sets "type" first. The group name and the sentence naming the current user as
     * renamer are added after it.
     */
    fun obtainRenameGroupMessage(name: String): JSONObject {
        val content = "${UserManager.get().userInfo?.name}将组队名称修改为${name}"
        val json = obtainJson("RenameGroupEvent")
        try {
            json.put("groupName", name)
            json.put("textContent", content)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json
    }

    fun obtainEnterRoomMessage(): JSONObject {
        val content = "${UserManager.get().userInfo?.name}进入时空"
        val json = JSONObject()

        try {
            json.put("type", "EnterRoomEvent")
            json.put("userId", UserManager.get().userInfo?.id)
            json.put("textContent", content)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return json
    }

    /**
     * Every argument is optional. A null argument leaves its key out, but "type" and the fixed
     * "textContent" are always present.
     */
    fun obtainLikeLeaveMessage(
        spaceName: String?,
        message: String?,
        imageUrl: String?,
        leaveMsg: LeaveMsg?,
        conversationBean: ConversationBean?,
        momentBean: MomentBean? = null
    ): JSONObject {
        val json = JSONObject()
        json.put("type", "liekcomment")
        spaceName?.let {
            json.put("roomName", it)
        }
        message?.let {
            json.put("message", it)
        }
        imageUrl?.let {
            json.put("imageUrl", it)
        }
        // The leave message, the space and the moment are stored as JSON strings, not nested
        // objects, so readers must parse these values a second time.
        leaveMsg?.let {
            json.put("roomMessage", JsonUtils.toJson(it))
        }
        conversationBean?.let {
            json.put("space", JsonUtils.toJson(it))
        }
        momentBean?.let {
            json.put("momontModel", JsonUtils.toJson(it))
        }
        json.put("textContent", "喜欢了你的评论")
        return json
    }

    /**
     * Unlike the other builders, "textContent" here holds the space name as given, not a composed
     * sentence.
     */
    fun obtainLikeSpaceMessage(
        spaceName: String,
        conversationBean: ConversationBean?
    ): JSONObject {
        val json = JSONObject()
        json.put("type", "clap")
        json.put("textContent", spaceName)
        conversationBean?.let {
            json.put("space", JsonUtils.toJson(it))
        }
        return json
    }

    /**
     * Answers a received SpaceLikeMessage. It copies that message's text, id, sender name and
     * sender id under "clap…" keys so the reply points back to the original like.
     */
    fun obtainClapped(spaceLikeMessage: SpaceLikeMessage): JSONObject {
        val json = JSONObject()
        json.put("type", "clapBack")
        json.put("clapUserMessage", spaceLikeMessage.message)
        json.put("clapMessageId", spaceLikeMessage.messageId)
        json.put("textContent", " 回应了你的喜欢")
        json.put("clapUserName", spaceLikeMessage.userName)
        json.put("clapUserId", spaceLikeMessage.senderUserId)
        spaceLikeMessage.conversationBean?.let {
            json.put("space", JsonUtils.toJson(it))
        }
        return json
    }

    /**
     * Builds the payload from a Gson-serialized InvitationReceivedEvent, so its keys match that
     * class's field names. Both the group id and each user id are converted to Long. A value that
     * toLong cannot parse throws NumberFormatException out of this method.
     */
    fun obtainSendInviteGroupMessage(inviteGroup: InviteGroup): JSONObject {
        val textContent =
            inviteGroup.fromUserInfo.name + "邀请你加入「" + inviteGroup.group.name + "」，点击查看详情。"
        val invitationReceivedEvent = InvitationReceivedEvent()
        invitationReceivedEvent.type = "InvitationReceivedEvent"
        invitationReceivedEvent.groupId = inviteGroup.group.id.toLong()
        invitationReceivedEvent.groupName = inviteGroup.group.name
        invitationReceivedEvent.userIds = ArrayList<Long>()
        inviteGroup.userIds.forEach {
            // userIds is non-null at this point because it was assigned on the line before.
            invitationReceivedEvent.userIds!!.add(it.toLong())
        }
        val json = JsonUtils.toJson(invitationReceivedEvent)

        // Parsing the Gson text back into a JSONObject lets "textContent" be added beside the
        // serialized fields.
        val jsonObject = JSONObject(json)
        jsonObject.put("textContent", textContent)
        return jsonObject
    }

    /**
     * pokedUserId is stored as a number. A non-numeric id throws NumberFormatException out of this
     * method, because only JSONException is caught.
     */
    fun obtainSendPokeBackMessage(pokedUserId: String): JSONObject {
        val content = "(/≧▽≦)/" + UserManager.get().userInfo?.name + "回戳了你"
        val json = obtainJson("PokeBackEvent")

        try {
            json.put("pokedUserId", pokedUserId.toLong())
            json.put("textContent", content)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return json
    }

    /**
     * Builds the same layout as obtainSendPokeBackMessage but with type "PokedEvent" and different
     * text. The same NumberFormatException case applies to a non-numeric id.
     */
    fun obtainSendPokeMessage(pokedUserId: String): JSONObject {
        val content = "(/≧▽≦)/" + UserManager.get().userInfo?.name + "戳了你一下"
        val json = obtainJson("PokedEvent")
        try {
            json.put("pokedUserId", pokedUserId.toLong())
            json.put("textContent", content)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return json
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so an empty content or imageUrl leaves
     * out its key completely. A board message may therefore carry only "type" and "userName".
     */
    fun obtainMessageBoardMessage(content: String?,imageUrl: String?): JSONObject {
        val json = JSONObject()

        try {
            json.put("type", "MessageBoardEvent")
            json.put("userName", UserManager.get().userInfo?.name)
            if(!TextUtils.isEmpty(content))
                json.put("message", content)
            if(!TextUtils.isEmpty(imageUrl))
                json.put("imageUrl",imageUrl)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return json
    }

    /**
     * The text states the loop count, and for some counts a "scene" of "hug" is added.
     */
    fun obtainMusicCircleMessage(count: Int): JSONObject {
        val content = "${UserManager.get().userInfo?.name}单曲循环了${count}遍"
        val json = obtainJson("MusicEvent")
        json.put("textContent", content)
        // Only positive even counts add the scene. For example, 4 adds it, while 3 or 0 do not.
        if (count > 0 && count % 2 == 0) {
            json.put("scene", "hug")
        }
        return json
    }

    /**
     * userName and userId describe the receiving user. The sender's name appears only inside the
     * composed "message" text.
     */
    fun obtainHugMessage(userName: String,userId: String): JSONObject {
        val content = "${UserManager.get().userInfo?.name}给了你一个抱抱"
        val json = obtainJson("hug")
        json.put("message", content)
        json.put("userId", userId)
        json.put("userName", userName)
        return json
    }

    /**
     * Builds the reply to a hug with the same keys as obtainHugMessage, but type "replyHug".
     */
    fun obtainReplyHubMessage(userName: String, userId: String): JSONObject {
        // The elvis fallback keeps a missing name from printing as "null" in this text.
        val content = "${UserManager.get().userInfo?.name?:""}回抱了你"
        val json = obtainJson("replyHug")
        json.put("message", content)
        json.put("userId", userId)
        json.put("userName", userName)
        return json
    }

    /**
     * The group id and name come from the ConversationBean, and the kicked user's id and name
     * appear both as separate keys and in the text.
     */
    fun obtainKickMemberMessage(
        conversationBean: ConversationBean,
        kickedUserId: String,
        kickedUserName: String
    ): JSONObject {
        val content = "管理员已将成员 $kickedUserName 踢出组队"
        val json = obtainJson("KickGroupEvent")

        try {
            json.put("textContent", content)
            json.put("kickedUserId", kickedUserId)
            json.put("kickedUserName", kickedUserName)
            json.put("groupId", conversationBean.id)
            json.put("groupName", conversationBean.name)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json
    }

    /**
     * The join and quit notices differ only in their type and in the verb after the current user's
     * name.
     */
    fun obtainJoinGroupMessage(): JSONObject {
        val content = "${UserManager.get().userInfo?.name}加入了组队"
        val json = obtainJson("GroupJoinedEvent")
        json.put("textContent", content)
        return json
    }

    fun obtainQuiteGroupMessage(): JSONObject {
        val content = "${UserManager.get().userInfo?.name}退出了组队"
        val json = obtainJson("GroupQuitedEvent")
        json.put("textContent", content)
        return json
    }

    /**
     * Copies the width, height and duration from the given VideoExtra next to the video URL. Units
     * are whatever VideoExtra holds.
     */
    fun obtainVideoMessage(url: String, videoExtra: MediaUtils.VideoExtra): JSONObject {
        val json = obtainJson("video")
        json.put("w", videoExtra.w)
        json.put("h", videoExtra.h)
        json.put("duration", videoExtra.duration)
        json.put("url", url)
        return json
    }

    /**
     * The robot and notice builders each add a single field to the base that obtainJson creates.
     */
    fun obtainRobotMessage(content: String): JSONObject {
        val json = obtainJson("robotEvent")
        json.put("content", content)
        return json
    }

    fun obtainAnnounceMessage(introduce: String): JSONObject {
        val json = obtainJson("noticeEvent")
        json.put("notice", introduce)
        return json
    }

    /**
     * Shared base for most builders: a fresh JSONObject holding only "type". Callers add their own
     * keys afterwards.
     */
    private fun obtainJson(type: String): JSONObject {
        val json = JSONObject()
        try {
            json.put("type", type)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return json
    }

    /**
     * The moment and the room go in as JSON strings. The top-level message, imageUrl and roomName
     * fields are copied from the moment, so readers do not need to parse it.
     */
    fun obtainLikeMoment(momentBean: MomentBean?, conversationBean: ConversationBean?): JSONObject {
        val json = JSONObject()
        json.put("type", "likeMemont")
        momentBean?.let {
            json.put("momontModel", JsonUtils.toJson(it))
        }
        conversationBean?.let {
            json.put("room", JsonUtils.toJson(it))
        }
        // The current user is recorded as the one who liked the moment.
        json.put("likeUserId", UserManager.get().userInfo?.id)
        json.put("likeUserName", UserManager.get().userInfo?.name)
        json.put("message", momentBean?.content)
        // With no photos (a null or empty list) imageUrl is left out.
        json.put("imageUrl", momentBean?.photos?.firstOrNull())
        json.put("roomName", momentBean?.roomName)
        return json
    }

    /**
     * Uses the same moment and room layout as obtainLikeMoment, but with type "momentClapBack" and
     * fixed message text. No image or room name is copied.
     */
    fun obtainRelayLikeMoment(
        momentBean: MomentBean?,
        conversationBean: ConversationBean?
    ): JSONObject {
        val json = JSONObject()
        json.put("type", "momentClapBack")
        momentBean?.let {
            json.put("momontModel", JsonUtils.toJson(it))
        }
        conversationBean?.let {
            json.put("room", JsonUtils.toJson(it))
        }
        json.put("likeUserId", UserManager.get().userInfo?.id)
        json.put("likeUserName", UserManager.get().userInfo?.name)
        json.put("message", "喜欢你的瞬间")
        return json
    }

    /**
     * Matches obtainRelayLikeMoment except for the type. It also names the current user under
     * "clapUserId"/"clapUserName" rather than "likeUser…" keys.
     */
    fun obtainReplyLikeMomentDiscuss(
        momentBean: MomentBean?,
        conversationBean: ConversationBean?
    ): JSONObject {
        val json = JSONObject()
        json.put("type", "commentClapBack")
        momentBean?.let {
            json.put("momontModel", JsonUtils.toJson(it))
        }
        conversationBean?.let {
            json.put("room", JsonUtils.toJson(it))
        }
        json.put("clapUserId", UserManager.get().userInfo?.id)
        json.put("clapUserName", UserManager.get().userInfo?.name)
        json.put("message", "回应了你的喜欢")
        return json
    }

    /**
     * The current user goes under "discuss…" keys, and the caller's comment text is stored as
     * "message" with no checks.
     */
    fun obtainMomentDiscuss(
        momentBean: MomentBean?,
        conversationBean: ConversationBean?,
        content: String
    ): JSONObject {
        val json = JSONObject()
        json.put("type", "commentMemont")
        momentBean?.let {
            json.put("momontModel", JsonUtils.toJson(it))
        }
        conversationBean?.let {
            json.put("room", JsonUtils.toJson(it))
        }
        json.put("discussUserId", UserManager.get().userInfo?.id)
        json.put("discussUserName", UserManager.get().userInfo?.name)
        json.put("message", content)
        return json
    }

    /**
     * Both channel notices share the type "commonNotifyMessage" and differ only in their message
     * text.
     */
    fun obtainJoinChannelMsg(name: String): JSONObject {
        val json = JSONObject()
        json.put("type", "commonNotifyMessage")
        json.put("message", "${name}已上麦")
        return json
    }

    fun obtainLeaveChannelMsg(name: String): JSONObject {
        val json = JSONObject()
        json.put("type", "commonNotifyMessage")
        json.put("message", "${name}已下麦")
        return json
    }

    /**
     * Has no user fields, only a fixed type and message.
     */
    fun obtainSpaceUpgradeMsg(): JSONObject {
        val json = JSONObject()
        json.put("type", "upgradeRoomComplete")
        json.put("message", "时空已升级为语音聊天室")
        return json
    }

    /**
     * Carries the same "entered" text as obtainEnterRoomMessage, but under "message" rather than
     * "textContent" and with a different type.
     */
    fun obtainEnterAudioChatRoomMsg(): JSONObject {
        val json = JSONObject()
        json.put("type", "enterAudioChatRoom")
        json.put("message", "${UserManager.get().userInfo?.name}进入时空")
        json.put("userId",UserManager.get().userInfo?.id)
        return json
    }

    /**
     * A null spaceOwnerName is printed as "null" in the text. targetId names the user the
     * invitation is for.
     */
    fun obtainInviteJoinChannel(spaceOwnerName: String?, targetId: String): JSONObject {
        val json = JSONObject()
        json.put("type", "inviteUserOpenMic")
        json.put("message", "$spaceOwnerName 邀请你上麦")
        json.put("userId", targetId)
        return json
    }

    /**
     * Gson serializes this class in obtainSendInviteGroupMessage, so renaming a field changes the
     * matching key in the payload.
     */
    class InvitationReceivedEvent {
        var groupId: Long? = null//邀请绿洲id
        var type: String? = null
        var groupName: String? = null//邀请绿洲名称
        var userIds: MutableList<Long>? = null//受邀用户ids
    }

}
