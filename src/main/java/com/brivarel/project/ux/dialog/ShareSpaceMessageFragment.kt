/*
 * Builds a full-screen share sheet that stacks a header, message cards and a footer inside a
 * scroll view, then turns that scroll view into one image to send or save. onCreate passes the
 * parceled message list to the view model and reads the conversation. onCreateView then inflates
 * the binding, and initView adds one child view per view-model item. Each share button passes
 * svShare to share, which checks that the target app is installed, captures the view as a bitmap
 * and routes it by platform. The download button first checks the storage permission.
 */
package com.brivarel.project.ux.dialog

import android.Manifest.permission
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.DialogFragment
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.common.utils.UIUtils.showToast
import com.brivarel.project.common.utils.ViewShootUtils
import com.brivarel.project.databinding.FragmentShareSpaceMessageListBinding
import com.brivarel.project.moments.util.MomentUtil
import com.brivarel.project.share.Platform
import com.brivarel.project.ux.custom.TextViewWrapper
import com.brivarel.project.view.MomentView
import com.brivarel.project.viewmodel.ShareSpaceMessageListViewModel
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class ShareSpaceMessageFragment : ShareDialogFragment() {

    /**
     * Assigned in onCreateView; every access uses ?., so calls made before inflation do nothing.
     */
    private var mDataBinding: FragmentShareSpaceMessageListBinding? = null
    /**
     * Plain instance owned by this fragment; onCreate must fill it through assemble before
     * initView reads getData.
     */
    private val viewModel = ShareSpaceMessageListViewModel()
    private var conversationBean: ConversationBean? = null


    companion object {
        /**
         * Argument keys: a parcelable list of messages and a parcelable conversation.
         */
        const val SHARE_SPACE_MESSAGE_LIST = "ShareSpaceMessageListFragment_message_list"
        const val SHARE_SPACE = "ShareSpaceMessageListFragment_space"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, 0)
        // If no arguments were set, assemble receives null.
        viewModel.assemble(arguments?.getParcelableArrayList(SHARE_SPACE_MESSAGE_LIST))
        conversationBean = arguments?.getParcelable(SHARE_SPACE)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDataBinding =
            FragmentShareSpaceMessageListBinding.inflate(layoutInflater, container, false)
        initView()
        return mDataBinding?.root ?: super.onCreateView(inflater, container, savedInstanceState)
    }


    private fun initView() {
        // Children are added in the list's order, so the captured image shows them in that order.
        viewModel.getData().forEach {
            // type 0 is the header, 2 the bottom, anything else a message
            when (it.type) {
                0 -> {
                    mDataBinding?.llContainer?.apply {
                        val headerView = LayoutInflater.from(context)
                            .inflate(R.layout.item_share_space_message_list_header, this, false)

                        // Falls back to a fixed label when there is no conversation; the name is
                        // wrapped in brackets, e.g. "Garden" becomes "[Garden]".
                        val spaceName = conversationBean?.name ?: "0305"
                        headerView.findViewById<TextViewWrapper>(R.id.tvName).apply {
                            text = "[$spaceName]"
                        }
                        addView(headerView)
                    }
                }
                2 -> {
                    mDataBinding?.llContainer?.apply {
                        val bottomView = LayoutInflater.from(context)
                            .inflate(
                                R.layout.item_share_space_message_list_bootom,
                                this,
                                false
                            )
                        addView(bottomView)
                    }

                }
                else -> {
                    mDataBinding?.llContainer?.apply {
                        // Items whose leaveMsg is null add no view.
                        it.leaveMsg?.let { leaveMsg ->
                            val leaveMsgView = LayoutInflater.from(context)
                                .inflate(
                                    R.layout.moments_item,
                                    this,
                                    false
                                )
                            // Clicks are disabled and canJumpToDetail is false, so the card is
                            // display-only inside the share preview.
                            leaveMsgView.findViewById<MomentView>(R.id.momentView)
                                .disableClick = true
                            leaveMsgView.findViewById<MomentView>(R.id.momentView).setMoment(
                                MomentUtil.convertLeaveMsgToMoment(leaveMsg),
                                canJumpToDetail = false,
                                conversationBean = conversationBean
                            )
                            addView(leaveMsgView)
                        }
                    }
                }
            }
        }

        // Tapping clShare or tvCancel closes the dialog without sharing.
        mDataBinding?.clShare?.setOnClickListener {
            dismiss()
        }

        mDataBinding?.ivFriend?.setOnClickListener {
            // The scroll view, not llContainer, is what gets captured.
            mDataBinding?.svShare?.let { view ->
                share(view, Platform.WX_TIMELINE)
            }
        }
        mDataBinding?.ivWeChat?.setOnClickListener {
            mDataBinding?.svShare?.let { view ->
                share(view, Platform.WX_SESSION)
            }
        }
        mDataBinding?.ivWeibo?.setOnClickListener {
            mDataBinding?.svShare?.let { view ->
                share(view, Platform.SINA)
            }
        }
        mDataBinding?.flDownload?.setOnClickListener {
            picDownLoad()
        }
        mDataBinding?.tvCancel?.setOnClickListener {
            dismiss()
        }
    }


    /**
     * The annotation's code matches the request code passed to requestPermissions below.
     */
    @AfterPermissionGranted(101)
    private fun picDownLoad() {
        val perms = arrayOf(permission.WRITE_EXTERNAL_STORAGE)
        // With the permission held, the image is saved through share with DOWNLOAD; otherwise the
        // permission is requested with a rationale message and code 101.
        if (EasyPermissions.hasPermissions(requireActivity(), *perms)) {
            mDataBinding?.svShare?.let { view ->
                if (activity != null) {
                    share(view, Platform.DOWNLOAD)
                }
            }
        } else {
            EasyPermissions.requestPermissions(
                this,
                "图片保存需要以下权限:\n\n1.访问设备上存储",
                101, *perms
            )
        }
    }

    /**
     * Works in two phases: an install check that can return early, then a capture whose bitmap is
     * routed by the same platform.
     */
    private fun share(notesView: ScrollView, platform: Platform) {
        when (platform) {
            Platform.WX_SESSION -> {
                // Returning here means no bitmap is captured when the app is missing.
                if (!weChatManager.isWxAppInstalled()) {
                    showToast(context, "请安装微信App")
                    return
                }
            }

            Platform.WX_TIMELINE -> {
                if (!weChatManager.isWxAppInstalled()) {
                    showToast(context, "请安装微信App")
                    return
                }
            }

            Platform.SINA -> {
                if (!CommonUtil.isWeiboInstall(context)
                ) {
                    showToast(context, "请安装微博App")
                    return
                }
            }

            else -> {
            }
        }
        // DOWNLOAD and any other platform skip the install check; the captured bitmap arrives in
        // this lambda as it.
        ViewShootUtils.getBitmapFromView(notesView) {
            when (platform) {
                Platform.WX_SESSION -> {
                    weChatManager.reqShareImageToSession(bitmap = it, isActivity = false)
                }
                Platform.WX_TIMELINE -> {
                    weChatManager.reqShareImageToTimeline(
                        it,
                        isActivity = false
                    )
                }
                Platform.SINA -> {
                    // Sends a fixed promotional text together with the bitmap.
                    wbManager.shareMultiMessage(
                        "分享留言http://a.app.qq.com/o/simple.jsp?pkgname=com.brivarel.project @SampleSpaceApp",
                        it
                    )
                }
                Platform.DOWNLOAD -> {
                    // The file name is the current date plus a fixed suffix; the toast follows the
                    // call directly and is shown whatever saveBitmap does.
                    ViewShootUtils.saveBitmap(
                        Boss7Application.getAppContext(),
                        it,
                        TimeUtil.getCurrentDate() + "_0305"
                    )
                    showToast(context, "图片已保存~")
                }
                else -> {
                }
            }
        }
    }

    /**
     * Returns true to the base class's fullScreen hook.
     */
    override fun fullScreen(): Boolean {
        return true

    }
}
