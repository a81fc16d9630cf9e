/*
 * Lets the user report a moment or a discuss: a five-reason picker opens on the current top
 * activity, the last reason asks for free text, and the chosen reason is sent through
 * CommonApi.report. Both the picker and the request stop silently unless the top activity is an
 * ActivityBase, which also provides the progress indicator shown while the request runs. Moments
 * are sent with report type 3 and discusses with 5.
 */
package com.brivarel.project.moments.helper

import com.blankj.utilcode.util.ActivityUtils
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.bean.DiscussBean
import com.brivarel.project.bean.MomentBean
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.CommonApi
import com.brivarel.project.common.network.bean.ReportParameter
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.ux.activity.ActivityBase
import com.brivarel.project.ux.component.MenuItem
import com.brivarel.project.ux.component.MoreFragment
import com.brivarel.project.ux.component.OnItemClickListener
import com.brivarel.project.ux.dialog.AlertFragment
import android.view.View
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference

class MomentReportHelper {

    fun showMomentReportDialog(momentBean: MomentBean) {
        // Missing ids are sent as 0 rather than stopping the report.
        val creatorId = momentBean.creatorId ?: 0L
        val msgId = momentBean.id ?: 0L
        showReportDialog(creatorId, msgId, 3)
    }

    fun showDiscussReportDialog(discussBean: DiscussBean) {
        val creatorId = discussBean.creatorId ?: 0L
        val msgId = discussBean.id ?: 0L
        showReportDialog(creatorId, msgId, 5)
    }

    /**
     * The target user, message id and type are captured by the listeners below and used only once
     * a reason is chosen.
     */
    private fun showReportDialog(targetUid: Long, msgId: Long, reportType: Int) {
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity !is ActivityBase) {
            return
        }

        MoreFragment.Builder(topActivity)
            .addItem(null, R.string.ad_or_other)
            .addItem(null, R.string.eyi)
            .addItem(null, R.string.seqing)
            .addItem(null, R.string.weifa)
            .addItem(null, R.string.other)
            .setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(menuItem: MenuItem, position: Int) {
                    // The last item ("other") asks for a free-text reason
                    if (position == 4) {
                        // The input listener updates this as text arrives, and a null text keeps
                        // the previous value. The confirm handler reads whatever it holds at the
                        // moment of the press.
                        var inputText = ""
                        AlertFragment.Builder(topActivity)
                            .setTitle("其它")
                            .setContent("请输入举报理由")
                            .showInput(object : AlertFragment.OnInputListener {
                                override fun onInputListener(text: String?) {
                                    if (text != null) {
                                        inputText = text
                                    }
                                }
                            })
                            .setConfirm("确定", object : AlertFragment.OnConfirmListener {
                                override fun onConfirm(view: View) {
                                    report(targetUid, msgId, reportType, inputText)
                                }
                            })
                            .setCancel("取消", null)
                            .show()
                    } else {
                        // Positions 0 to 3 use the tapped item's own text as the reason.
                        report(targetUid, msgId, reportType, menuItem.content ?: "")
                    }
                }
            })
            .build()
    }

    private fun report(targetUid: Long, msgId: Long, reportType: Int, reason: String) {
        // The top activity is looked up again because it may have changed while the picker or
        // prompt was open.
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity !is ActivityBase) {
            return
        }
        // Held weakly so the pending request does not keep the activity from being collected; if
        // it is gone, the progress calls are skipped.
        val reference = WeakReference(topActivity)
        val parameter = ReportParameter()
        parameter.targetUserId = targetUid
        parameter.msgType = reportType
        parameter.reason = reason
        parameter.msgId = msgId
        // The callbacks are, in order, next, error, complete and subscribe. Progress is therefore
        // shown at subscription and hidden on either completion or error.
        CommonApi.report(parameter)
            .subscribe(
                Consumer {
                    AppLog.d("showReportDialog", "reportMsg success")
                    UIUtils.showToast(Boss7Application.getAppContext(), "举报成功")
                },
                Consumer { throwable ->
                    AppLog.d("showReportDialog", "reportMsg exception = $throwable")
                    reference.get()?.hideProgress()
                    UIUtils.showToast(Boss7Application.getAppContext(), "举报失败")
                },
                Action {
                    // This runs on completion only; on error the error consumer above hides the
                    // progress indicator.
                    reference.get()?.hideProgress()
                },
                Consumer {
                    reference.get()?.showProgress()
                }
            )
    }
}
