/*
 * Row holder for a group's do-not-disturb switch backed by the RongIMClient SDK. On construction
 * it asks the SDK for the group's notification status and, on success, stores it and updates the
 * switch icon; until then, or if the request fails, the local state stays NOTIFY. Each tap flips
 * the local state, redraws the icon and sends the new status to the SDK.
 */
package com.brivarel.project.ux.viewholder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.R
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

//群聊免打扰开关
class PrivateModelViewHolder(itemView: View,id:String) : RecyclerView.ViewHolder(itemView) {
    private val groupId: String
    private var conversationStatus = Conversation.ConversationNotificationStatus.NOTIFY
    init {
        this.groupId=id
        getConversationNotificationStatus()
        //开关监听
        itemView.findViewById<ImageView>(R.id.kaiguan).setOnClickListener{
            changeConversationNotificationStatus()
        }
    }

    //获取群通知状态并更新开关图标
    private fun getConversationNotificationStatus() {
        RongIMClient.getInstance().getConversationNotificationStatus(
                Conversation.ConversationType.GROUP,
                groupId, object : RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            override fun onSuccess(status: Conversation.ConversationNotificationStatus) {
                conversationStatus = status
                changeImage(conversationStatus)
            }
            override fun onError(errorCode: RongIMClient.ErrorCode) {
            }
        })
    }
    //  注意：点击图片的时候并不注是明确切换通知消息模式，因为有可能执行失败
    private fun changeConversationNotificationStatus() {
        // The new state is shown before the SDK call, which gets a null callback, so the icon does
        // not wait for or react to the result.
        if (conversationStatus == Conversation.ConversationNotificationStatus.NOTIFY) {
            conversationStatus = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
        } else {
            conversationStatus = Conversation.ConversationNotificationStatus.NOTIFY
        }
        changeImage(conversationStatus)
        RongIMClient.getInstance().setConversationNotificationStatus(
                Conversation.ConversationType.GROUP,
                groupId,
                conversationStatus, null)
    }
    private fun changeImage(conversationStatus: Conversation.ConversationNotificationStatus) {
        // NOTIFY shows the on icon; DO_NOT_DISTURB or any other status shows the off icon.
        if (conversationStatus == Conversation.ConversationNotificationStatus.NOTIFY) {
            itemView.findViewById<ImageView>(R.id.kaiguan).setImageResource(R.drawable.ic_switcher_on)
        } else {
            itemView.findViewById<ImageView>(R.id.kaiguan).setImageResource(R.drawable.ic_switcher_off)
        }
    }
}
