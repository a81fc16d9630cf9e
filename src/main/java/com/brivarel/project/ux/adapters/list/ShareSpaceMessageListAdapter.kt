/*
 * Lays out a message-board list for one conversation. Type 0 is a header showing the conversation
 * name, type 1 a message bound from the model's leaveMsg, and type 2 a footer with nothing bound.
 * Each model's type field is used directly as the view type, and any type other than 0 or 2 gets a
 * message-board holder. setData replaces the list without notifying the RecyclerView, so callers
 * must refresh afterwards.
 */
package com.brivarel.project.ux.adapters.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.databinding.ItemViewMsgBoardBinding
import com.brivarel.project.model.ShareSpaceMessageListModel
import com.brivarel.project.ux.custom.TextViewWrapper
import com.brivarel.project.ux.viewholder.MsgBoardItemViewHolder
import com.brivarel.project.ux.viewholder.OnlyViewHolder

/**
 * May be null. In that case the header shows a fixed fallback text and message rows are not bound.
 */
class ShareSpaceMessageListAdapter(private val conversationBean: ConversationBean?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var data: List<ShareSpaceMessageListModel>? = null

    fun setData(dataList: List<ShareSpaceMessageListModel>?) {
        this.data = dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_share_space_message_list_header, parent, false)
                OnlyViewHolder(view)
            }

            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_share_space_message_list_bootom, parent, false)
                OnlyViewHolder(view)
            }

            else -> {
                val binding = ItemViewMsgBoardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                MsgBoardItemViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        val shareSpaceMessageListModel = data!![position]
        // Types above 2 get a message-board holder in onCreateViewHolder but match no branch here,
        // so they are never bound.
        when (viewType) {
            0 -> {
                // The name view is looked up on each bind, because the generic OnlyViewHolder
                // holds no reference to it.
                val textViewWrapper = holder.itemView.findViewById<TextViewWrapper>(R.id.tvName)
                textViewWrapper.setText(conversationBean?.name ?: "0305")
            }

            1 -> {
                // Both the conversation and the message must be present. Otherwise the row is left
                // showing whatever it held before.
                if (this.conversationBean != null && shareSpaceMessageListModel.leaveMsg != null) {
                    val viewHolder = holder as MsgBoardItemViewHolder
                    viewHolder.bind(this.conversationBean, shareSpaceMessageListModel.leaveMsg, null)
                }
            }

            2 -> {}
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With no list this falls back to the base adapter's default of 0, though getItemCount is
        // then 0, so no position is requested.
        return if (data != null) data!![position].type else super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }
}
