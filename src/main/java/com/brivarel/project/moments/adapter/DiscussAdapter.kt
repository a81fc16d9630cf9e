/*
 * Binds each DiscussBean to a row of the discussion list through BaseQuickAdapter, using the
 * moment_discuss_item layout. convert looks up each view by id and fills in the creator name, the
 * content, the like icon, the like count and the time.
 */
package com.brivarel.project.moments.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brivarel.project.R
import com.brivarel.project.bean.DiscussBean
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.ux.custom.TextViewWrapper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DiscussAdapter : BaseQuickAdapter<DiscussBean, BaseViewHolder>(R.layout.moment_discuss_item) {

    override fun convert(holder: BaseViewHolder, item: DiscussBean) {
        holder.itemView.apply {
            findViewById<TextViewWrapper>(R.id.tvUser).text = item.creatorName
            findViewById<TextView>(R.id.tvCreatorName).text = item.creatorName
            findViewById<TextView>(R.id.tvContent).text = item.content
            // The icon shows whether the current item is liked: the filled drawable when isLike is
            // true, the plain one otherwise.
            findViewById<ImageView>(R.id.imLike).setImageResource(
                if (item.isLike) R.drawable.moment_liked_icon else R.drawable.moment_like_icon
            )
            findViewById<TextView>(R.id.tvLikeCount).text = item.favouriteCount.toString()
            // createTime goes through TimeUtil.stringToData before it is displayed.
            findViewById<TextView>(R.id.tvTime).text = TimeUtil.stringToData(item.createTime)
            // The count is hidden when it is zero. A favouriteCount of 0 shows nothing, while 3
            // shows "3".
            findViewById<TextView>(R.id.tvLikeCount).visibility =
                if(item.favouriteCount > 0) View.VISIBLE else View.GONE
        }
    }

}
