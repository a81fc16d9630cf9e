/*
 * Binds a clap message to its layout. Taps on the name and user views open the clapping user's
 * account page, and a tap on the space view opens the conversation. The clap control is disabled,
 * so it only displays. When the message asks for its send time, bind writes the formatted sentTime
 * into timeStr on the message itself and binds a second time so the layout picks it up.
 */
package com.brivarel.project.ux.viewholder

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.im.message.ClapMessage
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.databinding.ItemClapBinding

class ClapViewHolder(
    private var binding: ItemClapBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        clapMessage: ClapMessage
    ) {
        binding.clapMessage = clapMessage
        binding.executePendingBindings()


        binding.tvName.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val userInfo = UserInfo()
                userInfo.id = clapMessage.clapUserId
                userInfo.name = clapMessage.clapUserName
                JumpUtil.startAccountInfoActivity(v.context, userInfo)
            }

        })

        binding.tvUser.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val userInfo = UserInfo()
                userInfo.id = clapMessage.clapUserId
                userInfo.name = clapMessage.clapUserName
                JumpUtil.startAccountInfoActivity(v.context, userInfo)
            }

        })

        binding.tvSpace.setOnClickListener {
            val context = binding.root.context
            // The cast yields null when the view's context is not an Activity. In that case, or
            // when the conversation is null, the tap does nothing.
            val mActivity = context as? Activity
            clapMessage.conversationBean?.let {
                if (mActivity != null) {
                    JumpUtil.startSpaceConversation(mActivity, it, false)
                }
            }
        }
        binding.rbClap.isEnabled = false

        clapMessage.let { messageList ->
            if (messageList.showSendTime) {
                // This runs after the first binding, so the assignment and executePendingBindings
                // below are what push timeStr to the views.
                messageList.timeStr = TimeUtil.getFormatTime(messageList.sentTime)
            }
        }
        binding.clapMessage =clapMessage
        binding.executePendingBindings()
    }

}
