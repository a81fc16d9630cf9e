package com.brivarel.project.common.im.rongcloud

import android.text.TextUtils
import com.brivarel.project.common.im.IMManager
import com.brivarel.project.common.im.message.IMMessageWrapper
import com.brivarel.project.common.network.bean.group.Group
import com.brivarel.project.common.user.UserManager
import io.rong.imlib.model.Conversation

/**
 * Counts as unread what others send in private chats and in the groups the user belongs to;
 * chat room messages and the user's own messages never count.
 */
class RCloudUnreadMessageChecker(private val groupList: List<Group>) : IMManager.UnreadMessageChecker {

    override fun isUnreadMessage(imMessageWrapper: IMMessageWrapper): Boolean {
        val message = imMessageWrapper.message ?: return false
        if (TextUtils.equals(message.senderUserId, UserManager.get().getUserInfo()?.id)) {
            return false
        }
        return when (message.conversationType) {
            Conversation.ConversationType.PRIVATE -> true
            Conversation.ConversationType.GROUP -> groupList.any { TextUtils.equals(it.id, message.targetId) }
            else -> false
        }
    }

    override fun getGroupList(): List<Group> = groupList
}
