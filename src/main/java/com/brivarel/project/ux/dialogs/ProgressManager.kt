package com.brivarel.project.ux.dialogs

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.brivarel.project.ux.fragments.ProgressFragment

/**
 * Holds one shared progress fragment, so at most one spinner is tracked at a time.
 */
object ProgressManager {

  private var mProgressFragment: ProgressFragment? = null
  private const val TAG = "ProgressDialogFragment"

  fun hideProgress() {
    // Dismisses only a fragment flagged as shown, so extra hide calls do nothing.
    if (mProgressFragment?.isProgressShown == true) {
      mProgressFragment?.dismiss()
      mProgressFragment?.isProgressShown = false
    }
  }

  fun showProgress(context: Context) {
    // Skips creating a new fragment while the current one is shown or still added; a destroyed
    // fragment no longer counts as shown.
    val isDialogShown = mProgressFragment?.let {
      it.isProgressShown && it.lifecycle.currentState != Lifecycle.State.DESTROYED
    } ?: false
    if (!isDialogShown && mProgressFragment?.isAdded != true) {
      mProgressFragment = ProgressFragment()
      mProgressFragment?.isProgressShown = true
      mProgressFragment?.show(context, TAG)
    }
  }
}
