/*
 * Binds a poke row in the chat room. Tapping the poke icon posts a local board message through
 * ChatRoomDriver, marks the message poked and rebinds it, then sends a custom IM message to the
 * sender; isPokeBackEvent picks the poke-back variants of both messages. bind also shows an
 * invite-to-speak button only in the user's own audio room and resets its state each bind.
 * notifyView is the one path that pushes the message into the layout binding.
 */
package com.brivarel.project.ux.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.audioChatroom.board.BoardMessage
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.audioChatroom.extension.isAudiChatRoom
import com.brivarel.audioChatroom.extension.isMyRoom
import com.brivarel.project.R
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.im.IMTarget
import com.brivarel.project.common.im.message.PokeMessage
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.conversation.helper.ConversationHelper
import com.brivarel.project.databinding.ChatPokeItemBinding

class PokeViewHolder(private val item: ChatPokeItemBinding) :
    RecyclerView.ViewHolder(item.root) {

    fun bind(pokeMessage: PokeMessage?, conversation: ConversationBean?) {
        // Both arguments are required; if either is null, the row keeps the listeners and data
        // from its previous bind.
        pokeMessage ?: return
        conversation ?: return

        item.ivTouch.setOnClickListener {
            val targetId = pokeMessage.senderUserId
            val targetName = conversation.name
            // The target uses the conversation id with the chat-room type, so the message goes to
            // the room, while its payload is built from the sender's id.
            val imTarget = IMTarget(conversation.id, targetName, IMTarget.TYPE_CHAT_ROOM)
            if (pokeMessage.isPokeBackEvent) {
                ChatRoomDriver.instance?.dispatchMessage(
                    BoardMessage.MSG_NEW_IM_MESSAGE_ARRIVED,
                    ConversationHelper.obtainMyPokeBackMessage(pokeMessage.userName ?: "")
                )

                // Setting poked before notifyView lets the layout show the new state at once; the
                // IM send below is skipped when the sender id is null.
                pokeMessage.poked = true
                notifyView(pokeMessage)

                //对方接受了你的戳一戳
                targetId?.let {
                    IMManagerDelegate.get().sendCustomMessage(
                        imTarget,
                        ConversationHelper.obtainSendPokeBackMessage(targetId)
                    )
                }
            } else {
                ChatRoomDriver.instance?.dispatchMessage(
                    BoardMessage.MSG_NEW_IM_MESSAGE_ARRIVED,
                    ConversationHelper.obtainMyPokeMessage(pokeMessage.userName ?: "")
                )

                pokeMessage.poked = true
                notifyView(pokeMessage)

                targetId?.let {
                    IMManagerDelegate.get().sendCustomMessage(
                        imTarget,
                        ConversationHelper.obtainSendPokeMessage(targetId)
                    )
                }
            }
        }

        val chatRoomDriver = ChatRoomDriver.instance
        val hasChatRoomDriver = chatRoomDriver != null
        val audioDriver = ChatRoomDriver.instance
        val hasAudioDriver = audioDriver != null
        // 戳一戳事件
        if (!pokeMessage.isPokeBackEvent && hasChatRoomDriver && chatRoomDriver!!.isMyRoom() && hasAudioDriver && audioDriver!!.isAudiChatRoom()
        ) { //主持和聊天模式
            itemView.findViewById<TextView>(R.id.tvInvite).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.tvInvite).visibility = View.GONE
        }
        // Enabled state and full opacity are restored on each bind, because the click below
        // disables and fades this recycled view.
        itemView.findViewById<TextView>(R.id.tvInvite).isEnabled = true
        itemView.findViewById<TextView>(R.id.tvInvite).alpha = 1f
        item.tvInvite.setOnClickListener {
            //邀请上麦
            ChatRoomDriver.instance?.sendInviteJoinChannelMsg(pokeMessage.senderUserId.orEmpty())
            itemView.findViewById<TextView>(R.id.tvInvite).isEnabled = false
            itemView.findViewById<TextView>(R.id.tvInvite).alpha = 0.3f
        }


        notifyView(pokeMessage)

    }


    private fun notifyView(pokeMessage: PokeMessage) {
        item.pokeMessage = pokeMessage
        item.executePendingBindings()
    }
}
