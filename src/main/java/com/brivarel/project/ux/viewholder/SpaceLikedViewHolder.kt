/*
 * Binds a row for a like received in a space and lets the user clap back. The name and user labels
 * report a click on the sender, and the space label opens the conversation. The clap button sends
 * a clapped custom message, then a random corpus reply, to the sender as a private target. The
 * clapped state is stored on the message object itself, so it survives rebinding.
 */
package com.brivarel.project.ux.viewholder

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.im.IMTarget
import com.brivarel.project.common.im.message.SpaceLikeMessage
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.conversation.helper.ConversationHelper
import com.brivarel.project.corpus.CorpusHelper
import com.brivarel.project.databinding.ItemSpaceLikedBinding
import com.brivarel.audioChatroom.helper.CompatHelper
import com.brivarel.project.common.network.bean.user.UserInfo

class SpaceLikedViewHolder(private var binding: ItemSpaceLikedBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(spaceLikeMessage: SpaceLikeMessage){
        binding.tvName.setOnClickListener {
            val userInfo = UserInfo()
            userInfo.id = spaceLikeMessage.senderUserId
            userInfo.name = spaceLikeMessage.userName
            CompatHelper.performUserClickedInAudioChatRoom(userInfo)
        }
        binding.tvUser.setOnClickListener {
            val userInfo = UserInfo()
            userInfo.id = spaceLikeMessage.senderUserId
            userInfo.name = spaceLikeMessage.userName
            CompatHelper.performUserClickedInAudioChatRoom(userInfo)
        }
        // Reads the flag that the click handler sets, so a message already clapped keeps a
        // disabled button when rebound.
        binding.rbClap.isEnabled = !spaceLikeMessage.isClap
        binding.rbClap.setOnClickListener {
            spaceLikeMessage.isClap = true
            // The sender id and user name must be non-null here, or the !! throws.
            val target = IMTarget(spaceLikeMessage.senderUserId!!, spaceLikeMessage.userName!!, IMTarget.TYPE_PRIVATE)
            // The message id is sent as a string, with a clapped payload built from this same
            // message.
            IMManagerDelegate.get()
                    .sendCustomMessage(spaceLikeMessage.messageId.toString(),
                            target,
                            ConversationHelper.obtainClapped(spaceLikeMessage))
            //回复拍手消息
            var seed = 5
            CorpusHelper.sendRandomCorpus(seed,  target)
            binding.rbClap.isEnabled = false
        }
        binding.tvSpace.setOnClickListener {
            val activity = binding.root.context as? Activity
            val conversationBean = spaceLikeMessage.conversationBean
            if(conversationBean != null && activity != null){
                JumpUtil.startSpaceConversation(activity, conversationBean, false)
            }
        }
        // timeStr is refreshed only when the message asks for a send time; otherwise any earlier
        // value stays in place.
        if(spaceLikeMessage.showSendTime){
            spaceLikeMessage.timeStr = TimeUtil.getFormatTime(spaceLikeMessage.sentTime)
        }
        binding.spaceLikeMessage = spaceLikeMessage
        binding.executePendingBindings()
    }

}
