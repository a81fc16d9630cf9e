/*
 * Builds the long-press and overflow menus for chat messages and users, and sends abuse reports to
 * the server through CommonApi.report. A tap on a message enters through showReportDialog(View,
 * IMMessage), which routes by message class: non-media messages get copy and report entries, while
 * images, audio and video get report only. Picking a reason leads to report, which first resolves
 * a URL for the payload (uploading audio to OSS) and then passes it to reportNativeService, which
 * fills a ReportParameter. The block menus query the RongIM blacklist status first and build their
 * entries from that answer, so they appear only after the asynchronous lookup succeeds. A second
 * report path, showReportDialog with a msgType and ids, skips message inspection and posts through
 * performReport.
 */
package com.brivarel.project.conversation.helper

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.brivarel.audioChatroom.activity.ChatRoomActivity
import com.brivarel.audioChatroom.dialog.ReportUserStartDialog
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.im.DataType
import com.brivarel.project.common.im.message.AudioMessage
import com.brivarel.project.common.im.message.IMMessage
import com.brivarel.project.common.im.message.ImageMessage
import com.brivarel.project.common.im.message.TextMessage
import com.brivarel.project.common.im.message.VideoMessage
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.CommonApi
import com.brivarel.project.common.network.bean.ReportParameter
import com.brivarel.project.common.oss.OssManager
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.common.utils.Utils
import com.brivarel.project.ux.activity.ChatActivity
import com.brivarel.project.ux.component.MoreFragment
import com.brivarel.project.ux.dialog.AlertFragment

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient

object ReportHelper {

    private val TAG = ReportHelper::class.java.simpleName


    /**
     * Receives the blacklist state after a lookup or a change; true means the user is on the
     * RongIM blacklist.
     */
    interface OnBlockStatusListener {
        fun onStatusCallback(isBlocked: Boolean)
    }

    /**
     * Callbacks for the delete and block menus; the menus here call onDelete when the delete entry
     * is picked.
     */
    interface OnDeleteAndBlockListener {
        fun onDelete()
        fun onBlock()
    }

    /**
     * Does nothing unless the view's context is itself a FragmentActivity; a context wrapper
     * around an activity does not pass this is-check, so no menu appears.
     */
    fun showReportDialog(view: View, imMessage: IMMessage) {
        if (view.context is FragmentActivity) {
            execute(view.context as FragmentActivity, imMessage)
        }

    }

    /**
     * Single-entry menu, so any click copies the given text whatever the position.
     */
    fun showCopyDialog(activity: FragmentActivity, message: String) {
        MoreFragment.Builder(activity)
            .addItem(R.drawable.ic_copy, R.string.copy)
            .setOnItemClickListener { menuItem, position -> Utils.copy(message) }
            .build()
    }


    /**
     * getDataType maps every class other than image, audio and video to TEXT_TYPE, so text and any
     * unknown message kind get the copy-and-report menu, while media get report only.
     */
    private fun execute(activity: FragmentActivity, message: IMMessage) {

        if (getDataType(message) == DataType.TEXT_TYPE) {
            showMoreDialog(activity, message)

        } else {
            showReportTips(activity, message)
        }
    }

    private fun showReportTips(activity: FragmentActivity, message: IMMessage) {
        MoreFragment.Builder(activity)
            .addItem(R.drawable.ic_report, R.string.report)
            .setOnItemClickListener { menuItem, position -> showReportDialog(activity, message) }
            .build()
    }

    /**
     * Maps a message class to the DataType code sent as dataType in reports; anything that is not
     * an image, audio or video message, TextMessage included, counts as TEXT_TYPE.
     */
    private fun getDataType(message: IMMessage): Int {
        return when (message) {
            is ImageMessage -> {
                DataType.IMAGE_TYPE
            }
            is AudioMessage -> {
                DataType.AUDIO_TYPE
            }
            is VideoMessage -> {
                DataType.VIDEO_TYPE
            }
            else -> {
                DataType.TEXT_TYPE
            }
        }
    }

