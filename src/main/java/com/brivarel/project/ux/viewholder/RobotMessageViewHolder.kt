/*
 * Fills a robot chat bubble's text. The start and hello types show fixed local string resources,
 * and every other type shows the message's own content.
 */
package com.brivarel.project.ux.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.R
import com.brivarel.project.common.im.message.RobotMessage
import com.brivarel.project.databinding.ItemRobotMessageBinding

class RobotMessageViewHolder(private val mBinding: ItemRobotMessageBinding) :
    RecyclerView.ViewHolder(mBinding.root) {

    fun bind(robotMessage: RobotMessage) {
        when (robotMessage.type) {
            RobotMessage.TYPE_START -> {
                mBinding.tvContent.setText(R.string.robot_local_message_start)
            }
            RobotMessage.TYPE_HELLO -> {
                mBinding.tvContent.setText(R.string.robot_local_message_hello)
            }
            else -> {
                // Any other type value, including one not known here, falls through to content.
                mBinding.tvContent.text = robotMessage.content
            }
        }
    }
}
