/*
 * Binds a user row in a group's member list: it marks the row with an owner label when the user
 * owns the group and opens that user's account page on tap.
 */
package com.brivarel.project.ux.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.network.bean.group.GroupDetail
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.ItemUserBinding

class InviteGroupDetailViewHolder(binding: ItemUserBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private val binding: ItemUserBinding

    init {
        this.binding = binding
    }

    fun bind(userInfo: UserInfo, groupDetail: GroupDetail?) {
        // The else branch hides the label again, because a recycled row may have shown it for an
        // earlier owner; a null groupDetail always hides it.
        if (groupDetail != null && groupDetail.ownerId == userInfo.id) {
            binding.tvId.visibility = View.VISIBLE
            binding.tvId.text = "群主大人"
        } else {
            binding.tvId.visibility = View.GONE
        }

        this.binding.root.setOnClickListener { view ->
            JumpUtil.startAccountInfoActivity(itemView.context, userInfo)
        }
        binding.userInfo = userInfo
        binding.executePendingBindings()
    }

}
