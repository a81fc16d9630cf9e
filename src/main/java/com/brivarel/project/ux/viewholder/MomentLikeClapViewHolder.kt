/*
 * Shows a notification row for a clap on a moment, with the space name, a short content preview,
 * the first photo and the clapper's name. Listeners are set once in init and read the
 * likeMomentClapMessage field that bind overwrites, so taps act on the item currently shown. The
 * clap button cannot be used here: bind disables it, and shows it only when the message reports
 * isMe().
 */
package com.brivarel.project.ux.viewholder

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.R
import com.brivarel.project.common.im.message.LikeMomentClapMessage
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.ux.component.ImageComponent
import com.brivarel.project.ux.custom.TextViewWrapper

class MomentLikeClapViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var likeMomentClapMessage: LikeMomentClapMessage? = null

    /**
     * None of these lookups is null-guarded. The layout must contain llContent, tvUser and tvName,
     * or construction fails.
     */
    init {
        // content
        itemView.findViewById<LinearLayout>(R.id.llContent).setOnClickListener {
            likeMomentClapMessage?.let {
                it.moment?.let { moment ->
                    JumpUtil.jumpMomentsDetail(moment)
                }
            }
        }

        // jump profile
        itemView.findViewById<TextViewWrapper>(R.id.tvUser).setOnClickListener {
            likeMomentClapMessage?.let {
                it.clapUserId?.let { userId ->
                    val user = UserInfo()
                    user.id = userId
                    JumpUtil.jumpProfile(user)
                }
            }
        }
        // Tapping the name reuses the user label's listener, so both open the same profile.
        itemView.findViewById<TextViewWrapper>(R.id.tvName).setOnClickListener { itemView.findViewById<TextViewWrapper>(R.id.tvUser).performClick() }
    }

    fun bind(likeMomentClapMessage: LikeMomentClapMessage) {
        this.likeMomentClapMessage = likeMomentClapMessage
        itemView.run {
            val name = likeMomentClapMessage.conversation?.name
            this.findViewById<TextViewWrapper>(R.id.tvSpace).text = "[$name]"
            this.findViewById<TextViewWrapper>(R.id.tvSpace).visibility = if (name.isNullOrEmpty()) View.GONE else View.VISIBLE

            val moment = likeMomentClapMessage.moment
            val audio = moment?.audio

            // Valid audio takes priority over text. A voice moment shows a fixed label instead of
            // its content, even when content is also set.
            if (moment != null && audio != null && audio.isValid()) {
                this.findViewById<TextViewWrapper>(R.id.tvContent).text = "一条语音"
                this.findViewById<TextViewWrapper>(R.id.tvContent).visibility = View.VISIBLE
            } else {
                this.findViewById<TextViewWrapper>(R.id.tvContent).text = likeMomentClapMessage.moment?.content
                // For text moments, the preview is hidden when the content is null or empty.
                this.findViewById<TextViewWrapper>(R.id.tvContent).visibility = if (likeMomentClapMessage.moment?.content.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            this.findViewById<TextViewWrapper>(R.id.tvUser).text = likeMomentClapMessage.clapUserName
            this.findViewById<TextViewWrapper>(R.id.tvName).text = likeMomentClapMessage.clapUserName

            val photos = likeMomentClapMessage.moment?.photos
            // Only the first photo's URL is loaded. A missing or empty photo list hides the image.
            if (likeMomentClapMessage.moment != null && photos != null && photos.isNotEmpty()) {
                this.findViewById<ImageComponent>(R.id.sdImage).visibility = View.VISIBLE
                likeMomentClapMessage.moment?.photos?.let {
                    val url = it[0]
                    url?.let { str ->
                        this.findViewById<ImageComponent>(R.id.sdImage).setComponentUrl(str)
                    }
                }
            } else {
                this.findViewById<ImageComponent>(R.id.sdImage).visibility = View.GONE
            }

            // The button is always disabled, whatever the message state; only its visibility
            // depends on isMe().
            findViewById<View>(R.id.rbClap)?.run {
                this.isEnabled = false
            }

            findViewById<View>(R.id.rbClap)?.run {
                isVisible = likeMomentClapMessage.isMe()
            }
        }
    }
}
