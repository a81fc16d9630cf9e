/*
 * Shows one numbered hot comment: its index, the author name joined to the text, an optional
 * rounded thumbnail and a divider. bindComment sets every one of these on each call, so a reused
 * view keeps nothing from the previous comment.
 */
package com.brivarel.project.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.brivarel.project.R
import com.brivarel.project.common.network.bean.comment.LeaveMsg
import com.brivarel.project.utils.ImageLoader

class HotCommentsItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_hot_comment, this)
    }

    fun bindComment(leaveMsg: LeaveMsg, index: Int) {
        findViewById<TextView>(R.id.tvIndex).text = index.toString()
        findViewById<TextView>(R.id.tvContent).text = buildString {
            append(leaveMsg.creatorName);
            if (!leaveMsg.content.isNullOrEmpty()) {
                append(':')
                append(leaveMsg.content)
            } else {
                // When the content is null or empty, the name is followed by a colon and a fixed
                // image-post label instead of comment text.
                append(":发布了图片")
            }
        }

        if (leaveMsg.thumbUrl.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.ivThumb).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.ivThumb).visibility = View.VISIBLE
            // The 4.0f value is the corner radius passed to ImageLoader. The !! holds because the
            // check above has already ruled out null.
            ImageLoader.loadRoundImage(context, 4.0f, leaveMsg.thumbUrl!!, findViewById(R.id.ivThumb))
        }

        // Only index 1 hides the divider; any other value, including 0, shows it.
        findViewById<View>(R.id.divider).visibility = if (index == 1) View.GONE else View.VISIBLE
    }
}
