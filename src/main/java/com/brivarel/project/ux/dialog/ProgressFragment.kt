/*
 * A progress dialog that shows the indicator layout and cannot be closed by the back key or by a
 * touch outside it, so only dismiss() closes it. Its isProgressShown flag is kept by
 * ProgressManager.
 */
package com.brivarel.project.ux.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brivarel.project.databinding.FragmentIndicatorBinding

class ProgressFragment : DialogFragmentBase() {
    private var mDataBinding: FragmentIndicatorBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        mDataBinding = FragmentIndicatorBinding.inflate(layoutInflater)
        return if (mDataBinding != null && mDataBinding!!.getRoot() != null) {
            mDataBinding!!.getRoot()
        } else View(inflater.context)
    }

    /**
     * Only ProgressManager sets and clears this flag, and the fragment itself never changes it.
     */
    var isProgressShown = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is built with the fragment's theme so that the indicator layout is styled by
        // that theme.
        val progressDialog = Dialog(requireActivity(), theme)
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        return progressDialog
    }
}
