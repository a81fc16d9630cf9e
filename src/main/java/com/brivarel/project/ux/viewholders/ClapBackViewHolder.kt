/*
 * Binds a clap-back message into its item. Tapping either the name or the user view opens the
 * sender's account page, using a UserInfo built from the message. The message is then handed to
 * data binding and applied at once.
 */
package com.brivarel.project.ux.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.im.message.ClapBackMessage
import com.brivarel.project.common.network.bean.UserInfo
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.ItemClapBackBinding

class ClapBackViewHolder(private val binding: ItemClapBackBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(clapBackMessage: ClapBackMessage) {
        binding.tvName.setOnClickListener {
            val userInfo = UserInfo()
            userInfo.id = clapBackMessage.senderUserId
            userInfo.name = clapBackMessage.userName
            JumpUtil.startAccountInfoActivity(it.context, userInfo)
        }
        binding.tvUser.setOnClickListener {
            val userInfo = UserInfo()
            userInfo.id = clapBackMessage.senderUserId
            userInfo.name = clapBackMessage.userName
            JumpUtil.startAccountInfoActivity(it.context, userInfo)
        }

        // executePendingBindings applies the values now rather than on the next frame, so the row
        // shows this message before it is drawn.
        binding.clapBackMessage = clapBackMessage
        binding.executePendingBindings()
    }
}
