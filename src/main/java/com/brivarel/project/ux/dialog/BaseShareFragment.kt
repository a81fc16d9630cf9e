/*
 * Shows a share sheet that puts a subclass's content under a title, then captures the svShare
 * scroll view as a bitmap when a target button is tapped. onCreateView inflates the base layout.
 * onViewCreated fills in the title and adds the content from initShareView. It then wires four
 * target buttons, and each one passes the same scroll view with a different Platform to share.
 * share checks that the needed client app is installed, asks ViewShootUtils for a bitmap, and
 * sends that bitmap to the matching manager or saves it to storage.
 */
package com.brivarel.project.ux.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.common.utils.ViewShootUtils
import com.brivarel.project.share.Platform
import com.brivarel.project.ux.custom.TextViewWrapper

abstract class BaseShareFragment : ShareDialogFragment() {

    /**
     * Text placed in the tvName view of the base layout.
     */
    abstract fun getTitle(): String

    /**
     * Content to be shared; when this returns null, nothing is added to flContainer and the
     * capture holds only the base layout.
     */
    abstract fun initShareView(): View?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_share_base, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.requireView().findViewById<TextViewWrapper>(R.id.tvName).setText(getTitle())
        // Added content spans the container's full width and keeps its own measured height.
        val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        )

        // The content is made non-clickable before it is added, so taps on it are not consumed as
        // clicks inside the sheet.
        initShareView()?.also { view->
            view.isClickable = false
            this.requireView().findViewById<FrameLayout>(R.id.flContainer)
                    .addView(view , layoutParams)
        }

        this.requireView().findViewById<ImageView>(R.id.ivWeChat)
                .setOnClickListener {
                    // Every target button captures the same svShare view; only the Platform
                    // differs.
                    share(this.requireView().findViewById(R.id.svShare), Platform.WX_SESSION)
                }

        this.requireView().findViewById<ImageView>(R.id.ivFriend)
                .setOnClickListener {
                    share(this.requireView().findViewById(R.id.svShare), Platform.WX_TIMELINE)
                }

        this.requireView().findViewById<ImageView>(R.id.ivWeibo)
                .setOnClickListener {
                    share(this.requireView().findViewById(R.id.svShare),Platform.SINA)
                }

        this.requireView().findViewById<ImageView>(R.id.ivDownload)
                .setOnClickListener {
                    share(this.requireView().findViewById(R.id.svShare), Platform.DOWNLOAD)
                }

        this.requireView().findViewById<TextViewWrapper>(R.id.tvCancel)
                .setOnClickListener {
                    this.dismiss()
                }
    }

    /**
     * When the chosen platform's app is missing, it shows a toast and returns early, and the
     * dialog stays open. Otherwise it captures the view, routes the bitmap by platform and
     * dismisses. DOWNLOAD and any other Platform value skip the install check.
     */
    private fun share(view: ScrollView, platform: Platform) {
        when (platform) {
            Platform.WX_SESSION -> {
                if (!weChatManager.isWxAppInstalled()) {
                    UIUtils.showToast(context, "请安装微信客户端")
                    return
                }
            }
            Platform.WX_TIMELINE -> {
                if (!weChatManager.isWxAppInstalled()) {
                    UIUtils.showToast(context, "请安装微信客户端")
                    return
                }
            }
            Platform.SINA -> {
                if (!CommonUtil.isWeiboInstall(context)) {
                    UIUtils.showToast(context, "请安装微博客户端")
                    return
                }
            }
            else -> {
            }
        }
        // The lambda receives the captured bitmap, and the second platform switch decides where
        // that bitmap goes.
        ViewShootUtils.getBitmapFromView(view) {
            when (platform) {
                Platform.WX_SESSION -> weChatManager.reqShareImageToSession(it, false)
                Platform.WX_TIMELINE -> weChatManager.reqShareImageToTimeline(it, false)
                Platform.SINA -> {
                    val description = shareDesc
                    // Images taller than 1080 px are scaled to 1080 px high and keep their
                    // proportions: a 720x2400 capture becomes 1080*720/2400 = 324 by 1080. Integer
                    // division rounds the width down.
                    if (it.height > 1080) {
                        val bitmap = Bitmap.createScaledBitmap(it,
                                1080 * it.width / it.height, 1080, true)
                        wbManager.shareMultiMessage(description , bitmap)
                    } else {
                        wbManager.shareMultiMessage(description , it)
                    }
                }
                Platform.DOWNLOAD -> {
                    // The file name is the current date from TimeUtil plus a fixed suffix, and the
                    // application context is used for the save.
                    ViewShootUtils.saveBitmap(Boss7Application.getAppContext(), it, "${TimeUtil.getCurrentDate()}_0305")
                    UIUtils.showToast(context, "图片已保存~")
                }
                else -> {
                }
            }
        }
        // Runs as soon as getBitmapFromView returns, whether or not its callback has run yet.
        dismiss()
    }

    /**
     * Text sent with the image on the SINA path only; subclasses may override it.
     */
    open val shareDesc: String
        get() = "分享留言http://a.app.qq.com/o/simple.jsp?pkgname=com.brivarel.project @0305App"
}
