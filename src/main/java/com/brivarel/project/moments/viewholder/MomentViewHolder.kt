/*
 * Binds one MomentBean to the MomentView inside a RecyclerView row. It offers two display modes: a
 * profile mode that shows the action area, and a comment-list mode that passes jump and
 * conversation data and hides the room view.
 */
package com.brivarel.project.moments.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.R
import com.brivarel.project.bean.MomentBean
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.view.MomentView

class MomentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun setMomentInProfile(momentBean: MomentBean) {
        // Setting the moment first and then showing actions keeps the action area visible for
        // every profile row.
        itemView.findViewById<MomentView>(R.id.momentView).setMoment(momentBean)
        itemView.findViewById<MomentView>(R.id.momentView).showAction()
    }

    fun setMomentInCommentList(
        momentBean: MomentBean,
        canJumpToDetail: Boolean,
        conversationBean: ConversationBean
    ) {
        // canJumpToDetail and conversationBean go straight to MomentView, and the room view is
        // hidden after binding.
        itemView.findViewById<MomentView>(R.id.momentView).setMoment(momentBean, canJumpToDetail, conversationBean)
        itemView.findViewById<MomentView>(R.id.momentView).hideRoomView()
    }
}
