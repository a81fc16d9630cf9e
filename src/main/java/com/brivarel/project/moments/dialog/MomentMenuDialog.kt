/*
 * Bottom popup menu for a moment with report, delete, copy and share rows; each tap is passed to a
 * MomentMenuDialogListener and then closes the menu. Which rows appear depends on isMine through
 * initVisibility, and subclasses override it to hide other rows. Both fields are set only by
 * newInstance, and onViewCreated checks the listener before initVisibility and the click handlers
 * run.
 */
package com.brivarel.project.moments.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.brivarel.project.R
import com.brivarel.project.ux.dialog.DialogFragmentBase

open class MomentMenuDialog : DialogFragmentBase() {

    /**
     * onCopy / onShare / onReport / onDelete
     */
    protected var listener: MomentMenuDialogListener? = null

    /**
     * True when the item shown belongs to the current user; initVisibility reads it to pick which
     * rows to hide.
     */
    protected var isMine = false

    companion object {

        @JvmStatic
        fun newInstance(listener: MomentMenuDialogListener, isMine: Boolean) =
            MomentMenuDialog().apply {
                // Held only in fields, so after the fragment is recreated the listener is null and
                // the menu closes itself when its view is created.
                this.listener = listener
                this.isMine = isMine
            }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setWindowAnimations(R.style.dialogFragmentPopAnimation)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        setGravity(Gravity.BOTTOM)
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_moment_list_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismissAllowingStateLoss is used because this can run while the fragment is being
        // restored, after its state may already be saved. Returning early leaves the rows unwired
        // when there is no listener to call.
        if (listener == null) {
            dismissAllowingStateLoss()
            return
        }
        initVisibility()
        requireView().findViewById<FrameLayout>(R.id.flReport).setOnClickListener {
            listener?.onReportClicked()
            dismiss()
        }
        requireView().findViewById<FrameLayout>(R.id.flDelete).setOnClickListener {
            listener?.onDeleteClicked()
            dismiss()
        }
        requireView().findViewById<FrameLayout>(R.id.flCopy).setOnClickListener {
            listener?.onCopyClicked()
            dismiss()
        }
        requireView().findViewById<FrameLayout>(R.id.flShare).setOnClickListener {
            listener?.onShareClicked()
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Hides rows by ownership: for the owner only Report is hidden, leaving Delete, Copy and
     * Share; for anyone else Delete and Copy are hidden, leaving Report and Share. It needs
     * requireView, so it must run after the layout is inflated.
     */
    open fun initVisibility() {
        if (isMine) {
            requireView().findViewById<FrameLayout>(R.id.flReport).visibility = View.GONE
        } else {
            requireView().findViewById<FrameLayout>(R.id.flDelete).visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.flCopy).visibility = View.GONE
        }
    }
}
