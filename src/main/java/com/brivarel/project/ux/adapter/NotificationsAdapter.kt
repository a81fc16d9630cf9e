/*
 * Binds NotificationBean items into the item_notifications layout through BaseQuickAdapter, which
 * inflates each row and calls convert for it. convert fills in the title, the content and a
 * formatted time.
 */
package com.brivarel.project.ux.adapter

import com.brivarel.project.R
import com.brivarel.project.common.network.bean.notification.NotificationBean
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.ux.custom.TextViewWrapper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NotificationsAdapter: BaseQuickAdapter<NotificationBean, BaseViewHolder>(R.layout.item_notifications) {
    override fun convert(holder: BaseViewHolder, item: NotificationBean) {
        holder.itemView
            .apply {
                findViewById<TextViewWrapper>(R.id.tvTitle).setText(item.title)
                findViewById<TextViewWrapper>(R.id.tvContent).setText(item.content)
                // updateTime goes through TimeUtil.stringToData before it is displayed, rather
                // than being shown as stored.
                findViewById<TextViewWrapper>(R.id.tvTime).setText(TimeUtil.stringToData(item.updateTime))
            }
    }
}
