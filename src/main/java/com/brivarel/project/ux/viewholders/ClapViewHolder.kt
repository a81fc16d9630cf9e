/*
 * Binds a clap message into its item. Both name views open the account page of the user who
 * clapped, and the rbClap view is disabled. When showSendTime is set, a formatted time string is
 * written onto the message before it is bound a second time.
 */
package com.brivarel.project.ux.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.im.message.ClapMessage
import com.brivarel.project.common.network.bean.UserInfo
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.databinding.ItemClapBinding

class ClapViewHolder(private var binding: ItemClapBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(clapMessage: ClapMessage) {
        binding.clapMessage = clapMessage
        binding.executePendingBindings()
        binding.tvName.setOnClickListener {
            val userInfo = UserInfo()
            userInfo.id = clapMessage.clapUserId
            userInfo.name = clapMessage.clapUserName
            JumpUtil.startAccountInfoActivity(it.context, userInfo)
        }
        binding.tvUser.setOnClickListener {
            val userInfo = UserInfo()
            userInfo.id = clapMessage.clapUserId
            userInfo.name = clapMessage.clapUserName
            JumpUtil.startAccountInfoActivity(it.context, userInfo)
        }
        // Disabled so taps on rbClap in this row have no effect.
        binding.rbClap.isEnabled = false
        // timeStr is set only when showSendTime is true. Otherwise it keeps whatever value it
        // held.
        if (clapMessage.showSendTime) clapMessage.timeStr = TimeUtil.getFormatTime(clapMessage.sentTime)
        // Binding again pushes the new timeStr to the layout, since the first binding ran before
        // it was set.
        binding.clapMessage = clapMessage
        binding.executePendingBindings()
    }
}
