/*
 * Hosts a Fragment whose class name arrives as an intent extra, so any fragment can be opened as
 * its own screen. The companion intent() builds the launching Intent, routing to another activity
 * class when the fragment declares a static WRAPPER_ACTIVITY string. onCreate instantiates the
 * fragment reflectively and adds it under a fixed tag; on recreation it looks it up by that tag
 * instead. withImmersive draws content behind a transparent status bar on API 23 and later.
 */
package com.brivarel.project.common

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.brivarel.project.Boss7Application
import com.brivarel.project.utils.Utils

class FragmentWrapperActivity : AppCompatActivity() {

    private var fragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fragment is created only on first launch; after a restore the fragment manager
        // recreates it, so adding another would stack a duplicate.
        if (savedInstanceState == null) {
            fragment = createFragment()
        }
        super.onCreate(savedInstanceState)
        withImmersive()
        if (savedInstanceState == null) {
            if (fragment == null) {
                // Without a loadable fragment class there is nothing to show, so the screen
                // closes.
                finish()
            } else {
                fragment?.let {
                    supportFragmentManager.beginTransaction()
                        .add(android.R.id.content, it, FRAGMENT_TAG)
                        .commit()
                }
            }
        } else {
            fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        }
    }

    protected fun createFragment(): Fragment? {
        try {
            val fragment = intent.getStringExtra(FRAGMENT_NAME)
            if (TextUtils.isEmpty(fragment).not()) {
                // Requires a public no-argument constructor; any failure, including a class that
                // is not a Fragment, is swallowed and yields null.
                return classLoader.loadClass(fragment!!).newInstance() as Fragment
            }
        } catch (ignored: Exception) {
        }
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Finishes when the result is RESULT_OK and its data carries __finish set to true.
        if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra(
                ROOT_FRAGMENT_FINISH, false
            )
        ) {
            finish()
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun enableImmersive(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    fun withImmersive() {
        if (enableImmersive()) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decorView: View = window.decorView
            val uiOptions: Int = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            decorView.systemUiVisibility = uiOptions

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            val attributes = window.attributes
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            window.attributes = attributes
            // Status bar color set to transparent
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    companion object {

        private const val WRAPPER_ACTIVITY = "WRAPPER_ACTIVITY"
        private const val FRAGMENT_TAG = "fragment"
        private const val FRAGMENT_NAME = "fragment"
        private const val ROOT_FRAGMENT_FINISH = "__finish"

        /**
         * If the class lacks a static WRAPPER_ACTIVITY field, the exception is ignored and
         * FragmentWrapperActivity itself is the target.
         */
        fun intent(fragment: Class<out Fragment?>): Intent {
            val intent = Intent()
            var clazz: String? = null
            try {
                clazz = fragment.getField(WRAPPER_ACTIVITY).get(null) as String
            } catch (ignored: Exception) {
            }
            intent.setClassName(
                Utils.getProcessName(Boss7Application.getAppContext()),
                clazz ?: FragmentWrapperActivity::class.java.name
            )
            intent.putExtra(FRAGMENT_NAME, fragment.name)
            return intent
        }
    }

}
