/*
 * Shows the row offering two choices for a Siri conversation. Tapping either option calls the
 * matching method on the gateway passed to bind and dims both options, so the row takes one
 * choice.
 */
package com.brivarel.project.ux.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.conversation.siri.SiriGateWay
import com.brivarel.project.databinding.ItemSiriInitCommandBinding

class SiriSelectViewHolder(private val binding: ItemSiriInitCommandBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(siriGateway: SiriGateWay) {
        binding.tvMankind.setOnClickListener{
            disable()
            siriGateway.becomeMankind()
        }
        binding.tvAgree.setOnClickListener{
            siriGateway.becomeSiri()
            disable()
        }
    }

    /**
     * Both options are turned off together and dimmed to 30% opacity.
     */
    private fun disable(){
        binding.tvAgree.isEnabled = false
        binding.tvMankind.isEnabled = false
        binding.tvMankind.alpha = 0.3f
        binding.tvAgree.alpha = 0.3f
    }

}
