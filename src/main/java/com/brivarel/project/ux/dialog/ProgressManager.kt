/*
 * One process-wide ProgressFragment reference is shared by all callers. showProgress makes and
 * shows a new fragment only when the current one is neither marked shown while still alive nor
 * added. hideProgress dismisses it only when it is marked shown.
 */
package com.brivarel.project.ux.dialog

import android.content.Context
import androidx.lifecycle.Lifecycle

/**
 * A singleton class that can deliver progressDialog anywhere in your app
 */
object ProgressManager {
    private const val TAG = "ProgressDialogFragment"
    private var mProgressFragment: ProgressFragment? = null

    fun hideProgress() {
        if (mProgressFragment?.isProgressShown == true) {
            mProgressFragment?.dismiss()
            // Resetting the flag lets the next showProgress create a fresh fragment.
            mProgressFragment?.isProgressShown = false
        }
    }

    fun showProgress(context: Context) {
        val isDialogShown = mProgressFragment?.let {
            // A destroyed fragment counts as not shown, even if its flag is still true.
            it.isProgressShown && it.lifecycle.currentState != Lifecycle.State.DESTROYED
        } ?: false
        val isDialogAdded = mProgressFragment?.isAdded ?: false
        // Both checks must be false, so a fragment that is still added blocks a second dialog even
        // after its flag was cleared.
        if (!isDialogShown && !isDialogAdded) {
            mProgressFragment = ProgressFragment()
            mProgressFragment?.isProgressShown = true
            mProgressFragment?.show(context, TAG)
        }
    }

}
