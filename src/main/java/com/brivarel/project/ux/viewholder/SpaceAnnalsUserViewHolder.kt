/*
 * Binds a user row. The user's time is formatted into formatTime before binding, and a tap opens
 * the account info screen.
 */
package com.brivarel.project.ux.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.databinding.ItemSpaceAnnalsUserBinding

class SpaceAnnalsUserViewHolder(private val binding: ItemSpaceAnnalsUserBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(userInfo : UserInfo) {
        binding.clUser.setOnClickListener {
            // A fresh UserInfo carries only id and name, so the opened screen gets no other field
            // from this row's user.
            val user = UserInfo()
            user.id = userInfo.id
            user.name = userInfo.name
            JumpUtil.startAccountInfoActivity(itemView.context, user)
        }
        // This is written into the passed bean on every bind, before binding, so the layout reads
        // the formatted value.
        userInfo.formatTime = TimeUtil.getFormatTime(userInfo.time)
        binding.user = userInfo
        binding.executePendingBindings()
    }

}
