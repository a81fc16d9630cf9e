/*
 * Shows a moment-discussion notification row and lets the viewer clap back to the person who
 * commented. Click listeners are attached once in init and read the momentDiscussMessage field,
 * which bind replaces, so a recycled holder acts on whatever item it currently shows. Whether
 * clapping is still allowed is kept in MMKV under the message id. A successful send stores true
 * there, and bind reads it to disable the button.
 */
package com.brivarel.project.ux.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.R
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.im.IMSendMessageCallback
import com.brivarel.project.common.im.IMTarget
import com.brivarel.project.common.im.message.MomentDiscussMessage
import com.brivarel.project.common.im.message.SpaceLikeMessage
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.conversation.helper.ConversationHelper
import com.brivarel.project.corpus.CorpusHelper
import com.brivarel.project.ux.component.ImageComponent
import com.brivarel.project.ux.component.RoundedButton
import com.tencent.mmkv.MMKV

class MomentDiscussViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var momentDiscussMessage: MomentDiscussMessage? = null

    init {
        itemView.findViewById<View>(R.id.llContent)?.setOnClickListener {
            momentDiscussMessage?.let { m ->
                m.moment?.let { moment ->
                    JumpUtil.jumpMomentsDetail(moment)
                }
            }
        }

        itemView.findViewById<View>(R.id.rbClap)?.setOnClickListener {
            momentDiscussMessage?.let { m ->
                m.isClap = true
                // The button is disabled before sending, so repeated taps cannot post more than
                // one clap while the first is in flight.
                it.isEnabled = false
                val userId: String = m.discussUserId ?: ""
                val userName: String = m.discussUserName ?: ""
                val target = IMTarget(
                    userId,
                    userName,
                    IMTarget.TYPE_PRIVATE
                )

                val spaceLikeMessage = SpaceLikeMessage("");
                val clappedMessage = ConversationHelper.obtainClapped(spaceLikeMessage)
                IMManagerDelegate.get().sendCustomMessage(target, clappedMessage, object : IMSendMessageCallback {
                    override fun onSendSuccess() {
                        // The key is the message id as a string, the same key bind reads.
                        MMKV.defaultMMKV().encode(m.messageId.toString(), true)
                    }

                    override fun onSendFail(error: String?) {
                        m.isClap = false
                        // Re-enables the button on the view's thread, and only if this holder
                        // still shows the same message object. A recycled row that now shows
                        // another item is left alone.
                        it.post { if (momentDiscussMessage === m) it.isEnabled = true }
                    }
                })
                // Runs right after the send is started, whether or not the send later succeeds.
                CorpusHelper.sendRandomCorpus(7, target);
            }
        }

        itemView.findViewById<View>(R.id.tvName)?.setOnClickListener { jumpProfile() }
        itemView.findViewById<View>(R.id.tvUser)?.setOnClickListener { jumpProfile() }
    }

    fun bind(item: MomentDiscussMessage) {
        this.momentDiscussMessage = item
        itemView.run {
            val name = item.conversation?.name
            val tvSpace = findViewById<TextView>(R.id.tvSpace)
            tvSpace?.text = "[$name]"
            // A null name still builds the text "[null]", but the view is hidden in that case, as
            // it is for an empty name.
            tvSpace?.visibility = if (name.isNullOrEmpty()) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.tvContent)?.text = item.content
            findViewById<TextView>(R.id.tvName)?.text = item.discussUserName
            findViewById<TextView>(R.id.tvUser)?.text = item.discussUserName
            findViewById<ImageComponent>(R.id.sdImage)?.visibility = View.GONE
            // A message id that was never stored reads back as false, which leaves the button
            // enabled.
            val clapped = MMKV.defaultMMKV().decodeBool(item.messageId.toString())
            findViewById<RoundedButton>(R.id.rbClap)?.run { isEnabled = !clapped }
        }
    }

    private fun jumpProfile() {
        momentDiscussMessage?.let { m ->
            m.discussUserId?.let { userId ->
                val user = UserInfo()
                user.id = userId;
                // Only the id is passed to the profile screen. Nothing happens when the message
                // has no discussing user id.
                JumpUtil.jumpProfile(user)
            }
        }
    }
}
