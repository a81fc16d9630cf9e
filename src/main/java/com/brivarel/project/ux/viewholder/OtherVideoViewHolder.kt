/*
 * Row for a video sent by someone else. bind passes the message to the layout, loads a thumbnail
 * for sdImg from the video url through OssManager, and attaches the tap handlers. Tapping tvUser
 * or llName opens the sender's profile, and tapping the thumbnail plays the video. A long press on
 * the thumbnail opens the report dialog.
 */
package com.brivarel.project.ux.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.common.im.message.VideoMessage
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.oss.OssManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.conversation.helper.ReportHelper
import com.brivarel.project.databinding.ItemOtherVideoBinding

class OtherVideoViewHolder(private val dataBinding: ItemOtherVideoBinding)
    : RecyclerView.ViewHolder(dataBinding.root) {

    fun bind(videoMessage: VideoMessage) {
        dataBinding.message = videoMessage
        dataBinding.executePendingBindings()

        // The thumbnail is set after the binding pass, so it replaces any image the layout itself
        // binds into sdImg.
        dataBinding.sdImg.setComponentUrl(OssManager.getFirstOfFrame(videoMessage.url))
        dataBinding.tvUser.setOnClickListener {
            val simpleUserInfo = UserInfo()
            simpleUserInfo.id = videoMessage.senderUserId
            simpleUserInfo.name = videoMessage.userName
            JumpUtil.startAccountInfoActivity(it.context, simpleUserInfo)
        }

        dataBinding.llName.setOnClickListener {
            val simpleUserInfo = UserInfo()
            simpleUserInfo.id = videoMessage.senderUserId
            simpleUserInfo.name = videoMessage.userName
            JumpUtil.startAccountInfoActivity(it.context, simpleUserInfo)
        }

        dataBinding.sdImg.setOnClickListener {
            JumpUtil.startPlayVideo(it.context, videoMessage.url)
        }

        // Returning true consumes the long press, so releasing it does not also fire the
        // play-video click.
        dataBinding.sdImg.setOnLongClickListener {
            ReportHelper.showReportDialog(dataBinding.sdImg, videoMessage)
            true
        }
    }

}
