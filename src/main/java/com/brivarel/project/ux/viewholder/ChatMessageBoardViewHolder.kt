/*
 * Fills a message-board row with an optional rounded image and a "name:content" line, and sends
 * taps to the conversation's message board. bind looks up its views by id on each call and
 * replaces the click listener each time. With a null conversation, the tap does nothing.
 */
package com.brivarel.project.ux.viewholder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.R
import com.brivarel.project.common.im.message.MessageBoardMessage
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.utils.ImageLoader
import com.brivarel.project.ux.custom.TextViewWrapper

class ChatMessageBoardViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    fun bind(
        messageBordMessage: MessageBoardMessage,
        homeItem: ConversationBean?
    ) {
        val imgUrl = messageBordMessage.imageUrl
        if (imgUrl != null && imgUrl.isNotEmpty()) {
            itemView.findViewById<ImageView>(R.id.ivImgMsg).visibility = View.VISIBLE
            ImageLoader.loadRoundImage(itemView.context,4f,imgUrl,itemView.findViewById<ImageView>(R.id.ivImgMsg))
        } else {
            itemView.findViewById<ImageView>(R.id.ivImgMsg).visibility = View.GONE

        }

        // The placeholder text replaces content only when content is non-null but empty and the
        // image URL is non-empty. A null content is printed as "null" by the string template
        // below.
        val tvContent =
            if (messageBordMessage.content != null && messageBordMessage.content!!.isEmpty() && imgUrl != null && imgUrl.isNotEmpty()) "发布了图片" else messageBordMessage.content
        itemView.findViewById<TextViewWrapper>(R.id.tvMessage).setText("${messageBordMessage.userName}:${tvContent}")

        itemView.setOnClickListener {
            homeItem?.let {
                JumpUtil.startMessageBoardActivity(itemView.context, homeItem)
            }
        }
    }


}
