/*
 * Shows one notification that someone liked a moment, in a list row. Click listeners are set once
 * in init and read likeMomentMessage when they fire, so they act on whatever message bind last
 * stored. Tapping the clap button sends a private custom message to the liker. A successful send
 * stores a flag in MMKV under the message id. bind reads that flag so a clapped row stays disabled
 * after recycling or a restart.
 */
package com.brivarel.project.ux.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.R
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.im.IMSendMessageCallback
import com.brivarel.project.common.im.IMTarget
import com.brivarel.project.common.im.message.LikeMomentMessage
import com.brivarel.project.common.im.message.SpaceLikeMessage
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.conversation.helper.ConversationHelper
import com.brivarel.project.corpus.CorpusHelper
import com.brivarel.project.ux.component.ImageComponent
import com.tencent.mmkv.MMKV

class MomentLikeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Null until the first bind, so clicks before then do nothing. Replaced on every bind, which
     * is why async callbacks compare against it.
     */
    private var likeMomentMessage:LikeMomentMessage?  = null

    init {
        // Opens the moment detail only when the bound message carries a moment.
        itemView.findViewById<View>(R.id.root).setOnClickListener {
            likeMomentMessage?.moment?.let {
                JumpUtil.jumpMomentsDetail(it)
            }
        }
        // Safe-call because the layout may lack this view, in which case no clap handling is
        // installed.
        itemView.findViewById<View>(R.id.rbClap)?.setOnClickListener { view ->
            likeMomentMessage?.let {
                it.isClap = true
                // Disabled at once so repeated taps cannot send several claps while the send is in
                // flight.
                view.isEnabled= false
                val target = IMTarget(it.likeUserId?:"", it.likeUserName?:"",IMTarget.TYPE_PRIVATE)
                IMManagerDelegate.get().sendCustomMessage(target,
                    ConversationHelper.obtainClapped(SpaceLikeMessage("")),
                    object :IMSendMessageCallback{
                        override fun onSendFail(s: String?) {
                            super.onSendFail(s)
                            it.isClap = false
                            // By the time the failure arrives the holder may have been rebound to
                            // another message. The button is re-enabled only if it still shows the
                            // same message.
                            view.post { if (likeMomentMessage === it) view.isEnabled = true }
                        }

                        // remembers that this message has already been clapped
                        override fun onSendSuccess() {
                            // The key matches the decodeBool lookup in bind.
                            MMKV.defaultMMKV().encode(it.messageId.toString(), true)
                        }
                    })
                // Runs right after the send is started, without waiting for its result, so it
                // happens even if the clap fails.
                CorpusHelper.sendRandomCorpus(5,target)
            }
        }
        itemView.findViewById<View>(R.id.tvUser).setOnClickListener {
            jumpProfile()
        }
        itemView.findViewById<View>(R.id.tvName).setOnClickListener {
            jumpProfile()
        }
    }

    fun bind(likeMomentMessage: LikeMomentMessage){
        this.likeMomentMessage = likeMomentMessage
        itemView.apply {
            findViewById<TextView>(R.id.tvSpace).apply {
                val spaceName = likeMomentMessage.moment?.spaceName
                text ="[${spaceName}]"
                // A null or empty space name hides the label, so the bracketed text is never seen
                // then.
                visibility = if(spaceName.isNullOrEmpty().not()){
                    View.VISIBLE
                }else{
                    View.GONE
                }
            }
            // A valid audio attachment takes priority: a moment with both audio and text shows the
            // fixed voice label instead of its text.
            if(likeMomentMessage.moment?.audio != null
                && likeMomentMessage.moment?.audio?.isValid() == true){
                findViewById<TextView>(R.id.tvContent).apply {
                    text = "一条语音"
                    visibility = View.VISIBLE
                }
            }else{
                findViewById<TextView>(R.id.tvContent).apply {
                    text = likeMomentMessage.moment?.content
                    visibility = if(likeMomentMessage.moment?.content.isNullOrEmpty().not()){
                        View.VISIBLE
                    }else{
                        View.GONE
                    }
                }
            }
            findViewById<TextView>(R.id.tvUser).text = likeMomentMessage.likeUserName
            findViewById<TextView>(R.id.tvName).text = likeMomentMessage.likeUserName
            findViewById<ImageComponent>(R.id.iv).apply {
                val moment = likeMomentMessage.moment
                val photos = moment?.photos
                // Only the first photo is shown; with no photos the image is hidden so a recycled
                // row drops its old picture.
                if(moment!=null && photos.isNullOrEmpty().not()){
                    visibility = View.VISIBLE
                    likeMomentMessage.moment?.photos?.get(0)?.let { setComponentUrl(it) }
                }else{
                    visibility = View.GONE
                }
            }
            val rbClap = findViewById<View>(R.id.rbClap)
            // MMKV returns false for a missing key, so messages never clapped keep the button
            // enabled.
            val clapped = MMKV.defaultMMKV().decodeBool(likeMomentMessage.messageId.toString())
            rbClap?.isEnabled = clapped.not()
            // Hidden for messages where isMe is true, so the current user cannot clap their own
            // like.
            rbClap?.visibility = if (likeMomentMessage.isMe()) View.GONE else View.VISIBLE


        }
    }

    /**
     * Does nothing without a likeUserId; the profile is opened with a UserInfo holding only the
     * id.
     */
    private fun jumpProfile(){
        likeMomentMessage?.apply {
            likeUserId?.let { JumpUtil.jumpProfile(UserInfo().apply { id = it }) }
        }
    }

}
