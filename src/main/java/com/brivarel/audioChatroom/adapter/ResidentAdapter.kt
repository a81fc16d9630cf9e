/*
 * Renders a ranked list of room residents, where each row shows its 1-based rank, the name, a
 * creator flag, the join date and the check-in day count. The creator flag compares each
 * resident's userId with the creatorId in conversationBean, which the caller sets on the adapter.
 */
package com.brivarel.audioChatroom.adapter

import android.graphics.Color
import com.brivarel.audioChatroom.bean.resident.ResidentUserModel
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.utils.TimeUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.android.synthetic.main.space_resident_item.view.*

class ResidentAdapter :
    BaseQuickAdapter<ResidentUserModel, BaseViewHolder>(R.layout.space_resident_item) {
    // This is read on every bind, so a change only affects rows bound after it.
    var conversationBean :ConversationBean? = null

    override fun convert(holder: BaseViewHolder, item: ResidentUserModel) {
        val pos = holder.itemView
        // layoutPosition is 0-based, so the first row shows rank 1. Ranks 1 to 3 get one color and
        // the rest get the other; for example, position 2 shows 3 in the first color and position
        // 3 shows 4 in the second.
        val count = holder.layoutPosition + 1

        pos.tvIndex.setText(count.toString())
        if (count <= 3) {
            pos.tvIndex.setTextColor(Color.parseColor("#FF6F6F"))
        } else {
            pos.tvIndex.setTextColor(Color.parseColor("#CCCCCC"))
        }

        pos.tvUser.setText(item.name)
        pos.nameView.setUserInfo(item.name, item.userId == conversationBean?.creatorId, count)
        pos.tvStarTime.setText("入驻："+ TimeUtil.formatDate(item.joinTime))
        pos.tvDays.setText("${item.checkInCount.toString()}天")
    }
}
