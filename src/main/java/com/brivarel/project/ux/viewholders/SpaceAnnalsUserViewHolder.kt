/*
 * Binds a user entry in a space's history list, showing its formatted time and opening that user's
 * account page when the row is tapped.
 */
package com.brivarel.project.ux.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.network.bean.UserInfo
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.databinding.ItemSpaceAnnalsUserBinding

class SpaceAnnalsUserViewHolder(private val binding: ItemSpaceAnnalsUserBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(userInfo: UserInfo) {
        binding.clUser.setOnClickListener {
            // Only the id and name are copied into a fresh UserInfo for the account page.
            val u = UserInfo()
            u.id = userInfo.id
            u.name = userInfo.name
            JumpUtil.startAccountInfoActivity(itemView.context, u)
        }
        userInfo.formatTime = TimeUtil.getFormatTime(userInfo.time)
        binding.user = userInfo
        binding.executePendingBindings()
    }
}
