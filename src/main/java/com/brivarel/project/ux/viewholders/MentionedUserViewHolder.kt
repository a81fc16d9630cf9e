/*
 * Shows one user in the mention list and reports taps by posting an event instead of calling the
 * fragment directly.
 */
package com.brivarel.project.ux.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.network.bean.UserInfo
import com.brivarel.project.databinding.ItemUserBinding
import com.brivarel.project.ux.fragments.MentionedUserListFragment
import io.rong.eventbus.EventBus

/**
 * ViewHolder for [MentionedUserListFragment]
 */

class MentionedUserViewHolder constructor(private val itemMentionedUserBinding: ItemUserBinding)
    : RecyclerView.ViewHolder(itemMentionedUserBinding.root) {

    fun bind(userInfo: UserInfo) {
        itemMentionedUserBinding.clUser.setOnClickListener {
            // Each tap posts a new MentionedClickUserEvent carrying this row's UserInfo on the
            // default EventBus, so only subscribers registered there receive it.
            EventBus.getDefault().post(MentionedUserListFragment.MentionedClickUserEvent(userInfo))
        }
        itemMentionedUserBinding.userInfo = userInfo
        itemMentionedUserBinding.executePendingBindings()
    }
}
