/*
 * Fills the shared-image view of BaseShareFragment with one discussion comment and a title naming
 * its conversation. newInstance stores both beans in the arguments, and the lazy properties read
 * them back on first use. initShareView builds the comment view from them, and getTitle formats
 * the conversation name.
 */
package com.brivarel.project.ux.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brivarel.project.R
import com.brivarel.project.bean.DiscussBean
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.ux.custom.TextViewWrapper
import kotlin.jvm.JvmStatic

class ShareMomentDiscussFragment : BaseShareFragment() {
    /**
     * Read from the arguments that newInstance sets, so a fragment the system recreates still has
     * them; a fragment built any other way throws on the first access in initShareView.
     */
    private val discussBean: DiscussBean by lazy { requireArguments().getSerializable(DISCUSS) as DiscussBean }

    /**
     * This may be absent, in which case getTitle falls back to a default name.
     */
    private val conversationBean: ConversationBean? by lazy { arguments?.getParcelable<ConversationBean>(CONVERSATION) }

    override fun initShareView(): View? {

        // When the fragment is not attached to a context, this returns null without building a
        // view.
        val context = context ?: return null
        // The layout is inflated with a null parent, so layout parameters on the XML root are not
        // applied.
        val inflate = LayoutInflater.from(context)
            .inflate(
                R.layout.moment_discuss_item,
                null
            )



        val tvUser = inflate.findViewById<TextViewWrapper>(R.id.tvUser)
        // Both the user label and the sender name show creatorName.
        tvUser.text = discussBean.creatorName

        //发送者名称
        val tvCreatorName = inflate.findViewById<TextView>(R.id.tvCreatorName)
        tvCreatorName.text = discussBean.creatorName
        //评论
        val tvContent = inflate.findViewById<TextView>(R.id.tvContent)
        tvContent.text = discussBean.content
        //赞
        val imLike = inflate.findViewById<ImageView>(R.id.imLike)
        if (discussBean.isLike) {
            imLike.setImageResource(R.drawable.moment_liked_icon)
        } else {
            imLike.setImageResource(R.drawable.moment_like_icon)
        }
        //赞数量
        val tvLikeCount = inflate.findViewById<TextView>(R.id.tvLikeCount)
        tvLikeCount.text = discussBean.favouriteCount.toString()

        val tvTime = inflate.findViewById<TextView>(R.id.tvTime)
        tvTime.text = TimeUtil.stringToData(discussBean.createTime)
        // A count of 3 shows "3"; a count of 0 or less hides the count view entirely.
        tvLikeCount.visibility = if(discussBean.favouriteCount > 0) View.VISIBLE else View.GONE
        return inflate

    }

    /**
     * The lambda is invoked at once, so the title is rebuilt on each call. A conversation named
     * Team gives [Team], and a null bean or null name gives [0305].
     */
    override fun getTitle(): String = { "[" + (conversationBean?.name?:"0305") + "]"}()

    companion object {
        private const val DISCUSS = "discuss"
        private const val CONVERSATION = "conversation"

        @JvmStatic
        fun newInstance(discussBean: DiscussBean, conversationBean: ConversationBean?): ShareMomentDiscussFragment {
            val fragment = ShareMomentDiscussFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(DISCUSS, discussBean)
                // The conversation may be null; the null is stored, and the lazy read then returns
                // null.
                putParcelable(CONVERSATION, conversationBean)
            }
            return fragment
        }
    }
}
