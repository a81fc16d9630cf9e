/*
 * Binds a LikeLeaveMessage into a liked-comment row whose clap button sends one reply to the
 * sender. The clap state is kept in MMKV under the message id. Bind reads it to enable or disable
 * the button, and a click sends a custom reply built from the moment and conversation, storing
 * true only when the send succeeds. Name views open the sender's account, and the two space views
 * open the message board, the moment detail or the space conversation.
 */
package com.brivarel.project.ux.viewholder

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.im.IMSendMessageCallback
import com.brivarel.project.common.im.IMTarget
import com.brivarel.project.common.im.message.LikeLeaveMessage
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.conversation.helper.ConversationHelper
import com.brivarel.project.corpus.CorpusHelper
import com.brivarel.project.databinding.ItemLeaveMessageLikedBinding
import com.tencent.mmkv.MMKV
import org.json.JSONObject

class LeaveMessageLikedViewHolder(val binding: ItemLeaveMessageLikedBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(message: LikeLeaveMessage) {
        binding.tvName.setOnClickListener {
            JumpUtil.startAccountInfoActivity(it.context, UserInfo().apply {
                id = message.senderUserId
                name = message.userName
            })
        }
        binding.tvUser.setOnClickListener {
            JumpUtil.startAccountInfoActivity(it.context, UserInfo().apply {
                id = message.senderUserId
                name = message.userName
            })
        }
        // The clap state is remembered per message id
        val like = MMKV.defaultMMKV().decodeBool(message.messageId.toString())
        // decodeBool returns false for a missing key, so a message that was never clapped keeps
        // the button enabled.
        binding.rbClap.isEnabled = !like
        binding.rbClap.setOnClickListener {
            message.isClap = true
            // The button is disabled at once to block repeat taps, but the flag is only stored on
            // success, so after a failed send the next bind enables it again.
            binding.rbClap.isEnabled = false
            val msg: JSONObject =
                ConversationHelper.obtainReplyLikeMomentDiscuss(
                    message.moment,
                    message.conversationBean
                )
            // Both senderUserId and userName must be non-null here, otherwise the click throws
            // before anything is sent.
            val imTarget = IMTarget(
                message.senderUserId!!,
                message.userName!!, IMTarget.TYPE_PRIVATE
            )
            IMManagerDelegate.get().sendCustomMessage(imTarget, msg, object : IMSendMessageCallback {
                override fun onSendFail(info: String?) {
                    super.onSendFail(info)
                }

                override fun onSendSuccess() {
                    MMKV.defaultMMKV().encode(message.messageId.toString(), true)
                }

            })
            // Runs right after the send is started, without waiting for its result, and targets
            // the same private recipient.
            CorpusHelper.sendRandomCorpus(5, imTarget)
        }

        val showLeaveMsg = message.leaveMsg
        val conversationBean = message.conversationBean
        binding.tvSpaceMessage.setOnClickListener {
            // The message board needs both leaveMsg and conversationBean; otherwise a non-null
            // moment opens its detail, and with neither the click does nothing.
            if (showLeaveMsg != null && conversationBean != null) {
                JumpUtil.startMessageBoardActivity(binding.root.context, conversationBean, showLeaveMsg)
            } else if(message.moment != null){
                JumpUtil.jumpMomentsDetail(message.moment)
            }
        }
        binding.tvSpace.setOnClickListener {
            val activity = binding.root.context as? Activity
            if (conversationBean != null && activity != null) {
                JumpUtil.startSpaceConversation(activity, conversationBean, false)
            }
        }
        binding.tvLikeTitle.setText("喜欢你的评论")
        binding.likeLeaveMessage = message
        binding.executePendingBindings()
    }
}
