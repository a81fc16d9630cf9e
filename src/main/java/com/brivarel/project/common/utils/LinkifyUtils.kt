package com.brivarel.project.common.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.brivarel.project.ux.spannables.WebSpan

class LinkifyUtils {

    companion object {
        fun addWebLinkify(content: String, mTextView: TextView) {
            val matcher = Utils.getAutoLinkMatcher(content)

            val spannable = SpannableString(content)
            if (null != matcher) {
                while (matcher.find()) {
                    val matchedUrl = matcher.group()
                    // indexOf finds the first occurrence, so a URL repeated in the text gets every
                    // span on its first copy.
                    val start = spannable.indexOf(matchedUrl)
                    val end = start + matchedUrl.length
                    spannable.setSpan(WebSpan(matchedUrl), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // Without LinkMovementMethod the spans draw but taps on them are ignored.
                mTextView.movementMethod = LinkMovementMethod.getInstance()
                mTextView.text = spannable
            } else {
                mTextView.text = spannable
            }
        }
    }
}
