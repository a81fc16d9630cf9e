/*
 * Feeds a RecyclerView with a chat-style list of Siri messages, choosing a layout and view holder
 * from each message's type field. The caller hands in the list through setItems, and getItemCount
 * and getItemViewType read from it. onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder casts both the holder and the message to that type before binding. Left or
 * right slide-in animations run only for positions past a shared high-water mark, so each row
 * animates once as the list grows. The gateway is passed to the init-command and play-selection
 * holders at bind time.
 */
package com.brivarel.project.ux.adapters.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.conversation.siri.SiriGateWay
import com.brivarel.project.conversation.siri.msg.SiriMessage
import com.brivarel.project.conversation.siri.msg.SiriMessageType
import com.brivarel.project.conversation.siri.msg.SiriPlaySelectMessage
import com.brivarel.project.conversation.siri.msg.SiriRightMessage
import com.brivarel.project.conversation.siri.msg.SiriSystemMessage
import com.brivarel.project.databinding.ItemSiriInitCommandBinding
import com.brivarel.project.databinding.ItemSiriPlayBinding
import com.brivarel.project.databinding.ItemSiriRightMsgBinding
import com.brivarel.project.databinding.ItemSiriSystemMsgBinding
import com.brivarel.project.ux.viewholders.SiriPlaySelectMessageViewHolder
import com.brivarel.project.ux.viewholders.SiriRightMessageViewHolder
import com.brivarel.project.ux.viewholders.SiriSelectViewHolder
import com.brivarel.project.ux.viewholders.SiriSystemMsgViewHolder

class SiriAdapter(private val siriGateway: SiriGateWay) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setItems is first called; while it is null the adapter reports zero rows and
     * binds nothing.
     */
    private var items: List<SiriMessage>? = null
    /**
     * Highest position animated so far, starting at -1 so that position 0 animates. It only grows:
     * after positions 0 to 4 are bound it is 4, rebinding position 2 on a scroll back skips the
     * animation, and binding position 5 animates and raises it to 5.
     */
    private var lastPosition = -1

    /**
     * Only swaps the list reference and makes no notify call here, so the caller signals
     * RecyclerView about the change.
     */
    fun setItems(siriMessages: List<SiriMessage>) {
        items = siriMessages
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types: 1 system message, 2 init command, 3 right message, 5 play selection
        return when (viewType) {
            SiriMessageType.SYSTEM_MESSAGE -> {
                val itemBinding = ItemSiriSystemMsgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SiriSystemMsgViewHolder(itemBinding)
            }
            SiriMessageType.SIRI_INIT_COMMAND -> {
                val itemBinding = ItemSiriInitCommandBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SiriSelectViewHolder(itemBinding)
            }
            SiriMessageType.SIRI_RIGHT_MESSAGE -> {
                val itemBinding = ItemSiriRightMsgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SiriRightMessageViewHolder(itemBinding)
            }
            SiriMessageType.SIRI_PLAY_SELECT_MESSAGE -> {
                val itemBinding = ItemSiriPlayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SiriPlaySelectMessageViewHolder(itemBinding)
            }
            else -> {
                // Unknown types fall back to the system-message layout, including the -1 that
                // getItemViewType returns when there is no list.
                val itemBinding = ItemSiriSystemMsgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SiriSystemMsgViewHolder(itemBinding)
            }
        }
    }

    /**
     * Each branch casts both the holder and the message, so a message's type value must agree with
     * its class or the cast throws ClassCastException. Types without a branch here, such as the
     * fallback case in onCreateViewHolder, get a holder that is never bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        items?.let {
            val item = it[position]
            when (getItemViewType(position)) {
                SiriMessageType.SYSTEM_MESSAGE -> {
                    (holder as SiriSystemMsgViewHolder).bind((item as SiriSystemMessage).message)
                    setLeftAnimation(holder.itemView, position)
                }
                SiriMessageType.SIRI_RIGHT_MESSAGE -> {
                    (holder as SiriRightMessageViewHolder).bind(item as SiriRightMessage)
                    setRightAnimation(holder.itemView, position)
                }
                SiriMessageType.SIRI_INIT_COMMAND -> {
                    (holder as SiriSelectViewHolder).bind(siriGateway)
                    setLeftAnimation(holder.itemView, position)
                }
                SiriMessageType.SIRI_PLAY_SELECT_MESSAGE -> {
                    (holder as SiriPlaySelectMessageViewHolder).bind(item as SiriPlaySelectMessage, siriGateway)
                    setLeftAnimation(holder.itemView, position)
                }
            }
        }

    }

    /**
     * Shares lastPosition with setLeftAnimation, so left and right rows count as one sequence of
     * positions.
     */
    private fun setRightAnimation(viewToAnimate: View, position: Int) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            val animation =
                AnimationUtils.loadAnimation(Boss7Application.getAppContext(), R.anim.siri_right_in)
            animation.interpolator = DecelerateInterpolator()
            viewToAnimate.startAnimation(animation)
            lastPosition = position
        }
    }

    private fun setLeftAnimation(viewToAnimate: View, position: Int) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            val animation = AnimationUtils.loadAnimation(Boss7Application.getAppContext(), R.anim.siri_left_in)
            animation.interpolator = DecelerateInterpolator()
            viewToAnimate.startAnimation(animation)
            lastPosition = position
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items?.let {
            // This return leaves getItemViewType directly from inside let, so the -1 branch runs
            // only when items is null.
            return it[position].type
        } ?: return -1
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
