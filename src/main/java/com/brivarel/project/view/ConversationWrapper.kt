package com.brivarel.project.view

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.im.IMTarget
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.EventBusManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.ux.dialog.AlertFragment
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage

/**
 * One private or group chat in the message list; the newest sorts first.
 */
class ConversationWrapper(val conversation: Conversation) : Comparable<ConversationWrapper> {

    fun getTitie(): String {
        val title = conversation.conversationTitle
        if (!title.isNullOrEmpty()) return title
        val name = if (conversation.conversationType == Conversation.ConversationType.GROUP) {
            UserManager.get().getGroupName(conversation.targetId)
        } else {
            UserManager.get().getUserName(conversation.targetId)
        }
        return name ?: ""
    }

    fun getContent(): String = when (val content = conversation.latestMessage) {
        is TextMessage -> content.content ?: ""
        is ImageMessage -> "[图片]"
        is VoiceMessage -> "[语音]"
        else -> ""
    }

    fun getTime(): String = if (conversation.sentTime > 0) TimeUtil.getFormatTime(conversation.sentTime) else ""

    fun getUnReadCount(): String = conversation.unreadMessageCount.toString()

    /**
     * Marks the chat read and opens it.
     */
    fun handleClick(activity: Activity) {
        val isGroup = conversation.conversationType == Conversation.ConversationType.GROUP
        IMManagerDelegate.get().clearUnreadStatus(IMTarget(conversation.targetId, getTitie(), if (isGroup) 1 else 2))
        conversation.unreadMessageCount = 0
        val conversationBean = ConversationBean().apply {
            id = conversation.targetId
            name = getTitie()
        }
        if (isGroup) {
            JumpUtil.startGroupConversation(activity, conversationBean, false)
        } else {
            JumpUtil.startPrivateConversation(activity, conversationBean)
        }
    }

    /**
     * Offers to delete the chat from the list; the list hears of it through DeleteMessage.
     */
    fun handleLongClick(activity: FragmentActivity) {
        AlertFragment.Builder(activity)
            .setTitle("删除会话")
            .setContent("删除后该会话将从消息列表中移除")
            .setConfirm("删除", object : AlertFragment.OnConfirmListener {
                override fun onConfirm(view: View) {
                    RongIMClient.getInstance().removeConversation(conversation.conversationType, conversation.targetId, null)
                    EventBusManager.sendEvent(DeleteMessage(this@ConversationWrapper))
                }
            })
            .setCancel("取消", null)
            .show()
    }

    override fun compareTo(other: ConversationWrapper): Int = other.conversation.sentTime.compareTo(conversation.sentTime)

    class DeleteMessage(@JvmField val conversationWrapper: ConversationWrapper)
}
