/*
 * Extension helpers that read chat room state from a Container or ChatRoomDriver through typed
 * acquire<T>() lookups (conversation, residents, privileges, online users, window state), combined
 * with the logged-in user from UserManager. Most receivers are nullable, and a missing receiver or
 * missing object falls back to false, 0, null or an empty string instead of throwing. Resident
 * checks combine room ownership with the resident list. The privilege checks read from
 * ChatRoomDriver.instance rather than from their receiver.
 */
package com.brivarel.audioChatroom.extension

import com.brivarel.audioChatroom.bean.resident.ResidentPrivileges
import com.brivarel.audioChatroom.bean.resident.RoomResidentModel
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.audioChatroom.model.BackFromSmallWindow
import com.brivarel.audioChatroom.model.OnlineUsers
import com.brivarel.audioChatroom.model.RobotConversation
import com.brivarel.audioChatroom.model.SmallWindow
import com.brivarel.audioChatroom.pattern.Container
import com.brivarel.project.common.im.IMTarget
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.model.Constant

/**
 * 公屏拿取IM会话对象
 */
fun Container.getIMTarget(): IMTarget? {
    // Null when no ConversationBean is held; a null name becomes an empty string.
    return acquire<ConversationBean>()?.run {
        IMTarget(id, name ?: "", conversationType)
    }
}

/**
 * 是否为机器人会话
 */
fun Container?.isRobotConversation() = this?.acquire<RobotConversation>()?.open ?: false

/**
 * 公屏拿取聊天室id
 */
fun Container?.roomId(): String? {
    return this?.acquire<ConversationBean>()?.id
}

/**
 * 公屏拿取 聊天室name
 */
fun Container?.roomName(): String? {
    return this?.acquire<ConversationBean>()?.name
}

/**
 * 公屏拿取 聊天室对象type
 */
fun Container?.roomType(): Int {
    // Falls back to 0 when the receiver or the bean is missing.
    return this?.acquire<ConversationBean>()?.type ?: 0
}

/**
 * 当前是否为语音通道
 */
fun Container?.isAudioCall() = this?.roomType() == Constant.TYPE_CALL

/**
 * 是否设置为语音房间
 */
fun Container?.isAudiChatRoom() = this?.acquire<ConversationBean>()?.isAudioChatRoom ?: false

/**
 * 获取当前用户名
 */
fun ChatRoomDriver?.myName(): String {
    // The receiver is not used; the name comes from the global UserManager, so a null driver still
    // works.
    val userInfo = UserManager.get().userInfo
    return userInfo?.name ?: ""
}

/**
 * 获取当前用户uid
 */
fun ChatRoomDriver.myUid(): String {
    val userInfo = UserManager.get().userInfo
    return userInfo?.id ?: ""
}

/**
 * 当前房间是否属于用户所有
 */
fun ChatRoomDriver.isMyRoom(): Boolean {
    // With no bean and no logged-in user both sides are null, so this comparison yields true.
    return acquire<ConversationBean>()?.creatorId == UserManager.get().userInfo?.id
}

fun ChatRoomDriver?.roomId(): String? {
    return this?.acquire<ConversationBean>()?.id
}

/**
 * 当前是否处于小窗口
 */
fun ChatRoomDriver?.isSmallWindow(): Boolean {
    return this?.acquire<SmallWindow>()?.isSmallWindow ?: false
}
/**
 * 当前房间是否为语音房间
 */
fun ChatRoomDriver?.isAudiChatRoom() = this?.acquire<ConversationBean>()?.isAudioChatRoom ?: false

/**
 * 当前是否为从小窗口回来
 */
fun Container?.backFromSmallWindow() = this?.acquire<BackFromSmallWindow>() != null

/**
 * 房主是否在线
 */
fun ChatRoomDriver?.isSpaceOwnerOnline(): Boolean {
    val onlineUsers = this?.acquire<OnlineUsers>()
    val bean = this?.acquire<ConversationBean>()
    // Without a bean this compares against a null creatorId, so it matches any online user whose
    // id is null.
    val user = onlineUsers?.userList?.find {
        it.id == bean?.creatorId
    }
    return user != null
}

/**
 * 封装聊天室 IM会话对象
 */
fun ChatRoomDriver.getIMTarget(): IMTarget? {
    return acquire<ConversationBean>()?.run {
        IMTarget(id, name ?: "", conversationType)
    }
}

/**
 * 获取是否为房管
 */
fun ChatRoomDriver.isResident(targetUid: String? = UserManager.get().userInfo?.id): Boolean {
    // The owner counts as a resident of their own room even when absent from the list; targetUid
    // defaults to the current user's id.
    if (UserManager.get().userInfo?.id == targetUid && isMyRoom()) {
        return true
    }
    val residentModel = acquire<RoomResidentModel>()
    return residentModel?.residentList?.find {
        it.userId == targetUid
    } != null
}

/**
 * 找到管理员在数据中的下标（下标 + 1，未找到为 -1）
 */
fun ChatRoomDriver.getResidentIndex(targetUid: String?): Int {
    // Stays -1 when the model or list is missing or nothing matches.
    var index = -1
    acquire<RoomResidentModel>()?.residentList?.forEachIndexed { i, residentUserModel ->
        if (residentUserModel.userId == targetUid) {
            // One-based result: a match at i = 2 gives 3.
            index = i + 1
            // This only ends the current lambda call, so iteration continues and the last match
            // wins: matches at i = 0 and i = 3 give 4.
            return@forEachIndexed
        }
    }
    return index
}

/**
 * 当前个人是否有踢人权限
 */
fun ChatRoomDriver.hasKickOutUserPrivilege(): Boolean {
    // False when ChatRoomDriver.instance or its ResidentPrivileges is missing.
    return ChatRoomDriver.instance?.acquire<ResidentPrivileges>()?.run {
        kickOutUser
    } ?: false
}

/**
 * 当前个人是否有禁言权限
 */
fun ChatRoomDriver.hasBlockUserPrivilege(): Boolean {
    return ChatRoomDriver.instance?.acquire<ResidentPrivileges>()?.run {
        blockUser
    } ?: false
}

/**
 * 当前个人是否有权限删除评论
 */
fun ChatRoomDriver.hasDeleteCommentPrivilege(): Boolean {
    return ChatRoomDriver.instance?.acquire<ResidentPrivileges>()?.run {
        deleteComment
    } ?: false
}

/**
 * 房管可以删除评论
 */
fun ChatRoomDriver.residentCanDeleteComment(myUid: String?, targetUid: String?): Boolean {
    // All three must hold. For example, a listed resident's comment is never deletable here, even
    // by the owner.
    return hasDeleteCommentPrivilege() && isResident(myUid) && !isResident(targetUid)
}

/**
 * 获取房管数量
 */
fun ChatRoomDriver?.getResidentCount(): Int {
    // Counts only listed residents; the owner is included only if listed.
    return this?.acquire<RoomResidentModel>()?.residentList?.size ?: 0
}
