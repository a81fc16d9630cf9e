/*
 * Shows a notice message purely through data binding. bind sets the message and applies it at
 * once, so a recycled row shows no stale text.
 */
package com.brivarel.project.ux.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.common.im.message.NoticeMessage
import com.brivarel.project.databinding.ItemNoticeMessageBinding

class NoticeMessageViewHolder(private val mBinding: ItemNoticeMessageBinding) : RecyclerView.ViewHolder(mBinding.root) {

    fun bind(noticeMessage: NoticeMessage) {
        mBinding.noticeMessage = noticeMessage
        mBinding.executePendingBindings()
    }
}
