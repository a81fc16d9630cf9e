/*
 * Binds a user row in a group's member list, showing a fixed label on the owner's row and opening
 * the account page on tap.
 */
package com.brivarel.project.ux.viewholders

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.network.bean.GroupDetail
import com.brivarel.project.common.network.bean.UserInfo
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.ItemUserBinding

class InviteGroupDetailViewHolder(private val binding: ItemUserBinding)
    : RecyclerView.ViewHolder(binding.root) {
    fun bind(userInfo: UserInfo, groupDetail: GroupDetail?) {
        // Both branches set visibility, so a reused row shows the label only while it holds the
        // owner. With a null groupDetail the label is always hidden.
        when {
            groupDetail != null && TextUtils.equals(groupDetail.ownerId, userInfo.id) -> {
                binding.tvId.visibility = View.VISIBLE
                binding.tvId.text = "群主大人"
            }
            else -> {
                binding.tvId.visibility = View.GONE
            }
        }
        // Re-set on each bind so the tap opens the user now bound.
        binding.root.setOnClickListener {
            JumpUtil.startAccountInfoActivity(itemView.context, userInfo)
        }

        binding.userInfo = userInfo
        binding.executePendingBindings()
    }

}
