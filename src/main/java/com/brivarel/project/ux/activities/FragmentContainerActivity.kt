/*
 * Generic host that builds a fragment from a class name passed in the intent, attaches an optional
 * argument bundle and places it in fl_fragment_content through the router with a replace
 * transaction. Intent extras also decide whether the action bar is shown and what its title is.
 */
package com.brivarel.project.ux.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.brivarel.project.R
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.framework.vm.FragmentContainerView
import com.brivarel.project.framework.vm.FragmentContainerViewModel
import com.brivarel.project.ux.custom.AndroidBug5497Workaround
import com.brivarel.project.ux.fragments.router.FragmentRouter
import com.brivarel.project.ux.fragments.router.FragmentRouterImpl
import com.brivarel.project.ux.fragments.transaction.ReplaceTransaction

class FragmentContainerActivity : ActivityBase(), FragmentContainerView {
    private lateinit var fragmentRouter: FragmentRouter
    private var actionbarEnable = true

    override fun getLayoutId(): Int {
        return R.layout.activity_fragment_container
    }

    override fun withActionBar(): Boolean {
        return actionbarEnable
    }

    override fun initViewModel(): BaseViewModel? {
        return FragmentContainerViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
        // Read before super.onCreate, so withActionBar already returns the requested value for any
        // call made during the base class setup.
        actionbarEnable = intent.getBooleanExtra(ACTION_ENABLE, true)
        super.onCreate(savedInstanceState)
        if(actionbarEnable) {
            // The title is applied only when the action bar is enabled.
            intent?.getStringExtra(TITLE)?.let { mActionBar?.setTitle(it) }
        }
        fragmentRouter = FragmentRouterImpl()
        showFragment()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun showFragment() {
        try {
            val bundle = intent.getBundleExtra(FRAGMENT_BUNDLE)
            // A missing class-name extra, an unknown class or a non-Fragment class ends in the
            // catch, which only prints the trace and leaves the container empty.
            val fragmentClass = Class.forName(intent.getStringExtra(FRAGMENT_CLASS))
            // newInstance needs a public no-argument constructor on the fragment class.
            val fragment = fragmentClass.newInstance() as Fragment
            if ( bundle != null ) {
                fragment.arguments = bundle
            }
            fragmentRouter.goTo(this, fragment, R.id.fl_fragment_content, ReplaceTransaction())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object {
        const val FRAGMENT_CLASS = "fragmentClass"
        const val FRAGMENT_BUNDLE = "fragmentArguments"
        const val TITLE = "actionBarTitle"
        const val ACTION_ENABLE = "ACTION_ENABLE"
    }
}
