/*
 * Turns web URLs inside a string into clickable WebSpan ranges on a TextView, using the matcher
 * built by Utils.getAutoLinkMatcher.
 */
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
            // A null matcher comes only from empty content. The text is then set as it is, and the
            // movement method is left unchanged.
            if (null != matcher) {
                while (matcher.find()) {
                    val matchedUrl = matcher.group()
                    // matcher.start() gives this match's own position, so a URL repeated in the text
                    // gets a span on each copy.
                    val start = matcher.start()
                    val end = start + matchedUrl.length
                    spannable.setSpan(WebSpan(matchedUrl), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // LinkMovementMethod routes taps to the spans. It is set even when no URL matched.
                mTextView.movementMethod = LinkMovementMethod.getInstance()
                mTextView.text = spannable
            } else {
                mTextView.text = spannable
            }
        }
    }
}
