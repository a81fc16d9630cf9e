/*
 * Shows up to three messages from a ChatLonelyMessage as inflated item views in a horizontal
 * container. Each item, and the root row set up in init, opens the message board for the
 * conversation given at construction, and does nothing if that conversation is null. bind rebuilds
 * the container only when the message object differs by identity from the last one bound.
 * Rebinding the same object keeps the existing views.
 */
package com.brivarel.project.ux.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.im.message.ChatLonelyMessage
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.databinding.ItemLeaveMessageBinding
import com.brivarel.project.databinding.ItemSpaceMessageBinding

class ChatLonelyMessageViewHolder(
    private val mBinding: ItemSpaceMessageBinding,
    private val mConversationBean: ConversationBean?
) : RecyclerView.ViewHolder(mBinding.root) {

    /**
     * Views are appended to the container, so binding a second time would duplicate them; the flag
     * limits it to one pass per bound message, and the container is cleared before a new one.
     */
    private var isDataBind = false

    /**
     * Compared by reference, so a different object with equal content still causes a rebuild.
     */
    private var mBoundMessage: ChatLonelyMessage? = null

    fun bind(chatLonelyMessage: ChatLonelyMessage) {
        // After the first bind, isDataBind stays true, so only the identity check decides whether
        // to rebuild.
        if (!isDataBind || mBoundMessage !== chatLonelyMessage) {
            isDataBind = true
            mBoundMessage = chatLonelyMessage
            mBinding.hsvMessageList.removeAllViews()
            // lrmp (15dp) pads the outer edges of the row, and mmp (10dp) is the gap between
            // items.
            val lrmp = UIUtils.dpToPx(mBinding.root.context, 15)
            val mmp = UIUtils.dpToPx(mBinding.root.context, 10)
            val messageList = chatLonelyMessage.messageList
            if (messageList != null) {
                // Caps the loop at three items. A list of 5 builds indices 0, 1 and 2, and a list
                // of 2 builds indices 0 and 1.
                for (index in 0 until if (messageList.size > 3) 3 else messageList.size) {
                    val message = messageList[index]
                    val itemBinding =
                        ItemLeaveMessageBinding.inflate(
                            LayoutInflater.from(mBinding.root.context),
                            mBinding.hsvMessageList,
                            false
                        )
                    itemBinding.root.setOnClickListener {
                        mConversationBean?.let { con ->
                            JumpUtil.startMessageBoardActivity(mBinding.root.context, con)
                        }
                    }
                    if (!TextUtils.isEmpty(message.thumbUrl)) {
                        // Item views are freshly inflated, so without a thumbnail they keep the
                        // layout's own maxLines and need no reset.
                        itemBinding.tvContent.maxLines = 2
                    }
                    itemBinding.message = message

                    // For three items, the first gets 15dp left padding, the second 10dp left, and
                    // the third 10dp left plus 15dp right. A single item takes only the first
                    // branch, so it gets no right padding.
                    if (index == 0) {
                        itemBinding.root.setPadding(lrmp, 0, 0, 0)

                    } else if (index == (if (messageList.size > 3) 3 else messageList.size) - 1) {
                        itemBinding.root.setPadding(mmp, 0, lrmp, 0)
                    } else {
                        itemBinding.root.setPadding(mmp, 0, 0, 0)
                    }
                    mBinding.hsvMessageList.addView(
                        itemBinding.root,
                    )
                }
            }
        }
    }

    init {
        mBinding.root.setOnClickListener {
            mConversationBean?.let {
                JumpUtil.startMessageBoardActivity(mBinding.root.context, it)
            }
        }
    }
}
