/*
 * Shows a bottom sheet of six preset reasons for reporting a user, plus a cancel row. newInstance
 * stores that user's id, which report sends as targetUserId along with the chosen reason. Unlike
 * the space report, no msgId is set and nothing is read from ChatRoomDriver. Each tap starts the
 * request and dismisses at once, so the outcome appears only as a toast or a log entry.
 */
package com.brivarel.audioChatroom.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.CommonApi
import com.brivarel.project.common.network.bean.ReportParameter
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.ux.dialog.DialogFragmentBase

class ReportUserDialog : DialogFragmentBase() {

    companion object {
        @JvmStatic
        fun newInstance(id : String) : ReportUserDialog {
            return ReportUserDialog().apply {
                // Held in a field, not a Bundle, so the value is gone after the system recreates
                // the fragment, which then closes itself when its view is created.
                this.id = id
            }
        }
    }
    /**
     * Parsed with toLong in report; text that is not a whole number makes that throw
     * NumberFormatException.
     */
    private lateinit var id : String

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setWindowAnimations(R.style.dialogFragmentPopAnimation)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        setGravity(Gravity.BOTTOM)
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_report_user, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this guard, a tap would read the uninitialized lateinit id in report and throw.
        if (!::id.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        // Each of the six rows sends the text it displays as the reason; the rows differ only by
        // view id.
        requireView().findViewById<TextView>(R.id.tvReport1).setOnClickListener {
            val text = requireView().findViewById<TextView>(R.id.tvReport1).text.toString()
            report(text)
            // The dialog closes right away; the request started by report is not tied to it and
            // finishes on its own.
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tvReport2).setOnClickListener {
            val text = requireView().findViewById<TextView>(R.id.tvReport2).text.toString()
            report(text)
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tvReport3).setOnClickListener {
            val text = requireView().findViewById<TextView>(R.id.tvReport3).text.toString()
            report(text)
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tvReport4).setOnClickListener {
            val text = requireView().findViewById<TextView>(R.id.tvReport4).text.toString()
            report(text)
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tvReport5).setOnClickListener {
            val text = requireView().findViewById<TextView>(R.id.tvReport5).text.toString()
            report(text)
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tvReport6).setOnClickListener {
            val text = requireView().findViewById<TextView>(R.id.tvReport6).text.toString()
            report(text)
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
    }
    private fun report(reason : String){
        val reportParameter = ReportParameter()
        reportParameter.targetUserId = id.toLong()
        // This differs from the space report, which sends 8. msgId is not set here.
        reportParameter.msgType = 7
        reportParameter.reason = reason
        // The toast goes through the application context, which stays usable after dismissal.
        // Failures are only logged.
        CommonApi.report(reportParameter).subscribe({
            AppLog.d("showReportDialog","reportMsg success")
            UIUtils.showToast(Boss7Application.getAppContext(), "举报成功")
        },{
            AppLog.d("showReportDialog","reportMsg exception = $it")
        })

    }

}
