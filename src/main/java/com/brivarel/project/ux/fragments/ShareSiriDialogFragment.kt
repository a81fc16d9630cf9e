/*
 * Captures the dialog's scroll view as an image and shares it to a WeChat chat or the WeChat
 * timeline. onCreateView builds the binding, so the buttons are wired only if it exists when
 * onActivityCreated runs. A tap calls share, which checks that WeChat is installed, snapshots the
 * view and passes the bitmap to the manager. The send result reaches onEventMainThread, which
 * shows a toast and closes the dialog.
 */
package com.brivarel.project.ux.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.databinding.DataBindingUtil
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.utils.EventBusManager
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.common.utils.ViewShootUtils
import com.brivarel.project.databinding.FragmentShareSiriBinding
import com.brivarel.project.share.Platform
import com.brivarel.project.share.WeChatManager
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.brivarel.project.ux.dialog.DialogFragmentBase

class ShareSiriDialogFragment : DialogFragmentBase() {
    private var mDataBinding: FragmentShareSiriBinding? = null
    /**
     * Initialised with the application context in onActivityCreated, before any share button can
     * use it.
     */
    private var weChatManager = WeChatManager()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Paired with the unregister in onDestroy so that onEventMainThread can get the WeChat
        // send result only while the dialog is alive.
        EventBusManager.register(this)

        weChatManager.init(Boss7Application.getAppContext())

        mDataBinding?.clShare?.setOnClickListener { this@ShareSiriDialogFragment.dismiss() }
        mDataBinding?.clShare?.setOnClickListener { this@ShareSiriDialogFragment.dismiss() }
        mDataBinding?.ivFriend?.setOnClickListener {
            val shareScrollView = mDataBinding?.svShare
            val activity = activity

            // Shares only while the binding still holds the scroll view and the fragment is
            // attached to an activity; otherwise the tap does nothing.
            if (shareScrollView != null && activity != null) {
                this@ShareSiriDialogFragment.share(shareScrollView, Platform.WX_TIMELINE)
            }
        }

        mDataBinding?.ivWeChat?.setOnClickListener {
            val shareScrollView = mDataBinding?.svShare
            val activity = activity

            if (shareScrollView != null && activity != null) {
                this@ShareSiriDialogFragment.share(shareScrollView, Platform.WX_SESSION)
            }
        }

        mDataBinding?.ivClose?.setOnClickListener {
            this@ShareSiriDialogFragment.dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_share_siri, null, false)
        // Falls back to an empty View if no binding was inflated; onActivityCreated then wires no
        // listeners.
        return mDataBinding?.root ?: View(context)
    }

    /**
     * Only success and user cancel show a toast; any other error code closes the dialog without a
     * message.
     */
    fun onEventMainThread(resp: SendMessageToWX.Resp) {
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> UIUtils.showToast(Boss7Application.getAppContext(), "分享成功")
            BaseResp.ErrCode.ERR_USER_CANCEL -> UIUtils.showToast(Boss7Application.getAppContext(), "取消分享")
        }
        dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
    }

    /**
     * The install check runs before the snapshot, so a missing app gives a toast and no bitmap is
     * made. The callback sends only to the two WeChat targets, so any other platform is checked
     * but nothing is shared.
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

        ViewShootUtils.getBitmapFromView(view) { bitmap ->
            when (platform) {
                Platform.WX_SESSION -> weChatManager.reqShareImageToSession(bitmap, false)
                Platform.WX_TIMELINE -> weChatManager.reqShareImageToTimeline(bitmap, false)
                else -> {}
            }
        }
    }
}
