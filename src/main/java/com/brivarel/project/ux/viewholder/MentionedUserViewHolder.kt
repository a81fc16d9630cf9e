/*
 * Binds one user row in a mention list. Tapping the row posts a click event carrying that user on
 * the EventBus, and the id label shows only on the row whose id matches the space id.
 */
package com.brivarel.project.ux.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.databinding.ItemUserBinding
import com.brivarel.project.ux.dialog.MentionedUserListFragment
import io.rong.eventbus.EventBus

class MentionedUserViewHolder(private val itemMentionedUserBinding: ItemUserBinding,val spaceId : String?="") :
    RecyclerView.ViewHolder(itemMentionedUserBinding.root) {


    fun bind(userInfo: UserInfo,spaceId: String?) {
        itemMentionedUserBinding.clUser.setOnClickListener {
            EventBus.getDefault().post(MentionedUserListFragment.MentionedClickUserEvent(userInfo))
        }
        itemMentionedUserBinding.userInfo = userInfo
        // The layout receives the constructor's spaceId, while the visibility check on the next
        // line uses the argument passed to bind.
        itemMentionedUserBinding.spaceId = this.spaceId
        itemMentionedUserBinding.tvId.visibility=if (spaceId.equals(userInfo.id)) View.VISIBLE else View.GONE
        itemMentionedUserBinding.executePendingBindings()
    }
}
