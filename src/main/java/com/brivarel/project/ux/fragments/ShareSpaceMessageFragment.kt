/*
 * Shows one left message and its space in a frameless, full-screen dialog, and shares a screenshot
 * of it. onCreateView inflates the binding first. onActivityCreated then reads the "space" and
 * "leaveMsg" arguments into it and wires the buttons. Each platform button renders the svShare
 * ScrollView to a bitmap through ViewShootUtils and passes it to the WeChat or Weibo manager
 * inherited from ShareDialogFragment. The background and the cancel button dismiss the dialog.
 */
package com.brivarel.project.ux.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.brivarel.project.R
import com.brivarel.project.common.image.display.FrescoDisplay
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.LeaveMsg
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.common.utils.ViewShootUtils
import com.brivarel.project.databinding.FragmentShareSpaceMessageBinding
import com.brivarel.project.share.Platform

class ShareSpaceMessageFragment : ShareDialogFragment() {

    private var mDataBinding: FragmentShareSpaceMessageBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 lets DialogFragment choose the default theme for the given style.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val conversation = arguments?.getParcelable<ConversationBean>("space")
        val leaveMsg = arguments?.getParcelable<LeaveMsg>("leaveMsg")

        mDataBinding?.apply {
            mDataBinding?.leaveMsg = leaveMsg
            mDataBinding?.conversation = conversation

            // Applies the bound variables now instead of on the next frame, so the views already
            // show the message before the date text is set by hand below.
            mDataBinding?.executePendingBindings()

            tvDate.text = TimeUtil.getShareDate(leaveMsg?.createTime)

            val url = leaveMsg?.thumbUrl
            // Returning from apply skips only the image load; the click listeners below are still
            // set when there is no thumbnail.
            if (url == null || TextUtils.isEmpty(url)) {
                return@apply
            }
            FrescoDisplay.display(sdImg, url)
        }
        mDataBinding?.clShare?.setOnClickListener { dismiss() }
        mDataBinding?.ivFriend?.setOnClickListener {
            // The activity check stops a share from starting once the dialog is no longer
            // attached.
            mDataBinding?.svShare?.takeIf { activity != null }?.let { share(it, Platform.WX_TIMELINE) }
        }
        mDataBinding?.ivWeChat?.setOnClickListener {
            mDataBinding?.svShare?.takeIf { activity != null }?.let { share(it, Platform.WX_SESSION) }
        }
        mDataBinding?.ivWeibo?.setOnClickListener {
            mDataBinding?.svShare?.takeIf { activity != null }?.let { share(it, Platform.SINA) }
        }
        mDataBinding?.tvCancel?.setOnClickListener { dismiss() }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent and with attachToRoot false; the returned root is what the
        // DialogFragment shows.
        mDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_share_space_message, null, false)
        return mDataBinding?.root ?: View(context)
    }

    private fun share(view: ScrollView, platform: Platform) {

        // shareEnable comes from the base class; when it returns false, nothing is captured or
        // sent.
        if (!shareEnable(platform)) {
            return
        }

        // The whole ScrollView is drawn to a bitmap and the callback picks the target, so the
        // shared item is the rendered card rather than the raw message data.
        ViewShootUtils.getBitmapFromView(view) { bitmap ->
            when (platform) {
                Platform.WX_SESSION -> {
                    weChatManager.reqShareImageToSession(bitmap)
                }
                Platform.WX_TIMELINE -> {
                    weChatManager.reqShareImageToTimeline(bitmap)
                }
                Platform.SINA -> {
                    wbManager.shareMultiMessage("分享留言" +
                            "http://a.app.qq.com/o/simple.jsp?pkgname=com.brivarel.project @ShareDemo", bitmap)
                }
                else -> Unit
            }
        }
    }

    override fun fullScreen(): Boolean {
        return true
    }
}
