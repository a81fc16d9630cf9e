/*
 * Shows the group conversation's notification setting on one ImageView switch and toggles it
 * through the RongIM client. The constructor asks the client for the current status. On success it
 * stores the status in conversationStatus and redraws the switch. Each click flips the stored
 * value, redraws at once, then sends the new status to the client. conversationStatus is the only
 * state the methods share, and it starts as NOTIFY until the lookup answers.
 */
package com.brivarel.project.ux.viewholders

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.R
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

class PrivateModelViewHolder(itemView: View, id: String) : RecyclerView.ViewHolder(itemView) {
    private val groupId: String = id // 群id
    /**
     * Starts as NOTIFY, so if the lookup fails the first click sets DO_NOT_DISTURB.
     */
    private var conversationStatus = Conversation.ConversationNotificationStatus.NOTIFY

    init {
        getConversationNotificationStatus()
        itemView.findViewById<ImageView>(R.id.kaiguan).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                changeConversationNotificationStatus()
            }
        })
    }

    private fun getConversationNotificationStatus() {
        RongIMClient.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP, groupId, object : RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            // Errors are ignored, which leaves the stored status as it was.
            override fun onError(errorCode: RongIMClient.ErrorCode) {
            }

            override fun onSuccess(status: Conversation.ConversationNotificationStatus) {
                conversationStatus = status
                changeImage(conversationStatus)
            }
        })
    }

    private fun changeConversationNotificationStatus() {
        var status: Conversation.ConversationNotificationStatus
        // Only NOTIFY turns into DO_NOT_DISTURB, and any other status goes back to NOTIFY.
        if (conversationStatus == Conversation.ConversationNotificationStatus.NOTIFY) {
            status = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
        } else {
            status = Conversation.ConversationNotificationStatus.NOTIFY
        }
        conversationStatus = status
        changeImage(conversationStatus)
        // The field and image are updated before this call, and the callback is null, so the
        // switch neither waits for nor reacts to the client's result.
        RongIMClient.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP, groupId, status, null)
    }

    private fun changeImage(status: Conversation.ConversationNotificationStatus) {
        // NOTIFY shows the on drawable, and every other status shows the off one.
        if (status == Conversation.ConversationNotificationStatus.NOTIFY) {
            itemView.findViewById<ImageView>(R.id.kaiguan).setImageResource(R.drawable.ic_switcher_on)
        } else {
            itemView.findViewById<ImageView>(R.id.kaiguan).setImageResource(R.drawable.ic_switcher_off)
        }
    }


}
