/*
 * Renders an upgrade prompt as styled, partly clickable text. The part before the marker phrase
 * stays grey, the span from the phrase to the next-to-last character is green and clickable, and
 * the final character is grey again. Tapping the green run opens the upgrade flow through
 * JumpUtil.
 */
package com.brivarel.project.ux.viewholders

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.im.message.UpgradeMessage
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.ItemTextBinding

/**
 * 提示升级的placehoder
 */
class UpgradeViewHolder(var mBinding: ItemTextBinding) : RecyclerView.ViewHolder(mBinding.root) {

    fun bind(upgradeMessage: UpgradeMessage) {
        val message: String = upgradeMessage.message!!
        // start is where the highlighted run begins, and everything before it gets the grey span.
        val start = message.indexOf("更新版本")

        val spannableStringBuilder = SpannableStringBuilder(message)
        // end is the full length, so end - 1 leaves the final character out of the green run. For
        // example, with the phrase at 10 in a 15-character message, the spans are grey 0–9, green
        // 10–13 and grey 14.
        val end = spannableStringBuilder.toString().length
        spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(Boss7Application.getAppContext(),
                R.color.primaryGrey)), 0, start,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(Boss7Application.getAppContext(),
                R.color.primaryGreen)), start, end - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(Boss7Application.getAppContext(),
                R.color.primaryGrey)), end - 1, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The click span covers the same range as the green colour span. updateDrawState calls
        // super first, which keeps the link styling, and then forces the colour back to green.
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View?) {


                JumpUtil.startToUpgrade(itemView.context)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(itemView.context,
                        R.color.primaryGreen)
            }
        }, start, end - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)


        mBinding.tvMessage.text = spannableStringBuilder

        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan.
        mBinding.tvMessage.movementMethod = LinkMovementMethod.getInstance()
    }
}
