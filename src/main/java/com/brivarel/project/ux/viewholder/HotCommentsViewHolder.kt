/*
 * Shows up to three hot comments from a message in three fixed slots and opens the message board
 * for the conversation when the row is tapped. Each slot is shown and bound only when the list
 * holds enough entries and is hidden otherwise, so a recycled row never keeps stale comments.
 */
package com.brivarel.project.ux.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.R
import com.brivarel.project.common.im.message.HotCommentsMessage
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.comment.LeaveMsg
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.view.HotCommentsItemView

class HotCommentsViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(message: HotCommentsMessage, conversationBean: ConversationBean?) {
        // Slot 3 needs at least three comments and takes index 2; with two comments it is hidden
        // while slots 2 and 1 show indexes 1 and 0.
        if (message.commentList.size >= 3) {
            itemView.findViewById<HotCommentsItemView>(R.id.comments3).visibility =
                View.VISIBLE
            val leaveMsg3 = message.commentList[2]
            // The second argument is the slot number, from 1 to 3, which is the list index plus
            // one.
            itemView.findViewById<HotCommentsItemView>(R.id.comments3)
                .bindComment(leaveMsg3, 3)
        } else
        {
            itemView.findViewById<HotCommentsItemView>(R.id.comments3).visibility =
                View.GONE
        }
        if (message.commentList.size >= 2) {
            itemView.findViewById<HotCommentsItemView>(R.id.comments2).visibility =
                View.VISIBLE
            val leaveMsg2 = message.commentList[1]
            itemView.findViewById<HotCommentsItemView>(R.id.comments2)
                .bindComment(leaveMsg2, 2)
        } else
        {
            itemView.findViewById<HotCommentsItemView>(R.id.comments2).visibility =
                View.GONE
        }
        if (message.commentList.size >= 1) {
            itemView.findViewById<HotCommentsItemView>(R.id.comments1).visibility =
                View.VISIBLE
            val leaveMsg1 = message.commentList[0]
            itemView.findViewById<HotCommentsItemView>(R.id.comments1)
                .bindComment(leaveMsg1, 1)
        } else
        {
            itemView.findViewById<HotCommentsItemView>(R.id.comments1).visibility =
                View.GONE
        }
        // With a null conversation a tap does nothing; the listener is still set, so any listener
        // from an earlier bind is replaced.
        itemView.setOnClickListener { v: View? ->
            if (conversationBean != null) {
                JumpUtil.startMessageBoardActivity(itemView.context, conversationBean)
            }
        }

    }
}
