/*
 * Binds one group member row: swipe-to-delete is allowed only for the group owner on other
 * members' rows. A tap on the user area opens that member's account page, and the delete button
 * passes the member to RemoveMemberEventHandler. Listeners are set again on every bind so they
 * capture the member now shown.
 */
package com.brivarel.project.ux.viewholders

import android.text.TextUtils
import com.brivarel.project.common.network.bean.GroupDetail
import com.brivarel.project.common.network.bean.UserInfo
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.GroupDetailItemUserBinding
import com.brivarel.project.ux.activities.GroupDetailActivity
import androidx.recyclerview.widget.RecyclerView

class GroupMemberViewHolder(private val groupDetailItemUserBinding: GroupDetailItemUserBinding,
                            private val removeMemberEventHandler: GroupDetailActivity.RemoveMemberEventHandler?)
    : RecyclerView.ViewHolder(groupDetailItemUserBinding.root) {


    fun bind(groupDetail: GroupDetail?, userInfo: UserInfo) {
        // setSwipeEnable is skipped entirely when UserManager has no current user.
        UserManager.get().userInfo?.run {
            // Swipe is on only when the logged-in user owns the group and this row is someone
            // else; the owner's own row cannot be swiped.
            val enableSlipping = TextUtils.equals(groupDetail?.ownerId, this.id)
                    && !TextUtils.equals(userInfo.id, this.id)
            groupDetailItemUserBinding.swipe.setSwipeEnable(enableSlipping)
        }
        groupDetailItemUserBinding.groupDetail = groupDetail

        groupDetailItemUserBinding.clUser.setOnClickListener {
            JumpUtil.startAccountInfoActivity(itemView.context, userInfo)
        }

        groupDetailItemUserBinding.btnDelete.setOnClickListener {
            removeMemberEventHandler?.onGroupMemberRemoving(userInfo)
        }
        groupDetailItemUserBinding.user = userInfo
        // executePendingBindings applies groupDetail and user at once instead of on the next
        // frame, so a recycled row does not briefly show the previous member.
        groupDetailItemUserBinding.executePendingBindings()
    }

}
