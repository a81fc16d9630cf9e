/*
 * Hosts a JS-bridge web view fragment inside fl_fragment_content, under an action bar with a back
 * arrow and a title from the actionBarTitle extra. loadUrl builds the fragment's config from the
 * WEB_URL extra and passes it in the fragment arguments before routing a replace transaction. Back
 * closes the activity with a slide-down exit animation.
 */
package com.brivarel.project.ux.activities

import android.os.Bundle

import com.brivarel.project.R
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.framework.vm.FragmentContainerView
import com.brivarel.project.framework.vm.FragmentContainerViewModel
import com.brivarel.project.ux.fragments.router.FragmentRouter
import com.brivarel.project.ux.fragments.router.FragmentRouterImpl
import com.brivarel.project.ux.fragments.transaction.ReplaceTransaction
import com.brivarel.project.webview.CCJsBridgeWebViewFragment

class WebFragmentActivity : ActivityBase(), FragmentContainerView {

    private lateinit var fragmentRouter: FragmentRouter

    override fun initViewModel(): BaseViewModel? {

        return FragmentContainerViewModel()
    }

    override fun disposeTouchEventFromRight() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActionBar?.setLeftIcon(R.drawable.ic_left_arrow)
        fragmentRouter = FragmentRouterImpl()
        // A missing title extra shows an empty title rather than null.
        val actionBarTitle = intent.getStringExtra("actionBarTitle") ?: ""
        mActionBar?.setTitle(actionBarTitle)
        loadUrl()
    }

    private fun loadUrl() {
        val webViewConfig = CCJsBridgeWebViewFragment.TkpWebViewConfig()
        val url = intent.getStringExtra(WEB_URL)
        // The URL extra may be null; it is passed on as is.
        webViewConfig.link = url
        webViewConfig.showProgressBar = true
        webViewConfig.swipeRefresh = true
        val fragment = CCJsBridgeWebViewFragment()
        val bundle = Bundle()
        // The config travels as a Serializable under this key in the fragment arguments.
        bundle.putSerializable("hx_web_config", webViewConfig)
        fragment.arguments = bundle
        fragmentRouter.goTo(this, fragment, R.id.fl_fragment_content, ReplaceTransaction())
    }

    override fun onBackPressed() {
        super.onBackPressed()
        this.finish()
        // Called right after finish so that this pair of animations applies to this exit.
        overridePendingTransition(R.anim.bottom_slient, R.anim.bottom_pop_out)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fragment_container
    }

    override fun withActionBar(): Boolean {
        return true
    }

    companion object {
        const val WEB_URL = "web_url"
    }
}
