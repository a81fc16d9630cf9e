/*
 * Backs the audio call screen with observable fields that data binding reads. init copies the call
 * status and caller type from the AudioCall and reads mute and speaker state from the
 * RCloudCallManager singleton. For private chats it also fills the other user's name and a status
 * line, and for caller value 1 it starts the outgoing call. After that, changeStatus and
 * getElapsedTime push later status events and engaged-time text into the same fields. getBlock and
 * report both act on the other user.
 */
package com.brivarel.project.viewmodel

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.fragment.app.FragmentActivity
import com.brivarel.project.common.im.AudioCall
import com.brivarel.project.common.im.CallStatusEnum
import com.brivarel.project.common.im.ChatType
import com.brivarel.project.common.im.rongcloud.RCloudCallManager
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.conversation.helper.ReportHelper
import com.brivarel.project.event.CallStatus
import com.brivarel.project.event.EngagedEvent
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.activity.AudioCallActivity
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient

/**
 * Description: 语音聊天 viewModel
 */
class AudioCallViewModel : BaseViewModel() {
    /**
     * 其他用户name
     */
    val userName = ObservableField<String>()

    /**
     * 状态值文本
     */
    val statusText = ObservableField<String>()

    /**
     * 通话状态
     */
    val status = ObservableInt(0)

    /**
     * 呼叫方类型
     */
    val callerType = ObservableInt(1)

    /**
     * 是否静音
     */
    val isMute = ObservableBoolean(false)

    /**
     * 是否为扬声器
     */
    val isSpeakerPhones = ObservableBoolean(false)

    fun init(audioCall: AudioCall) {
        status.set(audioCall.callStatus)
        callerType.set(audioCall.caller)
        isMute.set(RCloudCallManager.get().isMute)
        isSpeakerPhones.set(RCloudCallManager.get().isSpeakerPhones)
        // Only ChatType.PRIVATE fills the name and status text, and it reads users[0], so such a
        // call must carry at least one user or this throws.
        if (audioCall.chatType == ChatType.PRIVATE) {
            val userInfo: UserInfo = audioCall.users[0]
            userName.set(userInfo.name)
            // IDLE and CALL_IN show the caller prompt, and may start dialing. ENGAGED shows the
            // current duration. Any other status leaves statusText as it was.
            if (audioCall.callStatus == CallStatusEnum.IDLE
                    || audioCall.callStatus == CallStatusEnum.CALL_IN) {
                showCallerStatus(audioCall.caller, userInfo)
            } else if (audioCall.callStatus == CallStatusEnum.ENGAGED) {
                // 接听成功，显示通话时长
                statusText.set(RCloudCallManager.get().getEngagedDuration())
            }
        }
    }

    fun changeStatus(status: CallStatus) {
        this.status.set(status.callStatus)
    }

    fun getElapsedTime(engagedEvent: EngagedEvent) {
        statusText.set(engagedEvent.time)
    }

    /**
     * init passes audioCall.caller here, so 1 and 2 are caller-type values. 1 shows the waiting
     * text and places the call to userInfo.id, 2 shows the incoming-request text, and any other
     * value changes nothing.
     */
    private fun showCallerStatus(callStatus: Int, userInfo: UserInfo) {
        when (callStatus) {
            1 -> {
                statusText.set("正在等待对方接听")
                // 呼叫
                RCloudCallManager.get().startPrivateAudioCall(arrayListOf(userInfo.id), null, this)
            }
            2 -> {
                statusText.set("对方向你发来了连麦请求")
            }
        }
    }

    /**
     * 获取对方的黑名单状态
     */
    fun getBlock(id: String, audioCallActivity: AudioCallActivity) {
        // Only IN_BLACK_LIST acts, and it only ever turns the block indicator on. Other statuses
        // leave the activity unchanged.
        RongIM.getInstance().getBlacklistStatus(id, object : RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
            override fun onSuccess(blacklistStatus: RongIMClient.BlacklistStatus) {
                if (blacklistStatus == RongIMClient.BlacklistStatus.IN_BLACK_LIST) {
                    audioCallActivity.showBlock(true)
                }
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {}
        })
    }

    /**
     * 举报他
     */
    fun report(context: Context, audioCall: AudioCall?) {
        // The context must be a FragmentActivity or the cast throws. A null audioCall or a null
        // user list passes a null id to the dialog.
        ReportHelper.showReportDialog(context as FragmentActivity, 6,
            audioCall?.users?.get(0)?.id, null)
    }
}
