/*
 * Shows a confirmation dialog when the item's out view is tapped. On confirm, it sends the message
 * from ConversationHelper.obtainQuiteGroupMessage to the group conversation and then posts an
 * OutGroupEvent carrying the group id. The click listener is wired once in init, and quitOutGroup
 * reads the groupDetail stored at construction, so it always acts on that group.
 */
package com.brivarel.project.ux.viewholder

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.R
import com.brivarel.project.common.im.ChatType
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.im.IMTarget
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.group.GroupDetail
import com.brivarel.project.conversation.helper.ConversationHelper
import com.brivarel.project.event.OutGroupEvent
import com.brivarel.project.ux.custom.TextViewWrapper
import com.brivarel.project.ux.dialog.AlertFragment
import io.rong.eventbus.EventBus

class QuiteOutGroupViewHolder(itemView: View, private var groupDetail: GroupDetail) : RecyclerView.ViewHolder(itemView) {

    init {
        val out = itemView.findViewById<TextViewWrapper>(R.id.out)
        out.setOnClickListener {
            val context = itemView.context
            // The dialog builder is given an Activity; with any other context the tap does
            // nothing.
            if (context is Activity) {
                AlertFragment.Builder(context)
                    .setTitle("提示")?.setContent("退出群组将无法收到消息")
                    ?.setConfirm("确定", AlertFragment.OnConfirmListener { quitOutGroup() })
                    ?.setCancel("取消", null)
                    ?.show()
            }
        }
    }

    /**
     * The ConversationBean only carries type, name and id into the IMTarget.
     */
    private fun quitOutGroup() {
        val conversationBean = ConversationBean()
        // ChatType.GROUP is the conversation type used for this group target; name and id are
        // copied from the group detail.
        conversationBean.conversationType = ChatType.GROUP
        conversationBean.name = groupDetail.name
        conversationBean.id = groupDetail.id
        val imTarget = IMTarget(conversationBean.id, conversationBean.name, conversationBean.conversationType)
        IMManagerDelegate.get()
            .sendCustomMessage(imTarget, ConversationHelper.obtainQuiteGroupMessage())
        // The event is posted as soon as sendCustomMessage returns, without waiting on any send
        // result.
        EventBus.getDefault().post(OutGroupEvent(groupDetail.id))
    }
}
