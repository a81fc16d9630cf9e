/*
 * Binds a clap-back message to its data-binding layout and makes both the name and user text views
 * open the sender's account page. At click time, a minimal UserInfo holding only the sender's id
 * and name is built from the message captured in bind. The listeners are replaced on every bind,
 * so a recycled row opens the latest message's sender.
 */
package com.brivarel.project.ux.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.im.message.ClapBackMessage
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.ItemClapBackBinding

class ClapBackViewHolder(
    private val binding: ItemClapBackBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        clapBackMessage: ClapBackMessage
    ) {
        binding.tvName.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val userInfo = UserInfo()
                userInfo.id = clapBackMessage.senderUserId
                userInfo.name = clapBackMessage.userName
                JumpUtil.startAccountInfoActivity(v.context, userInfo)
            }

        })

        binding.tvUser.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val userInfo = UserInfo()
                userInfo.id = clapBackMessage.senderUserId
                userInfo.name = clapBackMessage.userName
                JumpUtil.startAccountInfoActivity(v.context, userInfo)
            }

        })
        binding.clapBackMessage = clapBackMessage
        // Applies the new values immediately rather than on the next frame, so a recycled row does
        // not briefly show the previous message.
        binding.executePendingBindings()
    }

}
