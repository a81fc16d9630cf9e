/*
 * Hosts one JS-bridge web view fragment that shows a URL passed to the activity. onCreate has
 * ARouter inject url, sets the action bar title from the "actionBarTitle" extra, and then calls
 * loadUrl. loadUrl wraps the url in a config and replaces the content of fl_fragment_content with
 * the fragment through a FragmentRouter.
 */
package com.brivarel.project.ux.activity

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.brivarel.project.R
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.framework.vm.FragmentContainerView
import com.brivarel.project.framework.vm.FragmentContainerViewModel
import com.brivarel.project.ux.fragment.router.FragmentRouter
import com.brivarel.project.ux.fragment.router.FragmentRouterImpl
import com.brivarel.project.ux.fragment.transaction.ReplaceTransaction
import com.brivarel.project.webview.CCJsBridgeWebViewFragment

class WebFragmentActivity : ActivityBase(), FragmentContainerView {
    /**
     * Exposed as a plain field so the ARouter injector can assign it directly.
     */
    @JvmField
    var url: String? = ""

    private lateinit var fragmentRouter: FragmentRouter

    override fun initViewModel(): BaseViewModel? {
        return FragmentContainerViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens first, so url holds the "url" extra before loadUrl reads it.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        mActionBar?.setLeftIcon(R.drawable.ic_left_arrow)

        fragmentRouter = FragmentRouterImpl()

        // A missing extra leaves the title empty.
        val title: String = intent.getStringExtra("actionBarTitle") ?: ""
        mActionBar?.setTitle(title)
        loadUrl()
    }

    override fun withActionBar(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fragment_container
    }

    /**
     * Finishes explicitly and plays the bottom slide-out animation instead of the default
     * transition.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(R.anim.bottom_slient, R.anim.bottom_pop_out)
    }

    /**
     * Left empty to override the base class behaviour with nothing.
     */
    override fun disposeTouchEventFromRight() {}

    private fun loadUrl() {
        val webViewConfig = CCJsBridgeWebViewFragment.TkpWebViewConfig()
        webViewConfig.link = url
        webViewConfig.showProgressBar = true
        webViewConfig.swipeRefresh = true

        val webFragment = CCJsBridgeWebViewFragment()
        val bundle = Bundle()
        // The fragment gets its link, progress bar and swipe-refresh settings as one Serializable
        // argument.
        bundle.putSerializable("hx_web_config", webViewConfig)
        webFragment.arguments = bundle

        fragmentRouter.goTo(this, webFragment, R.id.fl_fragment_content, ReplaceTransaction())
    }
}
