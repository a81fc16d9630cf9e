/*
 * Binds a video message row. Data binding fills the row, a thumbnail is set on sdImg, and taps
 * open either the sender's account screen or video playback.
 */
package com.brivarel.project.ux.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.im.message.VideoMessage
import com.brivarel.project.common.oss.OssManager
import com.brivarel.project.databinding.ItemMyVideoBinding
import com.brivarel.project.ux.activity.ConversationActivity
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.utils.JumpUtil

class MyVideoViewHolder(private val dataBinding: ItemMyVideoBinding) :
    RecyclerView.ViewHolder(dataBinding.root) {

    fun bind(videoMessage: VideoMessage, eventHandler: ConversationActivity.EventHandler) {
        dataBinding.message = videoMessage
        dataBinding.eventHandler = eventHandler
        // Bindings are applied before the listeners and thumbnail below are set.
        dataBinding.executePendingBindings()

        // The avatar and the name area both open the sender's account screen with the same id and
        // name.
        dataBinding.tvUser.setOnClickListener {
            val info = UserInfo().apply {
                id = videoMessage.senderUserId
                name = videoMessage.userName
            }
            JumpUtil.startAccountInfoActivity(it.context, info)
        }
        dataBinding.llName.setOnClickListener {
            val info = UserInfo().apply {
                id = videoMessage.senderUserId
                name = videoMessage.userName
            }
            JumpUtil.startAccountInfoActivity(it.context, info)
        }
        // The thumbnail URL comes from OssManager.getFirstOfFrame, applied to the same url that
        // playback uses.
        dataBinding.sdImg.setComponentUrl(
            OssManager.getFirstOfFrame(videoMessage.url)
        )
        // Playback gets the original video url, not the thumbnail URL.
        dataBinding.sdImg.setOnClickListener {
            JumpUtil.startPlayVideo(it.context, videoMessage.url)
        }
    }

}
