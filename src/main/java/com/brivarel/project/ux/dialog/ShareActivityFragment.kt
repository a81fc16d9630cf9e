/*
 * Shows a full-screen, frameless share sheet for an activity image whose URL comes in the fragment
 * arguments. onCreate reads the URL. onCreateView inflates the sheet and calls initView, which
 * adds the image layout, starts a Glide load that caches the decoded bitmap in sbitmap, and wires
 * the buttons. Each share button goes through share, which checks that the target app is installed
 * and then sends the cached bitmap. Saving goes through picDownLoad first, so the storage
 * permission is held before share writes the file.
 */
package com.brivarel.project.ux.dialog

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.DialogFragment
import com.brivarel.project.Boss7Application
import com.brivarel.project.common.network.bean.user.UserRecord
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.common.utils.ViewShootUtils
import com.brivarel.project.databinding.FragmentShareSpaceMessageListBinding
import com.brivarel.project.databinding.LayoutShareAcrtivityBinding
import com.brivarel.project.share.Platform
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class ShareActivityFragment : ShareDialogFragment() {
    private var userRecord: UserRecord? = null
    private var mDataBinding: FragmentShareSpaceMessageListBinding? = null
    private var sbitmap: Bitmap? = null
    private var imgActivityUrl: String? = null

    override fun fullScreen(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, 0)
        // This is read in onCreate, which runs before onCreateView, so the URL is already set when
        // initView binds it and hands it to Glide.
        imgActivityUrl = arguments?.getString(SHARE_ACTIVITY)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        mDataBinding =
            FragmentShareSpaceMessageListBinding.inflate(
                layoutInflater,
                container,
                false
            )
        initView()
        return mDataBinding?.root ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun initView() {
        mDataBinding?.let {
            it.llContainer?.let {
                //绑定view

                val inflate =
                    LayoutShareAcrtivityBinding.inflate(
                        LayoutInflater.from(it.context),
                        it,
                        false
                    )
                inflate.url = imgActivityUrl
                // Glide is bound to the host activity so the request follows its lifecycle;
                // without a host this throws instead of loading.
                val fragmentActivity = activity
                        ?: throw NullPointerException("null cannot be cast to non-null type android.app.Activity")
                //拿到bitmap
                Glide.with(fragmentActivity as Activity)
                    .asBitmap()
                    .load(imgActivityUrl)
                    .into(object : SimpleTarget<Bitmap>() {
                        // This runs asynchronously once the image is decoded. Until then, or if
                        // the load fails, sbitmap stays null and share returns without doing
                        // anything.
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            sbitmap = resource
                        }

                    })
                // The layout is inflated with attachToParent false and added here, so the
                // binding's root is the single view placed in the container.
                it.addView(inflate.root)
            }
        }
        mDataBinding?.clShare?.setOnClickListener { //点击消失
            dismiss()
        }
        mDataBinding?.ivFriend?.setOnClickListener { //朋友圈
            // While svShare is null the click does nothing; share itself sends the cached bitmap
            // rather than this view.
            mDataBinding?.svShare?.let {
                share(
                    it,
                    Platform.WX_TIMELINE
                )
            }
        }

        mDataBinding?.ivWeChat?.setOnClickListener { //微信
            mDataBinding?.svShare?.let {
                share(it, Platform.WX_SESSION)
            }
        }


        mDataBinding?.ivWeibo?.setOnClickListener { //微博
            mDataBinding?.svShare?.let {
                share(it, Platform.SINA)
            }
        }

        // Saving is routed through picDownLoad instead of share, so the write permission is
        // checked or requested first.
        mDataBinding?.flDownload?.setOnClickListener { //保存
            picDownLoad()
        }

        mDataBinding?.tvCancel?.setOnClickListener { //取消
            dismiss()
        }
    }

    private fun share(view: ScrollView, platform: Platform) {

        // The first pass rejects a missing target app with a toast. DOWNLOAD and any other
        // platform fall into the empty else branch and skip the check.
        when (platform) {
            Platform.WX_SESSION -> if (!weChatManager.isWxAppInstalled()) {
                UIUtils.showToast(
                    context,
                    "请安装微信App"
                )
                return
            }
            Platform.WX_TIMELINE -> if (!weChatManager.isWxAppInstalled()) {
                UIUtils.showToast(
                    context,
                    "请安装微信App"
                )

                return
            }
            Platform.SINA -> if (!CommonUtil.isWeiboInstall(context)) {
                UIUtils.showToast(
                    context,
                    "请安装微博App"
                )
                return
            }
            else -> {
            }
        }
        // A null bitmap means the Glide load has not finished, so the click is dropped silently
        // with no toast.
        val bitmap = sbitmap ?: return
        when (platform) {
            Platform.WX_SESSION -> weChatManager.reqShareImageToSession(
                bitmap,
                true
            )
            Platform.WX_TIMELINE -> weChatManager.reqShareImageToTimeline(
                bitmap,
                true
            )
            // Weibo gets fixed text together with the image, while both WeChat calls send only the
            // image.
            Platform.SINA -> wbManager.shareMultiSinaMessage(
                "分享活动http://a.app.qq.com/o/simple.jsp?pkgname=com.brivarel.project" + " @0305App",
                bitmap
            )
            Platform.DOWNLOAD -> {
                ViewShootUtils.saveBitmap(
                    Boss7Application.getAppContext(),
                    bitmap,
                    TimeUtil.getCurrentDate() + "_0305"
                )
                UIUtils.showToast(context, "图片已保存~")
                // Only the save path dismisses here; the app shares are dismissed by the result
                // handlers in ShareDialogFragment.
                dismiss()
            }
            else -> {
            }
        }
    }

    /**
     * This lets EasyPermissions call the method again once request 101 is granted, so the code
     * passed to requestPermissions below has to stay 101.
     */
    @AfterPermissionGranted(101)
    private fun picDownLoad() {
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (EasyPermissions.hasPermissions(
                requireActivity(),
                *permissions
            )
        ) {
            val svShare = mDataBinding?.svShare
            if (svShare != null && activity != null) {
                share(
                    svShare,
                    Platform.DOWNLOAD
                )
            }

        } else {
            EasyPermissions.requestPermissions(
                this,
                "图片保存需要以下权限:\n\n1.访问设备上存储",
                101,
                *permissions
            )
        }
    }
    companion object {

        const val SHARE_ACTIVITY =  "ShareActivityFragment_space"
    }
}
