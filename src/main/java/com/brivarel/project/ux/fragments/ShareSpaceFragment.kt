/*
 * Shows a full-screen, frameless share sheet for a conversation passed in the "space" argument and
 * shares a snapshot of its scroll view to a WeChat chat, the WeChat timeline or Weibo.
 * onCreateView inflates the binding. onActivityCreated then reads the argument, builds the title
 * with an icon for some conversation types, applies the bindings and wires the buttons. Each share
 * button goes through share, which checks that the target app is installed before capturing the
 * view. The WeChat and Weibo managers it uses are inherited from ShareDialogFragment.
 */
package com.brivarel.project.ux.fragments

import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.common.utils.ViewShootUtils
import com.brivarel.project.databinding.FragmentShareSpaceBinding
import com.brivarel.project.share.Platform

class ShareSpaceFragment : ShareDialogFragment() {
    private var mDataBinding: FragmentShareSpaceBinding? = null
    /**
     * Stays null when the "space" argument is missing or is not a ConversationBean. The title and
     * conversation bindings are then left unset, but the buttons still work.
     */
    private var mSpace: ConversationBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 lets the platform choose the default theme for the no-frame style.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val bundle = arguments
        mSpace = bundle?.getParcelable<Parcelable>("space") as? ConversationBean

        if (mDataBinding != null) {
            val conversation = mSpace
            if (conversation != null) {
                // Icon side length is 14 dp converted to pixels, e.g. 42 px on a screen with
                // density 3.
                val size = UIUtils.dpToPx(Boss7Application.getAppContext(), 14)
                var spannableString: SpannableString
                // Types 1, 2 and 4 get a leading icon before the name
                when (conversation.type) {
                    1 -> {
                        // Two leading spaces: the span below replaces only the first with the
                        // icon, and the second stays as a gap. For example, "Jazz" becomes "
                        // Jazz" and shows icon, space, Jazz.
                        spannableString = SpannableString("  " + conversation.name)
                        // The !! makes a missing drawable throw here instead of showing the name
                        // without its icon.
                        val leftDrawable = ContextCompat.getDrawable(Boss7Application.getAppContext(), R.drawable.ic_share_music)!!
                        // ImageSpan draws using the drawable's bounds, so without this the icon
                        // would have no size.
                        leftDrawable.setBounds(0, 0, size, size)
                        // Covers index 0 to 1 only, so just the first space becomes the icon,
                        // which sits on the text baseline.
                        spannableString.setSpan(ImageSpan(leftDrawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    2 -> {
                        spannableString = SpannableString("  " + conversation.name)
                        val leftDrawable = ContextCompat.getDrawable(Boss7Application.getAppContext(), R.drawable.ic_share_activity)!!
                        leftDrawable.setBounds(0, 0, size, size)
                        spannableString.setSpan(ImageSpan(leftDrawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    4 -> {
                        spannableString = SpannableString("  " + conversation.name)
                        val leftDrawable = ContextCompat.getDrawable(Boss7Application.getAppContext(), R.drawable.ic_share_location)!!
                        leftDrawable.setBounds(0, 0, size, size)
                        spannableString.setSpan(ImageSpan(leftDrawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    else -> spannableString = SpannableString(conversation.name)
                }
                // Both values are set before executePendingBindings, so they are applied together.
                mDataBinding?.name = spannableString
                mDataBinding?.conversation = conversation
            }

            // Applies the pending values at once instead of on the next frame, so the view already
            // shows the title when it is captured.
            mDataBinding?.executePendingBindings()
        }

        // Tapping clShare closes the sheet, and tvCancel below does the same.
        mDataBinding?.clShare?.setOnClickListener { this@ShareSpaceFragment.dismiss() }
        mDataBinding?.ivFriend?.setOnClickListener {
            val shareScrollView = mDataBinding?.svShare
            val activity = activity

            if (shareScrollView != null && activity != null) {
                this@ShareSpaceFragment.share(shareScrollView, Platform.WX_TIMELINE)
            }
        }

        mDataBinding?.ivWeChat?.setOnClickListener {
            val shareScrollView = mDataBinding?.svShare
            val activity = activity

            if (shareScrollView != null && activity != null) {
                this@ShareSpaceFragment.share(shareScrollView, Platform.WX_SESSION)
            }
        }

        mDataBinding?.tvCancel?.setOnClickListener {
            this@ShareSpaceFragment.dismiss()
        }

        // Only this sheet offers Weibo, and it goes through the same share path as the WeChat
        // buttons.
        mDataBinding?.ivWeibo?.setOnClickListener {
            val shareScrollView = mDataBinding?.svShare
            val activity = activity

            if (shareScrollView != null && activity != null) {
                this@ShareSpaceFragment.share(shareScrollView, Platform.SINA)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_share_space, null, false)
        return mDataBinding?.root ?: View(context)
    }

    override fun fullScreen(): Boolean {
        return true
    }

    /**
     * Checks install first: a missing WeChat or Weibo app shows a toast and returns before any
     * bitmap is made.
     */
    private fun share(view: ScrollView, platform: Platform) {
        when (platform) {
            Platform.WX_SESSION -> if (!weChatManager.isWxAppInstalled()) {
                UIUtils.showToast(context, "请安装微信客户端")
                return
            }
            Platform.WX_TIMELINE -> if (!weChatManager.isWxAppInstalled()) {
                UIUtils.showToast(context, "请安装微信客户端")
                return
            }
            Platform.SINA -> if (!CommonUtil.isWeiboInstall(context)) {
                UIUtils.showToast(context, "请安装微博客户端")
                return
            }
            else -> {}
        }

        // The platform is matched again inside the callback. The WeChat targets get the bitmap
        // alone, while Weibo gets it together with a fixed text message.
        ViewShootUtils.getBitmapFromView(view) { bitmap ->
            when (platform) {
                Platform.WX_SESSION -> weChatManager.reqShareImageToSession(bitmap)
                Platform.WX_TIMELINE -> weChatManager.reqShareImageToTimeline(bitmap)
                Platform.SINA -> wbManager.shareMultiMessage("分享留言http://a.app.qq.com/o/simple.jsp?pkgname=com.brivarel.project @SampleStudio", bitmap)
                else -> {}
            }
        }
    }
}
