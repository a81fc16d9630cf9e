/*
 * Colours an upgrade notice and makes its upgrade phrase tappable, then binds the result into the
 * item's text view. bind finds the fixed phrase in the message and lays grey, green and grey
 * colour spans over three ranges. It adds a click span over the green range that opens the upgrade
 * screen through JumpUtil, and sets LinkMovementMethod so the text view passes taps to that span.
 */
package com.brivarel.project.ux.viewholder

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
import com.brivarel.project.common.im.message.UpgradeMessage
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.databinding.ItemTextBinding

class UpgradeViewHolder(private var mBinding: ItemTextBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

    fun bind(upgradeMessage: UpgradeMessage) {
        // The message must be non-null, since the !! throws a NullPointerException otherwise.
        val text = upgradeMessage.message!!
        val spannableText: CharSequence = text

        // 找到“更新版本”的起始位置
        val str = "更新版本"
        val startIndex = spannableText.indexOf(str)

        // 设置文本样式
        val spannableStringBuilder = SpannableStringBuilder(spannableText)
        val totalLength: Int = spannableStringBuilder.toString().length

        // 设置第一部分文本颜色
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(Boss7Application.getAppContext(), R.color.primaryGrey))
        spannableStringBuilder.setSpan(colorSpan, 0, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置“更新版本”文本颜色
        val updateColorSpan = ForegroundColorSpan(ContextCompat.getColor(Boss7Application.getAppContext(), R.color.primaryGreen))
        // The green range stops one character before the end, so the last character stays grey.
        // For a 12-character message with the phrase at index 6, grey covers 0..5, green covers
        // 6..10 and grey covers 11.
        spannableStringBuilder.setSpan(updateColorSpan, startIndex, totalLength - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置剩余部分文本颜色
        val remainingColorSpan = ForegroundColorSpan(ContextCompat.getColor(Boss7Application.getAppContext(), R.color.primaryGrey))
        spannableStringBuilder.setSpan(remainingColorSpan, totalLength - 1, totalLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置点击事件
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 处理点击事件
                JumpUtil.startToUpgrade(itemView.context)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // super applies the default link colour and underline, then the colour is
                // overwritten with green and the underline is kept.
                ds.color = ContextCompat.getColor(itemView.context, R.color.primaryGreen)
            }
        }
        // The tappable range is the same as the green range, so the final character does not
        // respond to taps.
        spannableStringBuilder.setSpan(clickableSpan, startIndex, totalLength - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置文本和样式
        mBinding.tvMessage.text = spannableStringBuilder

        // 设置超链接点击可用
        mBinding.tvMessage.movementMethod = LinkMovementMethod.getInstance()
    }
}
