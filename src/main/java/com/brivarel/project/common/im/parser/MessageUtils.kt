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
     * Sets msgType in place from the concrete class and, for several types, from isMe(). Branch
     * order matters: a subclass must be matched before any parent type listed earlier.
     */
    fun defineMsgType(message: ConversationMessage) {
        when (message) {
            is IntroductionMessage -> {
                message.msgType = 0
            }
            is InviteFriendMessage -> {
                message.msgType = 26 //好友申请
            }
            is ChatLonelyMessage -> {
                message.msgType = 14 //孤独信息
            }
            is RoomSystemMessage -> {
                message.msgType = 10 //房间提示
            }
            is TextMessage -> {
                // Own messages take the lower code of each pair (1/2, 3/4, 5/6, 24/25, 22/23);
                // SpaceLikeMessage and MomentDiscussMessage reverse this (18/12, 34/33).
                if (message.isMe()) {
                    message.msgType = 1
                } else {
                    message.msgType = 2
                }
            }
            is ImageMessage -> {
                if (message.isMe()) {
                    message.msgType = 3
                } else {
                    message.msgType = 4
                }
            }
            is AudioMessage -> {
                if (message.isMe()) {
                    message.msgType = 5
                } else {
                    message.msgType = 6
                }
            }
            is AudioCallTerminateMessage -> {
                if (message.isMe()) {
                    message.msgType = 24
                } else {
                    message.msgType = 25
                }
            }
            is InvitationMessage -> {
                message.msgType = 7
            }
            is InvitedMessage -> {
                message.msgType = 8
            }
            is PokeMessage -> {
                message.msgType = 9
            }
            is MessageBoardMessage -> {
                message.msgType = 11
            }
            is SpaceLikeMessage -> {
                if (message.isMe()) {
                    message.msgType = 18
                } else {
                    message.msgType = 12
                }
            }
            is ClapMessage -> {
                message.msgType = 17
            }
            is HugMessage -> {
                message.msgType = 16
            }
            is ClapBackMessage -> {
                message.msgType = 15
            }
            is LikeLeaveMessage -> {
                // With likeUserId set, a like by the current user keeps whatever msgType it
                // already had; any other liker gets 21.
                if (message.likeUserId != null) {
                    // 自己点的赞不改类型
                    if (message.likeUserId != UserManager.get().userInfo?.id) {
                        message.msgType = 21
                    }
                } else {
                    // Without likeUserId, the type is based on the sender: 19 for own messages, 20
                    // for others.
                    if (message.isMe()) {
                        message.msgType = 19
                    } else {
                        message.msgType = 20
                    }
                }
            }
            is VideoMessage -> {
                if (message.isMe()) {
                    message.msgType = 22
                } else {
                    message.msgType = 23
                }
            }
            is RobotMessage -> {
                message.msgType = 27 //机器人
            }
            is NoticeMessage -> {
                message.msgType = 28
            }
            is HotCommentsMessage -> {
                message.msgType = 29
            }
            is LikeMomentMessage -> {
                // Clap likes always get 30, even when sent by the current user; only the current
                // user's non-clap likes get 31.
                if (!message.isMe() || message.isClap) {
                    message.msgType = 30
                } else {
                    message.msgType = 31
                }
            }
            is LikeMomentClapMessage -> {
                message.msgType = 32 //点赞/拍一拍
            }
            is MomentDiscussMessage -> {
                if (message.isMe()) {
                    message.msgType = 34 //台词/评论
                } else {
                    message.msgType = 33 //台词/评论
                }
            }
            is UpgradeRoomMessage -> {
                message.msgType = 35 //房间升级消息
            }
            is InviteUserOpenMicMsg -> {
                message.msgType = 36 //房间邀请开麦
            }
            is OthersEnterAudioChatRoomMsg -> {
                message.msgType = 37 //查看别人进入房间开麦
            }
            else -> {
                // Fallback code for any ConversationMessage subclass not listed above.
                message.msgType = 999
            }
        }
    }


}
