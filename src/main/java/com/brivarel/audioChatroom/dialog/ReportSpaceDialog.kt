/*
 * Shows a bottom sheet of four preset reasons for reporting a space, plus a cancel row.
 * newInstance stores the space id, which is sent as the report's msgId. The target user is the
 * creator of the conversation held by the current ChatRoomDriver. Tapping a reason sends it
 * through report and dismisses at once, so the network result arrives after the dialog is gone and
 * shows only as a toast or a log line.
 */
package com.brivarel.audioChatroom.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.CommonApi
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.ReportParameter
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.ux.dialog.DialogFragmentBase

class ReportSpaceDialog : DialogFragmentBase() {
    companion object {
        @JvmStatic
        fun newInstance(id : String) : ReportSpaceDialog {
            return ReportSpaceDialog().apply {
                // Stored in a field rather than a Bundle, so it is lost when the system recreates
                // the fragment, which then closes itself when its view is created.
                this.id = id
            }
        }
    }
    /**
     * This must parse as a Long, because report calls toLong on it, and non-numeric text makes
     * that throw NumberFormatException.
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
        return inflater.inflate(R.layout.fragment_report_space, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this guard, a tap would read the uninitialized id in report and throw.
        if (!::id.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        // Each reason row sends its own displayed text as the reason, so the server receives
        // exactly the wording shown in the layout.
        requireView().findViewById<TextView>(R.id.tvReport1).setOnClickListener {
            val text = requireView().findViewById<TextView>(R.id.tvReport1).text.toString()
            report(text)
            // The dialog closes without waiting for the request, and report keeps running after it
            // is gone.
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
        requireView().findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
    }
    private fun report(reason : String){
        val reportParameter = ReportParameter()
        val chatRoomDriver = ChatRoomDriver.instance
        // acquire looks up the ConversationBean kept by the driver; a null anywhere in this chain
        // leads to the 0 fallback below.
        val conversation = chatRoomDriver?.acquire(ConversationBean::class.java)
        val id = conversation?.creatorId
        // For example, with no driver instance, no conversation or a null creatorId, targetUserId
        // becomes 0L; otherwise creatorId is converted with toLong.
        val userId = if(chatRoomDriver != null && conversation != null && id != null){
            id.toLong()
        }else{
            0L
        }
        reportParameter.targetUserId = userId
        reportParameter.msgType = 8
        // this.id is required here because the local val id above, which holds the creator id,
        // shadows the field.
        reportParameter.msgId = this.id.toLong()
        reportParameter.reason = reason
        // The success toast uses the application context, which stays valid after this dialog is
        // dismissed. Errors are only logged, and the user sees no message.
        CommonApi.report(reportParameter).subscribe({
            AppLog.d("showReportDialog","reportMsg success")
            UIUtils.showToast(Boss7Application.getAppContext(), "举报成功")
        },{
            AppLog.d("showReportDialog","reportMsg exception = $it")
        })

    }

}
