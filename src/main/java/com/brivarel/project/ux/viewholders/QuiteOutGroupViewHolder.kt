/*
 * Lets the user leave a group from one row. Tapping the out view opens an AlertFragment asking for
 * confirmation, and confirming runs quitOutGroup. That method builds an IMTarget from the stored
 * group detail's id and name and sends the quit-group custom message through the IM delegate. It
 * then posts an OutGroupEvent with the group id to EventBus subscribers.
 */
package com.brivarel.project.ux.viewholders

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.R
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.im.IMTarget
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.GroupDetail
import com.brivarel.project.conversation.helper.ConversationHelper
import com.brivarel.project.event.OutGroupEvent
import com.brivarel.project.ux.custom.TextViewWrapper
import com.brivarel.project.ux.fragments.AlertFragment
import io.rong.eventbus.EventBus

class QuiteOutGroupViewHolder(itemView: View, groupDetail: GroupDetail) : RecyclerView.ViewHolder(itemView) {
    private var groupDetail = groupDetail
    init {
        itemView.findViewById<TextViewWrapper>(R.id.out).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val context = this@QuiteOutGroupViewHolder.itemView.context
                // The dialog is shown only when the view's context is an Activity, and otherwise
                // the tap does nothing.
                if(context is Activity){
                    AlertFragment.Builder(context).setTitle("提示")
                        .setContent("退出群组将无法收到消息")
                        .setConfirm("确定",object : AlertFragment.OnConfirmListener {
                            override fun onConfirm(view: View) {
                                quitOutGroup()
                            }
                        }).setCancel("取消",null).show()
                }
            }
        })
    }

    internal fun quitOutGroup() {
        var bean = ConversationBean()
        bean.conversationType = 1
        bean.name = groupDetail.name
        bean.id = groupDetail.id
        // The target takes its id, name and conversationType from the bean just filled in, so the
        // bean must be set up first.
        var target = IMTarget(bean.id, bean.name, bean.conversationType)
        val quiteGroupMessage = ConversationHelper.obtainQuiteGroupMessage()
        IMManagerDelegate.get().sendCustomMessage(target, quiteGroupMessage)
        // The event is posted straight after the send call, without waiting for any result from
        // it.
        EventBus.getDefault().post(OutGroupEvent(groupDetail.id))
    }


}