    /**
     * Returns the payload to copy or report: text content, remote image URL, or the audio URI
     * rendered as a string. Video and other classes match no branch and keep data null, and a null
     * content or URL also ends as the empty string.
     */
    fun getData(imMessage: IMMessage): String {
        var data: String? = null
        when (imMessage) {
            is TextMessage -> {
                data = imMessage.content
            }
            is ImageMessage -> {
                data = imMessage.remoteImageUrl
            }
            is AudioMessage -> {
                data = "${imMessage.uri}"
            }
        }
        return data ?: ""
    }


    /**
     * Item positions follow addItem order, so position 0 is copy and 1 is report; reordering the
     * addItem calls means changing the when branches to match.
     */
    fun showMoreDialog(activity: FragmentActivity, message: IMMessage) {

        MoreFragment.Builder(activity)
                .addItem(R.drawable.ic_copy, R.string.copy)
                .addItem(R.drawable.ic_report, R.string.report)
                .setOnItemClickListener { menuItem, position ->
                    when(position) {
                        0 -> Utils.copy(getData(message))
                        1 -> showReportDialog(activity, message)
                    }
                }
                .build()
    }

    /**
     * Every click on this one-entry menu calls onDelete; a null listener makes the click a no-op.
     */
    fun showDeleteDialog(activity: FragmentActivity, onDeleteAndBlockListener: OnDeleteAndBlockListener?) {
        MoreFragment.Builder(activity)
                .addItem(R.drawable.ic_delete, R.string.delete)
                .setOnItemClickListener { menuItem, position ->
                    onDeleteAndBlockListener?.onDelete()
                }
                .build()
    }


    /**
     * Five reasons are listed in order. Position 4, the last, opens a text-input dialog; every
     * other position reports with the clicked item's content as the reason, falling back to the
     * R.string.ad_or_other text when that content is null.
     */
    fun showReportDialog(activity: FragmentActivity, message: IMMessage) {

        MoreFragment.Builder(activity)
                .addItem(null, R.string.ad_or_other)
                .addItem(null, R.string.eyi)
                .addItem(null, R.string.seqing)
                .addItem(null, R.string.weifa)
                .addItem(null, R.string.other)
                .setOnItemClickListener { menuItem, position ->
                    when (position) {
                        4 -> {
                            // Holds the latest text delivered by the input listener, and the
                            // confirm handler reads it when pressed, so if no text has been
                            // delivered the report carries an empty reason.
                            var inputText = ""
                            AlertFragment.Builder(activity as Activity)
                                    .setTitle("其它")
                                    .setContent("请输入举报理由")
                                    .showInput(object : AlertFragment.OnInputListener {
                                        override fun onInputListener(text: String?) {
                                            // A null input leaves the previous value in place
                                            // rather than clearing it.
                                            if (null != text) {
                                                inputText = text
                                            }
                                        }
                                    })
                                    .setConfirm("确定", object : AlertFragment.OnConfirmListener {
                                        override fun onConfirm(view: View) {
                                            report(activity, message, inputText)
                                        }
                                    })
                                    .setCancel("取消", null)
                                    .show()
                        }
                        else -> {
                            val content = if (null != menuItem.content) menuItem.content else activity.getString(R.string.ad_or_other)
                            report(activity, message, content)
                        }
                    }
                }
                .build()
    }


