/*
 * Sets up the NERtc engine for audio-only live mode when constructed, and receives the engine's
 * callbacks. Speaking changes from those callbacks become board messages sent through
 * ChatRoomDriver.instance. Subclasses use the protected helpers: startLiveStream and a 20-second
 * keep-alive loop call AudioChatRoomApi with the current seat position and room id.
 * updateSeatListAfterMute rebuilds mic states for seated users. Paired calls manage audio focus
 * and a foreground service, and boolean flags make repeated calls of each pair do nothing. Every
 * API subscription goes into mCompositeDisposable.
 */
package com.brivarel.audioChatroom.delegate

import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message

import com.brivarel.audioChatroom.api.AudioChatRoomApi
import com.brivarel.audioChatroom.bean.MicOpenState
import com.brivarel.audioChatroom.bean.MicStateListModel
import com.brivarel.audioChatroom.bean.SeatListModel
import com.brivarel.audioChatroom.board.BoardMessage
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.audioChatroom.helper.AudioManagerHelper
import com.brivarel.audioChatroom.service.ChatRoomService
import com.brivarel.project.Boss7Application
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.user.UserManager
import com.netease.lava.nertc.sdk.NERtcCallback
import com.netease.lava.nertc.sdk.NERtcCallbackEx
import com.netease.lava.nertc.sdk.NERtcEx
import com.netease.lava.nertc.sdk.NERtcParameters
import com.netease.lava.nertc.sdk.live.NERtcLiveStreamUserTranscoding
import com.netease.lava.nertc.sdk.stats.NERtcAudioVolumeInfo

import io.reactivex.disposables.CompositeDisposable

/**
 * 描述：NCeRtcEngine 初始化, 观察者回调以及音视频其他配置
 */
