/*
 * Sets a message's msgType code from its runtime class and, for some classes, also from whether
 * isMe() marks it as the current user's own message. The single method changes the message it is
 * given in place and keeps no state of its own. It reads UserManager only in the LikeLeaveMessage
 * case, to compare the like's user id with the current user's id.
 */
package com.brivarel.project.common.im.parser

import com.brivarel.project.common.im.message.AudioCallTerminateMessage
import com.brivarel.project.common.im.message.AudioMessage
import com.brivarel.project.common.im.message.ChatLonelyMessage
import com.brivarel.project.common.im.message.ClapBackMessage
import com.brivarel.project.common.im.message.ClapMessage
import com.brivarel.project.common.im.message.ConversationMessage
import com.brivarel.project.common.im.message.HotCommentsMessage
import com.brivarel.project.common.im.message.HugMessage
import com.brivarel.project.common.im.message.ImageMessage
import com.brivarel.project.common.im.message.IntroductionMessage
import com.brivarel.project.common.im.message.InvitationMessage
import com.brivarel.project.common.im.message.InviteFriendMessage
import com.brivarel.project.common.im.message.InviteUserOpenMicMsg
import com.brivarel.project.common.im.message.InvitedMessage
import com.brivarel.project.common.im.message.LikeLeaveMessage
import com.brivarel.project.common.im.message.LikeMomentClapMessage
import com.brivarel.project.common.im.message.LikeMomentMessage
import com.brivarel.project.common.im.message.MessageBoardMessage
import com.brivarel.project.common.im.message.MessageType
import com.brivarel.project.common.im.message.MomentDiscussMessage
import com.brivarel.project.common.im.message.NoticeMessage
import com.brivarel.project.common.im.message.OthersEnterAudioChatRoomMsg
import com.brivarel.project.common.im.message.PokeMessage
import com.brivarel.project.common.im.message.RobotMessage
import com.brivarel.project.common.im.message.RoomSystemMessage
import com.brivarel.project.common.im.message.SpaceLikeMessage
import com.brivarel.project.common.im.message.TextMessage
import com.brivarel.project.common.im.message.UpgradeRoomMessage
import com.brivarel.project.common.im.message.VideoMessage
import com.brivarel.project.common.user.UserManager

