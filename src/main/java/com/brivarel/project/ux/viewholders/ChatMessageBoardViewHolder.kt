/*
 * Binds a message-board message into a chat item. The message goes to data binding, and an image
 * is loaded at 50 dp square when present. The sender's avatar and name both open that user's
 * account page, and tapping the row opens the board of the given conversation.
 */
package com.brivarel.project.ux.viewholders

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.im.message.MessageBoardMessage
import com.brivarel.project.common.image.display.FrescoDisplay
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.UserInfo
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.databinding.ItemChatMessageBoardBinding

class ChatMessageBoardViewHolder(private val itemBinding: ItemChatMessageBoardBinding) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(messageBordMessage: MessageBoardMessage, homeItem: ConversationBean?) {
        itemBinding.message = messageBordMessage
        // The image is loaded only when the URL is non-empty. The size is converted from dp to
        // pixels so the request matches the view on each screen density.
        if (!TextUtils.isEmpty(messageBordMessage.imageUrl)) {
            val imgSize = UIUtils.dpToPx(itemBinding.root.context, 50)
            FrescoDisplay.display(itemBinding.ivImgMsg, messageBordMessage.imageUrl!!, imgSize, imgSize)
        }
        // tvUser and tvName both build the same UserInfo from the sender's id and name.
        itemBinding.tvUser.setOnClickListener {

            val userInfo = UserInfo()
            userInfo.id = messageBordMessage.senderUserId
            userInfo.name = messageBordMessage.userName
            JumpUtil.startAccountInfoActivity(itemBinding.root.context, userInfo)
        }
        itemBinding.tvName.setOnClickListener {
            val userInfo = UserInfo()
            userInfo.id = messageBordMessage.senderUserId
            userInfo.name = messageBordMessage.userName
            JumpUtil.startAccountInfoActivity(itemBinding.root.context, userInfo)
        }
        itemBinding.executePendingBindings()
        itemBinding.root.setOnClickListener {
            // When homeItem is null, tapping the row does nothing.
            if (homeItem != null) {
                JumpUtil.startMessageBoardActivity(itemBinding.root.context, homeItem)
            }
        }
    }
}
