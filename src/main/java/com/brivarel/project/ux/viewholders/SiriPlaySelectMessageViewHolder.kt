/*
 * Shows two choices for a play-select message, connecting the world or inviting friends, and lets
 * the user pick only one. The message's isSelected flag keeps the choice across rebinds. When the
 * flag is set, bind disables both views and fades them to 0.3 alpha. Each click calls the gateway,
 * then disable, which sets the flag and greys out both views.
 */
package com.brivarel.project.ux.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.conversation.siri.SiriGateWay
import com.brivarel.project.conversation.siri.msg.SiriPlaySelectMessage
import com.brivarel.project.databinding.ItemSiriPlayBinding

/**
 * 类名：SiriPlaySelectMessageViewHolder
 */
class SiriPlaySelectMessageViewHolder(private val binding: ItemSiriPlayBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(siriPlayMessage: SiriPlaySelectMessage, siriGateway: SiriGateWay) {
        // Both branches set every property, because a recycled holder may still carry another
        // message's state.
        if (siriPlayMessage.isSelected) {
            binding.tvInvitation.isEnabled = false
            binding.tvConnectWorld.isEnabled = false
            binding.tvInvitation.alpha = 0.3f
            binding.tvConnectWorld.alpha = 0.3f
        } else {
            binding.tvInvitation.isEnabled = true
            binding.tvConnectWorld.isEnabled = true
            binding.tvInvitation.alpha = 1.0f
            binding.tvConnectWorld.alpha = 1.0f
        }
        // Listeners are replaced on each bind, so a click acts on the message bound at that
        // moment.
        binding.tvConnectWorld.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                siriGateway.connectTheWorld(siriPlayMessage.role)
                disable(siriPlayMessage)
            }
        })
        binding.tvInvitation.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                siriGateway.inviteFriends()
                disable(siriPlayMessage)
            }
        })
    }

    private fun disable(siriPlayMessage: SiriPlaySelectMessage) {
        // Setting the flag on the message keeps both choices disabled when the row is bound again.
        siriPlayMessage.isSelected = true
        binding.tvInvitation.isEnabled = false
        binding.tvConnectWorld.isEnabled = false
        binding.tvInvitation.alpha = 0.3f
        binding.tvConnectWorld.alpha = 0.3f
    }
}
