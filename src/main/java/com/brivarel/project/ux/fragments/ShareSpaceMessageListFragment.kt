/*
 * Shares a list of left messages from one space as a single image, in a frameless, full-screen
 * dialog. onCreate feeds the list argument into a locally held ShareSpaceMessageListViewModel and
 * keeps the space bean. onCreateView then builds the adapter from both, so it depends on onCreate
 * having run first. The platform buttons check that the target app is installed, render the
 * RecyclerView to a bitmap and hand it to the WeChat or Weibo manager from ShareDialogFragment.
 */
package com.brivarel.project.ux.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.common.utils.ViewShootUtils
import com.brivarel.project.databinding.FragmentShareSpaceMessageListBinding
import com.brivarel.project.share.Platform
import com.brivarel.project.ux.adapters.list.ShareSpaceMessageListAdapter
import com.brivarel.project.viewmodel.ShareSpaceMessageListViewModel

class ShareSpaceMessageListFragment : ShareDialogFragment() {

    companion object {
        /**
         * Argument keys: callers must store the message list and the space under these names for
         * onCreate to find them.
         */
        const val SHARE_SPACE_MESSAGE_LIST = "ShareSpaceMessageListFragment_message_list"
        const val SHARE_SPACE = "ShareSpaceMessageListFragment_space"
    }

    private var mDataBinding: FragmentShareSpaceMessageListBinding? = null
    /**
     * A plain instance created with the fragment rather than obtained from a provider, so its data
     * belongs to this fragment object only.
     */
    private val viewModel = ShareSpaceMessageListViewModel()

    private var conversationBean: ConversationBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, 0)

        // A missing list argument passes null to assemble; what the adapter then shows depends on
        // what getData returns.
        viewModel.assemble(arguments?.getParcelableArrayList(SHARE_SPACE_MESSAGE_LIST))

        conversationBean = arguments?.getParcelable(SHARE_SPACE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDataBinding = FragmentShareSpaceMessageListBinding.inflate(layoutInflater, container, false)
        initView(inflater.context)
        // The binding was assigned just above, so the non-null assertion cannot fail here.
        return mDataBinding!!.root
    }

    private fun initView(context: Context) {
        // conversationBean was set in onCreate, which runs before onCreateView, so the adapter
        // receives the space, or null if the argument was absent.
        val adapter = ShareSpaceMessageListAdapter(conversationBean)
        adapter.setData(viewModel.getData())
        mDataBinding?.rvShareMessageList?.layoutManager = LinearLayoutManager(context)
        mDataBinding?.rvShareMessageList?.adapter = adapter
        mDataBinding?.clShare?.setOnClickListener { dismiss() }
        mDataBinding?.ivFriend?.setOnClickListener {
            mDataBinding?.rvShareMessageList?.let { share(it, Platform.WX_TIMELINE) }
        }
        mDataBinding?.ivWeChat?.setOnClickListener {
            mDataBinding?.rvShareMessageList?.let { share(it, Platform.WX_SESSION) }
        }
        mDataBinding?.ivWeibo?.setOnClickListener {
            mDataBinding?.rvShareMessageList?.let { share(it, Platform.SINA) }
        }
        mDataBinding?.tvCancel?.setOnClickListener { dismiss() }
    }

    /**
     * Unlike the single-message dialog, this method checks installation itself: a missing app
     * shows a toast and returns before any capture. Other platforms pass the check and are still
     * captured, but the second when does nothing with their bitmap.
     */
    private fun share(view: RecyclerView, platform: Platform) {

        when (platform) {
            Platform.WX_SESSION -> {
                if (!weChatManager.isWxAppInstalled) {
                    UIUtils.showToast(context, "请安装微信App")
                    return
                }
            }
            Platform.WX_TIMELINE -> {
                if (!weChatManager.isWxAppInstalled) {
                    UIUtils.showToast(context, "请安装微信App")
                    return
                }
            }
            Platform.SINA -> {
                if (!CommonUtil.isWeiboInstall(context)) {
                    UIUtils.showToast(context, "请安装微博App")
                    return
                }
            }
            else -> Unit
        }

        // The RecyclerView is rendered as it stands; how much of the list the bitmap covers is
        // decided by ViewShootUtils.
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
