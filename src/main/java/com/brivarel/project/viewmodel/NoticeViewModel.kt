/*
 * Loads system notices through the RongCloud IM client and opens room screens from them.
 * fetchNoticeMessages turns SYSTEM conversation history into SystemMessage items for the
 * NoticeView and caches them in systemConversation, so a later failed fetch can resend the last
 * good list. getRoomDetail fetches a room through RoomApi and opens it with JumpUtil, or shows a
 * toast during a floating voice call or for recognized error messages.
 */
package com.brivarel.project.viewmodel

import android.app.Activity
import com.brivarel.project.Boss7Application
import com.brivarel.project.bean.SystemMessage
import com.brivarel.project.common.im.message.CustomizeMessage
import com.brivarel.project.common.im.rongcloud.RCloudCallManager
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.RoomApi
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.model.Constant
import com.brivarel.project.view.NoticeView
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

class NoticeViewModel : BaseViewModel() {

    /**
     * Cache of the last successful fetch, returned by onError in place of fresh data.
     */
    private var systemConversation = ArrayList<SystemMessage>()

    fun fetchNoticeMessages() {
        // Requests at most 100 history messages of the SYSTEM conversation type.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.SYSTEM, "0", -1, 100, object : RongIMClient.ResultCallback<List<Message>>() {
            override fun onSuccess(messages: List<Message>) {
                systemConversation.clear()
                val tempList = ArrayList<SystemMessage>()
                messages.forEach {
                    val content = it.content
                    val adapterMessage = SystemMessage()
                    // Text messages supply content, extra fields, sender and time, and customized
                    // messages get a fixed title and no sender. Any other content type still adds
                    // an empty SystemMessage, so the view receives one item per message.
                    if (content is TextMessage) {
                        adapterMessage.content = content.content
                        adapterMessage.parseExtra(content.extra)
                        adapterMessage.senderUserId = it.senderUserId
                        adapterMessage.time = TimeUtil.getFormatTime(it.sentTime)
                    } else if (content is CustomizeMessage) {
                        adapterMessage.content = content.content
                        adapterMessage.title = "公告"
                        adapterMessage.time = TimeUtil.getFormatTime(it.sentTime)
                    }
                    tempList.add(adapterMessage)
                }
                // The cache and the view get separate list objects, so the view changing its list
                // does not alter systemConversation.
                systemConversation.addAll(tempList)
                getUserView()?.onResponse(tempList)
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {
                AppLog.d(TAG, "fetchNoticeMessages error = $errorCode")
                // Sends a copy of the previous successful result, or an empty list if nothing has
                // loaded yet.
                getUserView()?.onResponse(ArrayList(systemConversation))
            }
        })
    }


    private fun getUserView(): NoticeView? {
        return baseView as? NoticeView
    }

    /**
     * The Activity is needed because JumpUtil opens the conversation screen from it.
     */
    fun getRoomDetail(id: String, activity: Activity) {
        AppLog.d(TAG, "getRoomDetail id = $id")
        val disposable = RoomApi.fetchSpaceDetail(id, false).subscribe ({ t ->
            AppLog.d(TAG, "getRoomDetail success")
            // A call-type room is not opened while RCloudCallManager reports the floating call
            // window; the user is asked to try again later instead.
            if (t.type == Constant.TYPE_CALL && RCloudCallManager.get().isShowFloating) {
                UIUtils.showToast(Boss7Application.getAppContext(), "当前在语音通话中，请稍后再试")
            } else {
                JumpUtil.startSpaceConversation(activity, t, false)
            }
        }, { throwable ->
            AppLog.d(TAG, "getRoomDetail exception = $throwable")
            // Errors are matched by substring of their message; a message that matches neither
            // phrase, or a null message, is only logged and the user sees nothing.
            if (throwable.message != null && throwable.message!!.contains("时空正在审核中!")) {
                UIUtils.showToast(Boss7Application.getAppContext(), "时空正在审核中")
            } else if (throwable.message != null && throwable.message!!.contains("时空已经下线")) {
                UIUtils.showToast(Boss7Application.getAppContext(), "时空已经下线")
            }
        })
        addDisposable(disposable)
    }
}