    /**
     * Asynchronous: the answer arrives through the listener and is true only for IN_BLACK_LIST, so
     * a null status also maps to false.
     */
    fun isBlocked(id: String, onBlockStatusListener: OnBlockStatusListener) {
        RongIM.getInstance().getBlacklistStatus(id, object : RongIMClient.ResultCallback<RongIMClient.BlacklistStatus?>() {
            override fun onSuccess(status: RongIMClient.BlacklistStatus?) {

                onBlockStatusListener.onStatusCallback(status == RongIMClient.BlacklistStatus.IN_BLACK_LIST)

            }

            // A failed lookup counts as not blocked, so a caller waiting for a status still gets
            // an answer.
            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                onBlockStatusListener.onStatusCallback(false)
            }

        })
    }


    /**
     * Looks up the current blacklist state first so that entry 0 can toggle it: an already blocked
     * user is removed from the blacklist, otherwise the user is added. Entry 1 calls onDelete. If
     * the lookup fails, no menu is shown.
     */
    fun blockAndDelete(context: Context, id: String, onDeleteAndBlockListener: OnDeleteAndBlockListener?) {

        RongIM.getInstance().getBlacklistStatus(id, object : RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
            override fun onSuccess(blacklistStatus: RongIMClient.BlacklistStatus) {
                // Captured by the click handler when the menu is built, so the entry's action
                // follows this snapshot even if the state changes while the menu is open.
                var isBlock = blacklistStatus == RongIMClient.BlacklistStatus.IN_BLACK_LIST
                val blockTextId = if (isBlock) R.string.cancel_black else R.string.black
                MoreFragment.Builder(context)
                        .addItem(R.drawable.ic_block, blockTextId)
                        .addItem(R.drawable.ic_delete, R.string.delete)
                        .setOnItemClickListener { menuItem, position ->
                            when (position) {
                                0 -> {
                                    if (!isBlock) {
                                        RongIM.getInstance().addToBlacklist(id, object : RongIMClient.OperationCallback() {
                                            override fun onSuccess() {
                                                UIUtils.showToast(context,"拉黑成功")
                                            }

                                            override fun onError(errorCode: RongIMClient.ErrorCode) {
                                            }

                                        })
                                    } else {
                                        RongIM.getInstance().removeFromBlacklist(id, object : RongIMClient.OperationCallback() {
                                            override fun onSuccess() {
                                                UIUtils.showToast(context,"取消拉黑成功")
                                            }

                                            override fun onError(errorCode: RongIMClient.ErrorCode) {

                                            }

                                        })
                                    }
                                }
                                1 -> onDeleteAndBlockListener?.onDelete()
                            }
                        }
                        .build()
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {

            }

        })


    }

    /**
     * Same lookup-then-toggle flow as blockAndDelete, but shown through ReportUserStartDialog,
     * whose label reflects the current state; the listener hears the new state only when the add
     * or remove call succeeds.
     */
    fun block(context: Context, id: String, onBlockStatusListener: OnBlockStatusListener) {

        RongIM.getInstance().getBlacklistStatus(id, object : RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
            override fun onSuccess(blacklistStatus: RongIMClient.BlacklistStatus) {
                val isBlock = blacklistStatus == RongIMClient.BlacklistStatus.IN_BLACK_LIST
                val s = if (isBlock) "取消黑名单" else "加入黑名单"
                ReportUserStartDialog.newInstance(s, id, object : ReportUserStartDialog.BlockUerListener {
                    override fun onBlockUserItemClicked() {
                        if (!isBlock) {
                            RongIM.getInstance().addToBlacklist(id, object : RongIMClient.OperationCallback() {
                                override fun onSuccess() {
                                    UIUtils.showToast(context,"拉黑成功")
                                    // Reports the state after the change, not the state read
                                    // before the dialog opened.
                                    onBlockStatusListener.onStatusCallback(true)
                                }

                                override fun onError(errorCode: RongIMClient.ErrorCode) {
                                }

                            })
                        } else {
                            RongIM.getInstance().removeFromBlacklist(id, object : RongIMClient.OperationCallback() {
                                override fun onSuccess() {
                                    UIUtils.showToast(context,"取消拉黑成功")
                                    onBlockStatusListener.onStatusCallback(false)
                                }

                                override fun onError(errorCode: RongIMClient.ErrorCode) {
                                }

                            })
                        }
                    }
                }).show(context)
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {

            }

        })


    }


    /**
     * Resolves the URL to attach, then calls reportNativeService. Audio is uploaded first and
     * reported from the upload callback; an image uses remoteImageUrl or the empty string, a video
     * its url, and text the empty string. A null message or any other class matches no branch and
     * sends nothing.
     */
    internal fun report(activity: Activity, message: IMMessage?, reason: String) {
        AppLog.d(TAG, "report message = $message, reason = $reason")

        if (message is AudioMessage) {
            // 语音消息需要先上传到oss上
            message.uri?.toString()?.let {
                var fileName = it
                if (it.contains("///")) {
                    fileName = it.split("//").get(1)
                }
                OssManager.postAudio(fileName, object : OssManager.Callback() {
                    override fun onSuccess(url: String) {
                        reportNativeService(activity, message, reason, url)
                    }

                    // On upload failure the report is dropped and only a toast is shown, on the
                    // application context.
                    override fun onFailed() {
                        // 语音上传失败
                        CommonUtil.showToast(Boss7Application.getAppContext(), "网络不给力，稍后再试试吧～", Toast.LENGTH_SHORT)
                    }

                })
            }

        } else if (message is ImageMessage) {
            var url = message.remoteImageUrl ?: ""
            reportNativeService(activity, message, reason, url)
        } else if (message is VideoMessage) {
            var url = message.url
            reportNativeService(activity, message, reason, url)
        } else if (message is TextMessage){
            var url = ""
            reportNativeService(activity, message, reason, url)
        }
    }

    /**
     * Builds the ReportParameter from the message and sends it. senderUserId must be non-null and
     * numeric, since !! and toLong throw otherwise.
     */
    internal fun reportNativeService(activity: Activity, message: IMMessage, reason: String, url: String) {
        AppLog.d(TAG, "reportNativeService message = $message, reason = $reason, url = $url")
        //举报用户接口(native)
        val parameter = ReportParameter()
        parameter.targetUserId = message.senderUserId!!.toLong()
        // msgType depends only on which activity hosts the report: ChatRoomActivity gives 1,
        // ChatActivity gives 9, and any other activity gives 2.
        if (activity is ChatRoomActivity) {
            parameter.msgType = 1
        } else if (activity is ChatActivity){
            parameter.msgType = 9
        } else {
            parameter.msgType = 2
        }
        parameter.reason = reason
        parameter.msgId = message.messageId.toLong()
        parameter.dataType = getDataType(message)
        // An image with no remoteImageUrl also arrives with an empty url, so its data falls back
        // to getData, which again yields the empty string.
        if (url.length > 0) {
            //图片、语音、视频填写地址
            parameter.data = url
        } else {
            //文本填写内容
            parameter.data = getData(message)
        }
        // Only onNext shows the success toast, and it uses the activity passed in; onError just
        // logs, so a failed request gives the user no message.
        CommonApi.report(parameter).subscribe(object : Observer<Any?> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: Any) {
                AppLog.d(TAG, "reportNativeService success");
                UIUtils.showToast(activity, "举报成功");
            }

            override fun onError(e: Throwable) {
                AppLog.d(TAG, "reportNativeService exception = $e")
            }

            override fun onComplete() {
            }

        })
    }

    /**
     * Reports by ids rather than by a message object: six fixed reasons, and any pick forwards the
     * clicked item's content, or the R.string.ad_or_other text if that is null, to performReport.
     */
    fun showReportDialog(activity: FragmentActivity, msgType: Int, targetUserId: String?, msgId: String?) {
        MoreFragment.Builder(activity)
                .addItem(null, "垃圾广告")
                .addItem(null, "色情低俗/血腥暴力")
                .addItem(null, "政治敏感")
                .addItem(null, "金钱欺诈")
                .addItem(null, "涉及封建迷信")
                .addItem(null, "盗图")
                .setOnItemClickListener { menuItem, position ->
                    val content = if (null != menuItem.content) menuItem.content else activity.getString(R.string.ad_or_other)
                    performReport(msgType, targetUserId, content, msgId)
                }
                .build()
    }

    internal fun performReport(msgType: Int, targetUserId: String?, reason: String, msgId: String?) {
        //举报用户接口(native)
        val parameter = ReportParameter()

        // Missing ids become 0, while a non-numeric id makes toLong throw NumberFormatException.
        parameter.targetUserId = targetUserId?.toLong() ?: 0
        parameter.msgType = msgType
        parameter.msgId = msgId?.toLong() ?: 0
        parameter.reason = reason

        // Unlike reportNativeService, this sets no dataType or data, and the success toast uses
        // the application context, so no live activity is needed.
        CommonApi.report(parameter).subscribe(object : Observer<Any?> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(t: Any) {
                AppLog.d(TAG, "reportNativeService success");
                UIUtils.showToast(Boss7Application.getAppContext(), "举报成功");
            }

            override fun onError(e: Throwable) {
                AppLog.d(TAG, "reportNativeService exception = $e")
            }

            override fun onComplete() {

            }
        })
    }
}
