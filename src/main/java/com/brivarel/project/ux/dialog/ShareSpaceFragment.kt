/*
 * Shows a full-screen, frameless share dialog for one conversation space passed in the arguments,
 * and sends a picture of its scroll view to WeChat, Weibo or local storage. onCreateView inflates
 * the binding first; onActivityCreated then reads the space, builds a bracketed title with a type
 * icon, binds it and wires the buttons. Each share button goes through share, which first checks
 * that the target client is installed, then captures svShare as a bitmap and hands it to the
 * matching manager in a callback. Saving to storage first passes a write-storage permission check
 * through EasyPermissions.
 */
package com.brivarel.project.ux.dialog

import android.Manifest
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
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
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.common.utils.ViewShootUtils
import com.brivarel.project.databinding.FragmentShareSpaceBinding
import com.brivarel.project.model.Constant
import com.brivarel.project.share.Platform
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class ShareSpaceFragment : ShareDialogFragment() {

    /**
     * Filled from the "space" argument in onActivityCreated. When it is null no title is bound,
     * but the buttons still work.
     */
    private var mSpace: ConversationBean? = null
    /**
     * Set in onCreateView and read again inside each click listener, so a listener uses whatever
     * binding exists when it is clicked.
     */
    private var mDataBinding: FragmentShareSpaceBinding? = null

    override fun fullScreen(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default theme for the no-frame style.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The safe cast turns a missing or differently typed argument into null, which skips the
        // title block below.
        mSpace = arguments?.getParcelable("space") as? ConversationBean
        // Without a binding the method returns before any click listener is attached.
        val dataBinding = mDataBinding ?: return
        mSpace?.let {
            // 14 dp in pixels is used for both bounds, so each icon is drawn square.
            val width = UIUtils.dpToPx(Boss7Application.getAppContext(), 14)

            // Space type: 1 = music, 2 = activity, 4 = location; others get no icon
            val name = when (it.type) {
                Constant.TYPE_MUSIC -> {
                    // The ImageSpan replaces only index 0, and the second space keeps a gap before
                    // the bracket; for name "Jazz" the text is "  [Jazz]", with the icon over its
                    // first character.
                    val spannable = SpannableString("  [${it.name}]")
                    val d = ContextCompat.getDrawable(Boss7Application.getAppContext(), R.drawable.ic_share_music)
                    // ImageSpan draws the drawable inside its bounds, so without setBounds the
                    // icon would have no size; the !! throws if the drawable resource cannot be
                    // loaded.
                    d!!.setBounds(0, 0, width, width)
                    val span = ImageSpan(d, ImageSpan.ALIGN_BASELINE)
                    spannable.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    spannable
                }
                Constant.TYPE_ACTIVITY -> {
                    val spannable = SpannableString("  [${it.name}]")
                    val d = ContextCompat.getDrawable(Boss7Application.getAppContext(), R.drawable.ic_share_activity)
                    d!!.setBounds(0, 0, width, width)
                    val span = ImageSpan(d, ImageSpan.ALIGN_BASELINE)
                    spannable.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    spannable
                }
                Constant.TYPE_LOCATION -> {
                    val spannable = SpannableString("  [${it.name}]")
                    val d = ContextCompat.getDrawable(Boss7Application.getAppContext(), R.drawable.ic_share_location)
                    d!!.setBounds(0, 0, width, width)
                    val span = ImageSpan(d, ImageSpan.ALIGN_BASELINE)
                    spannable.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    spannable
                }
                else -> SpannableString("[${it.name}]")
            }
            dataBinding.name = name
            dataBinding.conversation = it
        }
        // Forces the bindings to apply now rather than on the next frame; it also runs when mSpace
        // is null.
        dataBinding.executePendingBindings()

        dataBinding.clShare?.setOnClickListener {
            dismiss()
        }

        dataBinding.ivFriend?.setOnClickListener {
            // Reads the binding at click time and stops quietly if it is gone.
            val scrollView = mDataBinding?.svShare ?: return@setOnClickListener
            val activity = activity ?: return@setOnClickListener
            share(scrollView, Platform.WX_TIMELINE)
        }

        dataBinding.ivWeChat?.setOnClickListener {
            val scrollView = mDataBinding?.svShare ?: return@setOnClickListener
            val activity = activity ?: return@setOnClickListener
            share(scrollView, Platform.WX_SESSION)
        }

        dataBinding.ivWeibo?.setOnClickListener {
            val scrollView = mDataBinding?.svShare ?: return@setOnClickListener
            val activity = activity ?: return@setOnClickListener
            share(scrollView, Platform.SINA)
        }

        dataBinding.flDownload?.setOnClickListener {
            // Goes through the permission check rather than calling share directly.
            picDownLoad()
        }

        dataBinding.tvCancel?.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = DataBindingUtil.inflate(layoutInflater,
                R.layout.fragment_share_space, null, false)
        return mDataBinding?.root ?: View(context)
    }

    /**
     * The 101 matches the request code passed to requestPermissions, so EasyPermissions calls this
     * method again once the permission is granted.
     */
    @AfterPermissionGranted(101)
    private fun picDownLoad() {
        val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (EasyPermissions.hasPermissions(requireActivity(), *perms)) {
            val scrollView = mDataBinding?.svShare ?: return
            val activity = activity ?: return
            share(scrollView, Platform.DOWNLOAD)
        } else {
            EasyPermissions.requestPermissions(this, "图片保存需要以下权限:\n\n1.访问设备上存储",
                    101, *perms)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result lets EasyPermissions match request code 101 and rerun picDownLoad.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    private fun share(view: ScrollView, platform: Platform) {
        // First pass only checks that the required client is installed; if it is missing, a toast
        // is shown and nothing is captured. DOWNLOAD skips this check.
        when (platform) {
            Platform.WX_SESSION -> {
                if (!weChatManager.isWxAppInstalled()) {
                    UIUtils.showToast(context, "请安装微信客户端");
                    return
                }
            }
            Platform.WX_TIMELINE -> {
                if (!weChatManager.isWxAppInstalled()) {
                    UIUtils.showToast(context, "请安装微信客户端");
                    return
                }
            }
            Platform.SINA -> {
                if (!CommonUtil.isWeiboInstall(context)) {
                    UIUtils.showToast(context, "请安装微博客户端");
                    return
                }
            }
            else -> {
            }
        }

        // The bitmap arrives in the callback, so sharing and saving happen only after the capture
        // finishes.
        ViewShootUtils.getBitmapFromView(view) {
            when (platform) {
                Platform.WX_SESSION -> {
                    weChatManager.reqShareImageToSession(it, false)
                }
                Platform.WX_TIMELINE -> {
                    weChatManager.reqShareImageToTimeline(it, false)
                }
                Platform.SINA -> {
                    wbManager.shareMultiMessage("分享留言http://a.app.qq.com/o/simple.jsp?pkgname=com.brivarel.project @0305App", it)
                }
                Platform.DOWNLOAD -> {
                    val ctx = Boss7Application.getAppContext()
                    // The file name is the current date string plus a fixed suffix.
                    ViewShootUtils.saveBitmap(ctx, it, TimeUtil.getCurrentDate() + "_0305")
                    // The toast appears once saveBitmap returns; its outcome is not checked.
                    UIUtils.showToast(context, "图片已保存~")
                }
                else -> {
                }
            }
        }
    }
}