abstract class BaseNEDelegate(application: Application, private val chatRoomDriver: ChatRoomDriver) : NERtcCallback,
        NERtcCallbackEx, Handler.Callback {
    companion object {
        /**
         * NEDelegateHelper logs under this same tag.
         */
        const val TAG = "AudioChatRoom"
    }

    /**
     * Each of these flags records whether its start or request call has run. A second start, or a
     * stop without a start, therefore does nothing.
     */
    private var audioFocusFlag = false
    private var audioServiceFlag = false
    /**
     * Holds the last local speaking state reported, so messages go out only when it changes and
     * not on every volume report.
     */
    private var localUserSpeakFlag = false

    /**
     * The Message.what value that handleMessage treats as a keep-alive tick.
     */
    private val ping = 2
    /**
     * Bound to the main looper with this object as callback, so keep-alive ticks run on the main
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper(), this)
    protected val mCompositeDisposable = CompositeDisposable()

    /**
     * Parameters and audio profile are set before init. Any exception from init or the channel
     * setup after it is only logged, so the object is built either way.
     */
    init {
        NERtcEx.getInstance().apply {
            setParameters(NERtcParameters())
            // 设置音质参数
            setAudioProfile(4, 2)
        }

        try {
            //初始化SDK
            NERtcEx.getInstance().init(application, "YOUR_NERTC_APP_KEY", this, null)
            NERtcEx.getInstance().apply {
                //不采集视频
                enableLocalVideo(false)
                //采集音频
                enableLocalAudio(true)
                // 直播模式
                setChannelProfile(1)
            }
            AppLog.d(TAG, "云信SDK初始化成功")
        } catch (e: Exception) {
            AppLog.d(TAG, "云信SDK初始化失败 ${e.message}")
        }
    }

    //转推镜像流
    protected fun initLiveUser(id: Long): NERtcLiveStreamUserTranscoding {
        // Returns a new audio-only transcoding entry for the given uid on each call.
        return NERtcLiveStreamUserTranscoding().also {
            //用户id
            it.uid = id
            //需要直播此用户的音视频
            it.audioPush = true
            it.videoPush = false

            //指定拉流的视频大小
            it.width = 16
            it.height = 16
        }
    }

    /**
     * Does nothing unless both the local seat position and the room id are known. The request's
     * outcome is only logged.
     */
    protected fun startLiveStream() {
        val mySeat = ChatRoomDriver.instance?.acquire(SeatListModel::class.java)?.getSeatPosition()
        val roomId = ChatRoomDriver.instance?.acquire(ConversationBean::class.java)?.id
        if (mySeat == null || roomId == null)
            return

        val disposable = AudioChatRoomApi.startLiveStream(roomId, mySeat)
                .subscribe({
                    AppLog.d(TAG, "用户上麦后转推接口success")
                }, {
                    AppLog.d(TAG, "用户上麦后转推接口fail")
                })
        mCompositeDisposable.add(disposable)
    }

    /**
     * Queues the first tick 20 s ahead, and each tick then queues the next. stopPing is what ends
     * the loop.
     */
    protected fun startPing() {
        handler.sendEmptyMessageDelayed(ping, 20 * 1000L)
    }

    protected fun stopPing() {
        // Removing the pending tick breaks the self-rescheduling chain.
        handler.removeMessages(ping)
    }

    /**
     * Returns true for every message, so none fall through to the Handler's own handling. Only the
     * ping code runs a keep-alive and reschedules.
     */
    override fun handleMessage(msg: Message?): Boolean {
        if (msg?.what == ping) {
            ping()
            handler.sendEmptyMessageDelayed(ping, 20 * 1000L)
        }
        return true
    }

    private fun ping() {
        // If the seat or conversation is missing, this tick sends nothing, but the loop still
        // continues. Success and failure of the request are ignored.
        val mySeat = ChatRoomDriver.instance?.acquire(SeatListModel::class.java)?.getSeatPosition() ?: return
        val conversationBean = ChatRoomDriver.instance?.acquire(ConversationBean::class.java) ?: return

        mCompositeDisposable.add(
                AudioChatRoomApi.keepChannel(conversationBean.id, mySeat).subscribe(
                        {},
                        {}
                )
        )
    }

    override fun onWarning(warningCode: Int) {
    }

    override fun onError(errorCode: Int) {
    }

    override fun onJoinChannel(result: Int, channelId: Long, elapsed: Long) {
    }

    override fun onReJoinChannel(result: Int, channelId: Long) {
    }

    override fun onLiveStreamState(taskId: String?, pushUrl: String?, liveState: Int) {
    }

    override fun onUserJoined(uid: Long) {
    }

    override fun onUserLeave(uid: Long, reason: Int) {
    }

    /**
     * Builds a mic state list for seated users only, copying each current micState and overriding
     * the entry whose userId equals targetUid. Muting sets 2 for the local user and 1 for anyone
     * else, and unmuting sets 0. Example: seats A(0) and B(0), mute=true, B remote, gives [A:0,
     * B:1]. The method returns early if the seat model or room id is missing, or if the room id is
     * empty.
     */
    protected fun updateSeatListAfterMute(mute: Boolean, targetUid: String?) {
        val seatListModel = ChatRoomDriver.instance?.acquire(SeatListModel::class.java)
        val roomId = ChatRoomDriver.instance?.acquire(ConversationBean::class.java)?.id

        if (seatListModel == null || roomId == null || roomId.isEmpty())
            return

        val micStateListModel = MicStateListModel()
        val micArray = mutableListOf<MicOpenState>()
        seatListModel.seatArray?.forEach {
            if (it.onSeat) {
                micArray.add(MicOpenState().apply {
                    userId = it.userId
                    micState = it.micState
                    if (userId == targetUid) {
                        if (mute) {
                            micState = if (targetUid == UserManager.get().userInfo?.id) {
                                2
                            } else {
                                1
                            }
                        } else {
                            micState = 0
                        }
                    }
                })
            }
        }
        // A null seatArray or no seated users still sends an update, with an empty array.
        micStateListModel.micArray = micArray.toTypedArray()
        ChatRoomDriver.instance?.updateMicStateModel(roomId, micStateListModel)
    }

    /**
     * The engine's uid is the payload of the same START and END messages that local volume changes
     * send.
     */
    override fun onUserAudioStart(uid: Long) {
        ChatRoomDriver.instance?.dispatchMessage(BoardMessage.MSG_LOCAL_USER_AUDIO_START, uid)
    }

    override fun onUserAudioStop(uid: Long) {
        ChatRoomDriver.instance?.dispatchMessage(BoardMessage.MSG_LOCAL_USER_AUDIO_END, uid)

    }

    override fun onUserAudioMute(uid: Long, muted: Boolean) {
    }

    override fun onUserVideoMute(uid: Long, muted: Boolean) {
    }

    override fun onUserVideoStart(uid: Long, maxProfile: Int) {
    }

    override fun onUserVideoStop(uid: Long) {
    }

    override fun onDisconnect(reason: Int) {
    }

    override fun onReconnectingStart() {
    }

    override fun onFirstVideoFrameDecoded(uid: Long, width: Int, height: Int) {
    }

    override fun onClientRoleChange(oldRole: Int, newRole: Int) {
    }

    override fun onFirstAudioDataReceived(uid: Long) {
    }

    override fun onFirstAudioFrameDecoded(uid: Long) {
    }

    override fun onFirstVideoDataReceived(uid: Long) {
    }

    override fun onUserVideoProfileUpdate(uid: Long, maxProfile: Int) {
    }

    override fun onAudioMixingStateChanged(reason: Int) {
    }

    override fun onAudioMixingTimestampUpdate(timestampMs: Long) {
    }

    override fun onAudioEffectFinished(effectId: Int) {
    }

    override fun onVideoDeviceStageChange(state: Int) {
    }

    override fun onAudioDeviceStateChange(deviceType: Int, deviceState: Int) {
    }

    override fun onAudioDeviceChanged(selectedDevice: Int) {
    }

    override fun onConnectionTypeChanged(newConnectionType: Int) {
    }

    override fun onLeaveChannel(result: Int) {
    }

    /**
     * Only the switch from silence to volume above 0, and back, dispatches a message. The payload
     * is the local user id as Long, or an empty string when there is no user info.
     */
    override fun onLocalAudioVolumeIndication(volume: Int) {
        if (volume > 0) {
            //说话状态
            if (!localUserSpeakFlag) {
                localUserSpeakFlag = true
                ChatRoomDriver.instance?.dispatchMessage(BoardMessage.MSG_LOCAL_USER_AUDIO_START, UserManager.get().userInfo?.id?.toLong()
                        ?: "")
            }
        } else {
            //停止说话
            if (localUserSpeakFlag) {
                localUserSpeakFlag = false
                ChatRoomDriver.instance?.dispatchMessage(BoardMessage.MSG_LOCAL_USER_AUDIO_END, UserManager.get().userInfo?.id?.toLong()
                        ?: "")
            }
        }
    }

    /**
     * The last dispatched list of remote speaker uids as strings, in the engine's order.
     */
    private var remoteUserSpeakingList: List<String> = mutableListOf()

    /**
     * Dispatches only when the list of uids with volume above 0 differs from the last one. The
     * comparison depends on order, so [1,2] after [2,1] counts as a change. Null or silent
     * speakers give an empty list, which is sent once when everyone stops.
     */
    override fun onRemoteAudioVolumeIndication(speakers: Array<out NERtcAudioVolumeInfo>?, totalVolume: Int) {
        //远端说话状态
        val temp = mutableListOf<String>()
        speakers?.forEach {
            if (it.volume > 0) {
                temp.add(it.uid.toString())
            }
        }
        if (temp != remoteUserSpeakingList) {
            remoteUserSpeakingList = temp
            ChatRoomDriver.instance?.dispatchMessage(BoardMessage.MSG_REMOTE_USERS_SPEAKING, remoteUserSpeakingList)
        }
    }

    /**
     * Calls the helper only on the first request after a release, or the first overall.
     */
    protected fun requestAudioFocus() {
        if (!audioFocusFlag) {
            audioFocusFlag = true
            AudioManagerHelper.requestAudioFocus()
        }
    }

    protected fun releaseAudioFocus() {
        if (audioFocusFlag) {
            audioFocusFlag = false
            AudioManagerHelper.releaseAudioFocus()
        }
    }

    /**
     * The flag is set on every API level, but the service starts only on API 26 and above.
     * stopAudioService checks the same flag.
     */
    protected fun startAudioService() {
        if (!audioServiceFlag) {
            audioServiceFlag = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppLog.d(TAG, "start chatRoom foreground service")
                Boss7Application.getAppContext().startService(Intent(Boss7Application.getAppContext(), ChatRoomService::class.java))
            }
        }
    }

    protected fun stopAudioService() {
        if (audioServiceFlag) {
            audioServiceFlag = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppLog.d(TAG, "stop chatRoom foreground service")
                Boss7Application.getAppContext().stopService(Intent(Boss7Application.getAppContext(), ChatRoomService::class.java))
            }
        }
    }
}
