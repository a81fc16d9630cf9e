/*
 * Binds a group member row by setting the group and user on the data binding, opens the member's
 * account page on tap, and passes delete taps to an optional handler. Swipe-to-remove is enabled
 * only when the signed-in user, read from UserManager at bind time, owns the group and is looking
 * at another member's row.
 */
package com.brivarel.project.ux.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.network.bean.group.GroupDetail
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.GroupDetailItemUserBinding
import com.brivarel.project.ux.activity.GroupDetailActivity

class GroupMemberViewHolder (
    private val groupDetailItemUserBinding: GroupDetailItemUserBinding,
    private val removeMemberEventHandler: GroupDetailActivity.RemoveMemberEventHandler?
) : RecyclerView.ViewHolder(groupDetailItemUserBinding.getRoot()) {
    fun bind(groupDetail: GroupDetail?, userInfo: UserInfo) {
        val currentUser = UserManager.get().userInfo
        // With no signed-in user the swipe setting is left as it was.
        if (currentUser != null) {
            // Only the group owner may swipe to remove other members
            val isOwner =
                groupDetail?.ownerId == currentUser.id && userInfo.id != currentUser.id
            groupDetailItemUserBinding.swipe.setSwipeEnable(isOwner)
        }
        groupDetailItemUserBinding.groupDetail = groupDetail
        groupDetailItemUserBinding.clUser.setOnClickListener { v: View? ->
            val context = itemView.context
            JumpUtil.startAccountInfoActivity(context, userInfo)
        }
        groupDetailItemUserBinding.btnDelete.setOnClickListener { v: View? ->
            removeMemberEventHandler?.onGroupMemberRemoving(userInfo)
        }
        groupDetailItemUserBinding.user = (userInfo)
        groupDetailItemUserBinding.executePendingBindings()
    }

}
