/*
 * Builds a fixed prompt line once, when the holder is created, for a chat with no messages. The
 * trailing label opens the message board of the given conversation. Spans style the text, and a
 * link movement method makes the clickable part respond to taps.
 */
package com.brivarel.project.ux.viewholders

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.ItemTextBinding

class ChatLonelyMessageViewHolder(mBinding: ItemTextBinding, conversationBean: ConversationBean?) : RecyclerView.ViewHolder(mBinding.root) {

    init {
        val ssBuilder = SpannableStringBuilder("没人说话？去看看 " + "留言板")
        val length = ssBuilder.toString().length
        // Indices 0 to 9 cover the prompt and its trailing space, shown in grey. From 9 to the
        // string's length, the board label is green.
        ssBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(Boss7Application.appContext, R.color.primaryGrey)), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(Boss7Application.appContext, R.color.primaryGreen)), 9, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View?) {
                // When the conversation is null, the tap does nothing.
                if (conversationBean != null) {
                    JumpUtil.startMessageBoardActivity(mBinding.root.context, conversationBean)

                }
            }

            // Overrides the default link look so the span stays green each time it is drawn.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(itemView.context, R.color.primaryGreen)
                ds.isUnderlineText = false  //去除下划线
            }
        }
        ssBuilder.setSpan(clickableSpan, 9, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.tvMessage.text = ssBuilder
        mBinding.tvMessage.movementMethod = LinkMovementMethod.getInstance()
    }
}
