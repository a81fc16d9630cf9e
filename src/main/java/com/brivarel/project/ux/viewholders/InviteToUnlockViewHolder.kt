/*
 * Builds a two-coloured invite prompt once when the holder is created.
 */
package com.brivarel.project.ux.viewholders

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.R
import com.brivarel.project.databinding.ItemInviteToUnlockBinding

class InviteToUnlockViewHolder(item: ItemInviteToUnlockBinding) : RecyclerView.ViewHolder(item.root) {
    init {
        val builder = SpannableStringBuilder("邀请 1位好友，立即解锁")
        // Span indices: characters 0 and 1 get primaryGreen, index 2 has no span and keeps the
        // view's default colour, and index 3 to the end get color_2c2f33. The indices must change
        // if the text changes.
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(item.root.context, R.color.primaryGreen)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(item.root.context, R.color.color_2c2f33)), 3, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        item.tvInviteUnLock.text = builder
    }

}
