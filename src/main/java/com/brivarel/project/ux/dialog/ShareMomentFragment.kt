/*
 * Shows a moment in the share dialog and, when it has more than one photo or has audio, shares it
 * to a third-party platform as a web link. A platform tap runs shareLinkToThirdParty, which asks
 * MomentsApi for a share URL. prepareBitmap then builds a thumbnail and performShare hands the
 * link to weChatManager or wbManager. Each request's disposal is kept in shareCancels and run in
 * onDestroyView. The moment and room name arrive as arguments set by newInstance.
 */
package com.brivarel.project.ux.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.ToastUtils
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.bean.MomentBean
import com.brivarel.project.common.network.api.MomentsApi
import com.brivarel.project.common.utils.ExecutorsUtils
import com.brivarel.project.home.viewmodel.MomentsViewModel
import com.brivarel.project.share.Platform
import com.brivarel.project.utils.Utils
import com.brivarel.project.view.MomentView
import com.bumptech.glide.Glide

class ShareMomentFragment : BaseShareFragment() {

    /**
     * Read from the arguments that newInstance sets, so a fragment the system recreates still has
     * them. A fragment built any other way throws when momentBean is first read.
     */
    private val momentBean: MomentBean by lazy { requireArguments().getSerializable(MOMENT) as MomentBean }
    /**
     * Null when no name was passed; getTitle then falls back to a fixed label.
     */
    private val roomName: String? by lazy { arguments?.getString(ROOM_NAME) }
    private val viewModel = MomentsViewModel()
    /**
     * Each entry disposes one share-URL request. Entries accumulate per tap until onDestroyView
     * runs and clears them.
     */
    private val shareCancels = mutableListOf<() -> Unit>()

    /**
     * Returns null when the fragment has no context. Otherwise the moment is rendered with its
     * divider hidden and clicks disabled.
     */
    override fun initShareView(): View? {
        context?.let {
            val view = MomentView(it)
            view.setMoment(momentBean, false, null)
            view.hideDivider()
            view.disableClick = true
            return view
        }
        return null
    }

    override fun getTitle(): String {
        // For example, a roomName of "Lobby" gives "[Lobby]".
        return "[${roomName ?: "0305"}]"
    }

    override val shareDesc: String
        get() = "分享瞬间http://a.app.qq.com/o/simple.jsp?pkgname=com.brivarel.project @0305App"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Moments with at most one photo and no audio can be downloaded; others are shared as links
        if ((momentBean.photos?.size ?: 0) <= 1 && momentBean.audio == null) {
            requireView().findViewById<FrameLayout>(R.id.flDownload).visibility = View.VISIBLE
            requireView().findViewById<FrameLayout>(R.id.flCopyLink).visibility = View.GONE
        } else {
            requireView().findViewById<FrameLayout>(R.id.flDownload).visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.flCopyLink).visibility = View.VISIBLE
            // These platform listeners are set only in the link branch.
            requireView().findViewById<ImageView>(R.id.ivWeChat).setOnClickListener {
                shareLinkToThirdParty(Platform.WX_SESSION)
            }
            requireView().findViewById<ImageView>(R.id.ivFriend).setOnClickListener {
                shareLinkToThirdParty(Platform.WX_TIMELINE)
            }
            requireView().findViewById<ImageView>(R.id.ivWeibo).setOnClickListener {
                shareLinkToThirdParty(Platform.SINA)
            }
        }
        // The copy-link icon is wired in both branches. It does nothing when the moment has no id.
        requireView().findViewById<ImageView>(R.id.ivLCopyLink).setOnClickListener {
            momentBean.id?.let { it1 -> viewModel.shareMoment(it1) }
        }
    }

    private fun shareLinkToThirdParty(platform: Platform) {
        // When shareEnable is false, no request is made.
        if (!shareEnable(platform)) return
        val disposable = MomentsApi.shareMoment(momentBean.id ?: 0)
            .subscribe({
                val linkUrl = it.url
                // A response with no url ends silently, without a toast.
                linkUrl?.let {
                    prepareBitmap(platform, it)
                }
            }) {
                ToastUtils.showShort("网络不给力，稍后再试试吧～")
            }
        // Handing the subscription to the view model lets it dispose the request together with its
        // other work; it is also disposed when the view is destroyed.
        viewModel.addDisposable(disposable)
        shareCancels.add { disposable.dispose() }
    }

    override fun onDestroyView() {
        // Cancels any share requests still running before the base class tears down the view.
        shareCancels.forEach { it() }
        shareCancels.clear()
        super.onDestroyView()
    }

    private fun prepareBitmap(platform: Platform, linkUrl: String) {
        // The trailing fallback only satisfies the nullable type, since empty or null content
        // already took the first branch.
        val desc = if (momentBean.content.isNullOrEmpty()) "快来一起看!" else momentBean.content ?: ""
        if (momentBean.photos.isNullOrEmpty()) {
            // With no photos, the launcher icon is used as the thumbnail, decoded on the calling
            // thread.
            val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
            performShare(platform, bitmap, linkUrl, "分享一个有意思的瞬间～", desc)
        } else {
            // Glide's blocking get() cannot run on the main thread, so the first photo loads on a
            // single worker thread. The application context keeps the load independent of the
            // fragment.
            ExecutorsUtils.newSingleThreadRun(Runnable {
                val bitmap = try {
                    Glide.with(Boss7Application.getAppContext())
                        .asBitmap()
                        .load(momentBean.photos?.get(0))
                        .centerCrop()
                        .submit(172, 172)
                        .get()
                } catch (e: Exception) {
                    // Any load failure shows the network toast and skips sharing entirely.
                    Utils.post { ToastUtils.showShort("网络不给力，稍后再试试吧～") }
                    return@Runnable
                }
                Utils.post {
                    performShare(platform, bitmap, linkUrl, "分享一个有意思的瞬间～", desc)
                }
            })
        }
    }

    /**
     * Session and timeline use the same WeChat call; the flag is true only for the timeline. Any
     * other platform is ignored.
     */
    fun performShare(platform: Platform, bitmap: Bitmap, linkUrl: String, title: String, desc: String) {
        when (platform) {
            Platform.WX_SESSION, Platform.WX_TIMELINE -> {
                weChatManager.shareWebPage(linkUrl, title, desc, bitmap, platform == Platform.WX_TIMELINE)
            }
            Platform.SINA -> {
                wbManager.shareLinkMessage(linkUrl, title, desc, bitmap)
            }
            else -> {}
        }
    }

    companion object {
        private const val MOMENT = "moment"
        private const val ROOM_NAME = "roomName"

        @JvmStatic
        fun newInstance(momentBean: MomentBean, name: String?): ShareMomentFragment {
            val instance = ShareMomentFragment()
            instance.arguments = Bundle().apply {
                putSerializable(MOMENT, momentBean)
                putString(ROOM_NAME, name)
            }
            return instance
        }
    }
}
