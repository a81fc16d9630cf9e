/*
 * Hosts a single fragment whose class name, arguments, action-bar title and action-bar flag all
 * arrive as intent extras. onCreate reads the flag before the base setup runs, then sets the title
 * and hands a reflectively created fragment to a FragmentRouterImpl, which replaces the contents
 * of fl_fragment_content. Back presses finish the activity at a shallow back stack; otherwise each
 * FragmentBase gets a chance to consume the event first.
 */
package com.brivarel.project.ux.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.brivarel.project.R
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.framework.vm.FragmentContainerView
import com.brivarel.project.framework.vm.FragmentContainerViewModel
import com.brivarel.project.ux.custom.AndroidBug5497Workaround
import com.brivarel.project.ux.fragment.FragmentBase
import com.brivarel.project.ux.fragment.router.FragmentRouter
import com.brivarel.project.ux.fragment.router.FragmentRouterImpl
import com.brivarel.project.ux.fragment.transaction.ReplaceTransaction
import com.youngfeng.snake.annotations.EnableDragToClose

@EnableDragToClose
class FragmentContainerActivity : ActivityBase(), FragmentContainerView {

    companion object {
        /**
         * Must be a fully qualified name of a Fragment subclass with a public no-argument
         * constructor, since showFragment uses Class.forName and newInstance.
         */
        const val FRAGMENT_CLASS = "fragmentClass"
        const val FRAGMENT_BUNDLE = "fragmentArguments"
        const val TITLE = "actionBarTitle"
        const val ACTION_ENABLE = "ACTION_ENABLE"
    }

    private lateinit var fragmentRouter: FragmentRouter

    /**
     * Defaults to true and is overwritten from ACTION_ENABLE in onCreate; a missing extra also
     * gives true.
     */
    private var actionbarEnable = true
    override fun withActionBar(): Boolean {
        return actionbarEnable
    }


    override fun initViewModel(): BaseViewModel = FragmentContainerViewModel()

    override fun getLayoutId(): Int = R.layout.activity_fragment_container

    override fun onCreate(savedInstanceState: Bundle?) {
        if (enableImmersive()) {
            AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content))
        }
        // Read before super.onCreate, so any call to withActionBar made during the base class
        // setup already sees the intent's value.
        actionbarEnable = intent.getBooleanExtra(ACTION_ENABLE,true)
        super.onCreate(savedInstanceState)
        if(actionbarEnable) {
            val title = intent?.getStringExtra(TITLE)
            if (title != null) {
                mActionBar?.setTitle(title)
            }
        }
        // Created after super.onCreate and before showFragment, which needs it.
        fragmentRouter = FragmentRouterImpl()
        showFragment()
    }

    override fun onBackPressed() {
        // With zero or one back-stack entries the activity finishes instead of popping.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            finish()
        } else {
            supportFragmentManager.fragments?.let {
                // The first FragmentBase whose onBackPressed returns true consumes the event; if
                // none does, the default pop runs.
                for (fragment in it) {
                    //判断fragment是否需要拦截
                    if (fragment is FragmentBase) {
                        if (fragment.onBackPressed()) {
                            return
                        }
                    }
                }
            }
            super.onBackPressed()
        }
    }

    private fun showFragment() {
        try {
            val fragmentExtras = intent.getBundleExtra(FRAGMENT_BUNDLE)
            // Any failure here, such as an unknown class or a class that is not a Fragment, is
            // caught below and only printed, so the container stays without a fragment.
            val clazz = Class.forName(intent.getStringExtra(FRAGMENT_CLASS))
            val any = clazz.newInstance()
            val fragment = any as Fragment
            if (fragmentExtras != null) {
                // Arguments are attached only when a bundle was passed, and always before the
                // router receives the fragment.
                fragment.arguments = fragmentExtras
            }
            fragmentRouter.goTo(this, fragment, R.id.fl_fragment_content, ReplaceTransaction())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
