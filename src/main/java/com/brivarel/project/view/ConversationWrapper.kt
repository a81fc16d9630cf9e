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
import java.util.Objects

/**
 * One private or group chat in the message list, or, with no conversation, the notice row of the system
 * conversations (newest first); the notice row sorts first, then the newest.
 */
class ConversationWrapper(val conversation: Conversation?, val systemConversations: List<Conversation> = emptyList()) : Comparable<ConversationWrapper> {

    /** The conversations the row stands for. */
    val conversations: List<Conversation>
        get() = conversation?.let { listOf(it) } ?: systemConversations

    fun getTitie(): String {
        val conversation = conversation ?: return "通知"
        val title = conversation.conversationTitle
        if (!title.isNullOrEmpty()) return title
        val name = if (conversation.conversationType == Conversation.ConversationType.GROUP) {
            UserManager.get().getGroupName(conversation.targetId)
        } else {
            UserManager.get().getUserName(conversation.targetId)
        }
        // a first contact: the name its message carries
        val sender = conversation.latestMessage?.userInfo?.takeIf { it.userId == conversation.targetId }
        return name ?: sender?.name ?: ""
    }

    fun getContent(): String = when (val content = conversations.firstOrNull()?.latestMessage) {
        is TextMessage -> content.content ?: ""
        is ImageMessage -> "[图片]"
        is VoiceMessage -> "[语音]"
        else -> ""
    }

    private val sentTime: Long
        get() = conversations.firstOrNull()?.sentTime ?: 0

    fun getTime(): String = if (sentTime > 0) TimeUtil.getFormatTime(sentTime) else ""

    fun getUnReadCount(): String = conversations.sumOf { it.unreadMessageCount }.toString()

    /**
     * Marks the chat read and opens it; the notice row marks its system conversations read and opens the notices.
     */
    fun handleClick(activity: Activity) {
        val conversation = conversation ?: return run {
            systemConversations.forEach {
                RongIMClient.getInstance().clearMessagesUnreadStatus(it.conversationType, it.targetId, null)
                it.unreadMessageCount = 0
            }
            JumpUtil.startNoticeActivity(activity)
        }
        val isGroup = conversation.conversationType == Conversation.ConversationType.GROUP
        IMManagerDelegate.get().clearUnreadStatus(IMTarget(conversation.targetId, getTitie(), if (isGroup) IMTarget.TYPE_GROUP else IMTarget.TYPE_PRIVATE))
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
        val conversation = conversation ?: return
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

    override fun compareTo(other: ConversationWrapper): Int = compareValuesBy(other, this, { it.conversation == null }, { it.sentTime })

    /** Wrappers of the same conversation are equal, so a chat deleted in one list leaves the other lists too. */
    override fun equals(other: Any?): Boolean = other is ConversationWrapper
            && other.conversation?.conversationType == conversation?.conversationType && other.conversation?.targetId == conversation?.targetId

    override fun hashCode(): Int = Objects.hash(conversation?.conversationType, conversation?.targetId)

    class DeleteMessage(@JvmField val conversationWrapper: ConversationWrapper)
}
