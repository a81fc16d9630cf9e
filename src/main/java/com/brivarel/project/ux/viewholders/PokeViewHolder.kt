/*
 * Binds a poke message row; nothing is wired or bound when either the message or the conversation
 * is null. A tap on ivTouch picks a branch by isPokeBackEvent. Either branch posts a PokeBackEvent
 * or a PokedEvent on the EventBus, marks the message poked, rebinds the row, and sends the
 * matching custom IM message to the conversation. notifyView is the only place that pushes the
 * message into the binding.
 */
package com.brivarel.project.ux.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.im.IMTarget
import com.brivarel.project.common.im.message.PokeMessage
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.conversation.helper.ConversationHelper
import com.brivarel.project.databinding.ChatPokeItemBinding
import com.brivarel.project.event.PokeBackEvent
import com.brivarel.project.event.PokedEvent

import io.rong.eventbus.EventBus

class PokeViewHolder(private val itemBinding: ChatPokeItemBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(pokeMessage: PokeMessage?, conversation: ConversationBean?) {
        pokeMessage?.let { message ->
            conversation?.let { conv ->
                itemBinding.ivTouch.setOnClickListener {
                    val friendId = message.senderUserId
                    val iMTarget = IMTarget(conv.id, conv.name, 3)
                    // Both branches take the same steps in the same order and differ only in the
                    // event type and the message builder.
                    if(message.isPokeBackEvent) {
                        val pokeBackEvent = PokeBackEvent()
                        pokeBackEvent.pokedUserId = friendId
                        // senderId is null when no user info is loaded; the event is posted either
                        // way.
                        pokeBackEvent.senderId = UserManager.get().userInfo?.id ?: null
                        pokeBackEvent.pokedUserName = message.userName
                        EventBus.getDefault().post(pokeBackEvent)

                        // Set before notifyView, so the row shows the poked state at once, whether
                        // or not a message is sent afterwards.
                        message.isPoked = true
                        notifyView(message)

                        // With a null sender id no IM message is sent, but the event has already
                        // been posted and the row marked.
                        friendId?.let {
                            IMManagerDelegate.get().sendCustomMessage(iMTarget,
                                ConversationHelper.obtainSendPokeBackMessage(it)
                            )
                        }
                    }else{
                        val pokedEvent = PokedEvent()
                        pokedEvent.pokedUserId = friendId
                        pokedEvent.senderId = UserManager.get().userInfo?.id ?: null
                        pokedEvent.pokedUserName = message.userName
                        EventBus.getDefault().post(pokedEvent)

                        message.isPoked = true
                        notifyView(message)

                        friendId?.let {
                            IMManagerDelegate.get().sendCustomMessage(iMTarget,
                                ConversationHelper.obtainSendPokeMessage(it)
                            )
                        }
                    }
                }

                // The initial render on every bind; it happens only when both arguments are
                // non-null.
                notifyView(message)
            }
        }
    }

    /**
     * Sets the message and flushes the binding right away, so state changes show without waiting
     * for the next frame.
     */
    private fun notifyView(message: PokeMessage?) {
        itemBinding.pokeMessage = message
        itemBinding.executePendingBindings()
    }
}