object MessageUtils {
    /**
     * Returns nothing, so callers read msgType after the call. Kotlin checks the is-branches top
     * to bottom and takes the first match, so if one listed class extends another, moving a branch
     * changes which code that message gets.
     */
    fun defineMsgType(message: ConversationMessage) {
        when (message) {
            is IntroductionMessage -> {
                message.msgType = MessageType.SPACE_INTRODUCE
            }
            is InviteFriendMessage -> {
                message.msgType = MessageType.INVITE_FRIEND //好友申请
            }
            is ChatLonelyMessage -> {
                message.msgType = MessageType.SPACE_LONELY //孤独信息
            }
            is RoomSystemMessage -> {
                message.msgType = MessageType.SPACE_SYSTEM //房间提示
            }
            is TextMessage -> {
                // Own messages get the MY_ code and everyone else's get the OTHER_ code; the
                // image, voice, call-terminate and video branches follow the same split.
                if (message.isMe()) {
                    message.msgType = MessageType.MY_TEXT
                } else {
                    message.msgType = MessageType.OTHER_TEXT
                }
            }
            is ImageMessage -> {
                if (message.isMe()) {
                    message.msgType = MessageType.MY_IMAGE
                } else {
                    message.msgType = MessageType.OTHER_IMAGE
                }
            }
            is AudioMessage -> {
                if (message.isMe()) {
                    message.msgType = MessageType.MY_VOICE
                } else {
                    message.msgType = MessageType.OTHER_VOICE
                }
            }
            is AudioCallTerminateMessage -> {
                if (message.isMe()) {
                    message.msgType = MessageType.MY_CALL_TERMINATE
                } else {
                    message.msgType = MessageType.OTHER_CALL_TERMINATE
                }
            }
            is InvitationMessage -> {
                // Invitation and invited messages get fixed codes whoever sent them, unlike the
                // sender-dependent branches.
                message.msgType = MessageType.INVITE
            }
            is InvitedMessage -> {
                message.msgType = MessageType.INVITED
            }
            is PokeMessage -> {
                message.msgType = MessageType.POKE
            }
            is MessageBoardMessage -> {
                message.msgType = MessageType.SPACE_MESSAGE
            }
            is SpaceLikeMessage -> {
                // The own message maps to SPACE_LIKE and the other party's to SPACE_LIKED, the
                // same like and liked pairing used for leave-message likes below.
                if (message.isMe()) {
                    message.msgType = MessageType.SPACE_LIKE
                } else {
                    message.msgType = MessageType.SPACE_LIKED
                }
            }
            is ClapMessage -> {
                message.msgType = MessageType.CLAP
            }
            is HugMessage -> {
                message.msgType = MessageType.SPACE_HUG
            }
            is ClapBackMessage -> {
                message.msgType = MessageType.CLAP_BACK
            }
            is LikeLeaveMessage -> {
                // A non-null likeUserId takes precedence over isMe(): it is compared with the
                // current user's id, and isMe() is not consulted at all in that case. If userInfo
                // is null, the right side is null, which never equals a non-null likeUserId, so
                // the fake-liked code is set.
                if (message.likeUserId != null) {
                    // 自己点的赞不改类型
                    if (message.likeUserId != UserManager.get().userInfo?.id) {
                        message.msgType = MessageType.LEAVE_MESSAGE_FAKE_LIKED
                    }
                } else {
                    // With no likeUserId the code falls back to the sender check, so isMe() true
                    // gives LEAVE_MESSAGE_LIKE.
                    if (message.isMe()) {
                        message.msgType = MessageType.LEAVE_MESSAGE_LIKE
                    } else {
                        message.msgType = MessageType.LEAVE_MESSAGE_LIKED
                    }
                }
            }
            is VideoMessage -> {
                if (message.isMe()) {
                    message.msgType = MessageType.MY_VIDEO
                } else {
                    message.msgType = MessageType.OTHER_VIDEO
                }
            }
            is RobotMessage -> {
                message.msgType = MessageType.ROBOT_MESSAGE //机器人
            }
            is NoticeMessage -> {
                message.msgType = MessageType.NOTICE_MESSAGE
            }
            is HotCommentsMessage -> {
                message.msgType = MessageType.HOT_COMMENTS_MESSAGE
            }
            is LikeMomentMessage -> {
                // A clap overrides the sender check: isMe() true with isClap true still yields
                // MOMENT_MESSAGE_LIKED, and only isMe() true with isClap false yields
                // MOMENT_MESSAGE_LIKE.
                if (!message.isMe() || message.isClap) {
                    message.msgType = MessageType.MOMENT_MESSAGE_LIKED
                } else {
                    message.msgType = MessageType.MOMENT_MESSAGE_LIKE
                }
            }
            is LikeMomentClapMessage -> {
                message.msgType = MessageType.MOMENT_MESSAGE_LIKE_CLAP //点赞/拍一拍
            }
            is MomentDiscussMessage -> {
                if (message.isMe()) {
                    message.msgType = MessageType.MOMENT_DISCUSS //台词/评论
                } else {
                    message.msgType = MessageType.MOMENT_DISCUSSED //台词/评论
                }
            }
            is UpgradeRoomMessage -> {
                message.msgType = MessageType.ROOM_UPGRADE //房间升级消息
            }
            is InviteUserOpenMicMsg -> {
                message.msgType = MessageType.INVITE_USER_OPEN_MIC //房间邀请开麦
            }
            is OthersEnterAudioChatRoomMsg -> {
                message.msgType = MessageType.OTHERS_ENTER_AUDIO_CHAT_ROOM //查看别人进入房间开麦
            }
            else -> {
                // Any ConversationMessage not matched by a branch above gets the bare literal 999
                // instead of a MessageType constant, so a message class needs its own branch to
                // get a specific code.
                message.msgType = 999
            }
        }
    }


}
