/*
 * Dialog fragment that shows the indicator layout and cannot be cancelled by the back key or by an
 * outside touch, so the code that shows it must dismiss it. isProgressShown is public and is never
 * set in this class, which leaves it to callers.
 */
package com.brivarel.project.ux.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivarel.project.databinding.FragmentIndicatorBinding

/**
 * A fragment shown while waiting to load content.
 */
class ProgressFragment : DialogFragmentBase() {
    private var mDataBinding: FragmentIndicatorBinding? = null
    var isProgressShown = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and no container, so the passed inflater
        // is used only for the fallback view.
        mDataBinding = FragmentIndicatorBinding.inflate(layoutInflater)
        val mRootView = if (mDataBinding != null) mDataBinding!!.root else View(inflater.context)

        return mRootView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds a plain Dialog with the fragment's theme, then turns off both ways of cancelling
        // it.
        val dialog = Dialog(activity as Context, theme)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }
}
