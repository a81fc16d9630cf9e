/*
 * Shows a bottom popup for one user with two rows: the report row opens ReportUserDialog for that
 * uid, and the block row hands the choice back through the caller's listener. Both rows close this
 * popup after acting.
 */
package com.brivarel.audioChatroom.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.brivarel.project.R
import com.brivarel.project.ux.dialog.DialogFragmentBase

/**
 * Bottom-anchored popup offering two choices about one user: report or block. Values are set only
 * through newInstance and are not saved to the bundle, so a recreated instance, which has no uid,
 * closes itself when its view is created.
 */
class ReportUserStartDialog : DialogFragmentBase() {
    private var listener: BlockUerListener? = null
    /**
     * Caller-supplied label for the block row, written into tvBlock as given.
     */
    private var blackString: String = ""
    private var uid: String = ""

    override fun onStart() {
        super.onStart()
        // Set in onStart, when the dialog window exists; if there is no dialog or window, nothing
        // is set.
        dialog?.window?.setWindowAnimations(R.style.dialogFragmentPopAnimation)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        setGravity(Gravity.BOTTOM)
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_report_user_start, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (uid.isEmpty()) {
            // dismissAllowingStateLoss does not throw if the fragment's state has already been
            // saved, which can happen for a recreated instance.
            dismissAllowingStateLoss()
            return
        }

        view.findViewById<TextView>(R.id.tvBlock).text = blackString

        view.findViewById<LinearLayout>(R.id.llReport).setOnClickListener {
            // If the fragment has no context, the report dialog is not shown, but the popup still
            // closes.
            context?.let { ReportUserDialog.newInstance(uid).show(it) }
            dismiss()
        }

        view.findViewById<LinearLayout>(R.id.llBlock).setOnClickListener {
            // With no listener, a block click only closes the popup.
            listener?.onBlockUserItemClicked()
            dismiss()
        }
    }

    interface BlockUerListener {
        fun onBlockUserItemClicked()
    }

    companion object {
        @JvmStatic
        fun newInstance(blackString: String, uid: String, listener: BlockUerListener? = null) = ReportUserStartDialog().apply {
            this.blackString = blackString
            this.uid = uid
            this.listener = listener
        }
    }

}
