/*
 * Runs one-to-one voice calls through the RongCloud call library: placing outgoing calls,
 * receiving incoming ones, ringing, tracking the call state, and showing an optional floating call
 * window. The incoming path starts in the received-call listener, which resolves the caller's
 * profile and then posts a CallEvent; the outgoing path starts in startPrivateAudioCall, which
 * checks the environment and arms a busy timer. Both paths install the same call listener, whose
 * connect, join and disconnect callbacks move the shared status between CALL_IN, ENGAGED and IDLE.
 * Every status change is broadcast as a CallStatus event, and onDisconnected resets all shared
 * flags, timers and the ringtone player.
 */
package com.brivarel.project.common.im.rongcloud

import android.Manifest
import android.app.Activity
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.SurfaceView
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.im.AudioCall
import com.brivarel.project.common.im.CallStatusEnum
import com.brivarel.project.common.im.ChatType
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.UserApi
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.EventBusManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.common.work.HandlerScheduler
import com.brivarel.project.event.AudioCallSuccessEvent
import com.brivarel.project.event.CallEvent
import com.brivarel.project.event.CallStatus
import com.brivarel.project.event.EngagedEvent
import com.brivarel.project.event.LianmaiCallin
import com.brivarel.project.event.MusicEvent
import com.brivarel.project.services.AudioCallFloatServices
import com.brivarel.project.viewmodel.AudioCallViewModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.rong.calllib.IRongCallListener
import io.rong.calllib.IRongReceivedCallListener
import io.rong.calllib.RongCallClient
import io.rong.calllib.RongCallCommon
import io.rong.calllib.RongCallSession
import io.rong.calllib.message.CallSTerminateMessage
import io.rong.imkit.RongIM
import io.rong.imkit.manager.AudioPlayManager
import io.rong.imkit.userInfoCache.RongUserInfoManager
import io.rong.imkit.utilities.PermissionCheckUtil
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import java.io.IOException
import java.util.HashMap

/**
 * A single instance shared across the app, obtained through get(), because the call state, timers
 * and media player must be shared by every screen that touches a call.
 */
class RCloudCallManager private constructor() {
    val TAG: String = RCloudCallManager::class.java.simpleName
    private var mMediaPlayer: MediaPlayer? = null

    private var handlerScheduler: HandlerScheduler? = null
    private var floatServices: AudioCallFloatServices? = null

    private var isShowCallView = false
    private var isRing = false
    private var isFloating: Boolean = false

    private var busyTimer: CountDownTimer? = null
    /**
     * Holds a CallStatusEnum value; it is changed only by the state methods below and is read by
     * the floating window and by the ringing guard.
     */
    var status:Int = CallStatusEnum.IDLE

    /**
     * Seconds elapsed since the call became engaged, advanced once per scheduler tick and
     * formatted by getEngagedDuration; it is zeroed when the call becomes engaged and again on
     * disconnect.
     */
    private var count = 0

    var isMute = false
        private set
    var isSpeakerPhones = false
        private set

    /**
     * Guards against starting a second outgoing call while one is being set up; it is cleared on a
     * failed environment check or on disconnect.
     */
    private var isCalling = false

    companion object {
        /**
         * The getter creates the instance on first read, so get() never sees null; creation is
         * serialized only because get() is synchronized.
         */
        private var instance: RCloudCallManager? = null
            get() {
                if (field == null) {
                    field = RCloudCallManager()
                }
                return field
            }

        @Synchronized
        fun get(): RCloudCallManager {
            return instance!!
        }
    }


    val isShowFloating: Boolean
        get() = isFloating

    /**
     * Opens the call screen at most once per call; the flag is cleared only in onDisconnected, so
     * repeat calls are ignored until the call ends.
     */
    fun showCallView(context: Context, audioCall: AudioCall) {
        if (isShowCallView) return

        isShowCallView = true

        if(Boss7Application.lianMai){
            EventBusManager.sendEvent(LianmaiCallin())
            JumpUtil.startAudioCall(context, audioCall, true)
        }else{
            JumpUtil.startAudioCall(context, audioCall)
        }
    }

    /**
     * Installs the global incoming-call listener; it should be registered once, before any call
     * can arrive.
     */
    fun addReceiverListener(
    ) {
        RongCallClient.setReceivedCallListener(object : IRongReceivedCallListener {

            override fun onCheckPermission(p0: RongCallSession?) {
                AppLog.e("onCheckPermission")
            }

            // Clears the mute and speaker state left over from an earlier call and installs the
            // per-call listener before the caller's profile is resolved, so that disconnect events
            // are handled even while the lookup is still running.
            override fun onReceivedCall(session: RongCallSession?) {
                AppLog.e("onReceivedCall")
                resetStatus()
                addCallListener(null)

                session?.run {
                    val user = UserManager.get().getUser(callerUserId)
                    // The caller is not cached locally, so their profile is fetched first; the
                    // call screen event is posted only after the fetch succeeds, and a failed
                    // fetch hangs up the call.
                    if (user == null) {
                        val userIdList = arrayListOf(session.callerUserId)
                        AppLog.d(TAG, "fetchUserListByIds userIdList = ${session.callerUserId}")
                        UserApi.fetchUserListByIds(userIdList).subscribe(object : Observer<List<UserInfo>> {
                            override fun onComplete() {
                            }

                            override fun onSubscribe(d: Disposable) {
                            }

                            override fun onNext(value: List<UserInfo>) {
                                AppLog.d(TAG, "fetchUserListByIds success")
                                // onCallIn sets status to CALL_IN before the AudioCall is built,
                                // so the event carries CALL_IN as its status.
                                onCallIn()
                                value[0].let {
                                    // Registers the caller with the chat UI's user cache under
                                    // their id and name, with an empty avatar URI, so that later
                                    // call records show a name.
                                    RongUserInfoManager.getInstance().setUserInfo(io.rong.imlib.model.UserInfo(it.id, it.name, Uri.EMPTY))
                                    UserManager.get()
                                        .putUser(session.callerUserId, it)
                                    EventBusManager.sendEvent(
                                        CallEvent(
                                            AudioCall(
                                                getChatType(session.conversationType),
                                                status,
                                                2,
                                                arrayListOf(it)
                                            )
                                        )
                                    )
                                    EventBusManager.sendEvent(MusicEvent(false))
                                }
                            }

                            override fun onError(e: Throwable) {
                                AppLog.d(TAG, "fetchUserListByIds exception = $e")
                                hangUp()
                            }
                        })
                    } else {
                        onCallIn()
                        EventBusManager.sendEvent(MusicEvent(false))
                        EventBusManager.sendEvent(
                            CallEvent(
                                AudioCall(
                                    getChatType(session.conversationType),
                                    status,
                                    2,
                                    arrayListOf(user)
                                )
                            )
                        )
                    }
                }
            }
        })
    }

    /**
     * Ends any music playback, then starts a private audio call to the first id in userIds,
     * passing the whole list as the invitees. If the guard flag is already set or the environment
     * check fails, the method returns without calling anyone.
     */
    fun startPrivateAudioCall(userIds: List<String>, extra: String?, viewModel: AudioCallViewModel) {
        EventBusManager.sendEvent(MusicEvent(false))
        if (isCalling) return
        isCalling = true

        var mContext = Boss7Application.getAppContext()
        if(!checkEnvironment(mContext, RongCallCommon.CallMediaType.AUDIO)) {
            isCalling = false
            return
        }

        onCallIn()

        busyTimer?.cancel()

        // Unanswered-call timer: it runs for 60 s and ticks each second. Once 30 s or less remain
        // (for example, at a tick reporting 29 000 ms), every tick sets CALL_BUSY; when it
        // finishes, the call is hung up. onEngaged and onDisconnected cancel it.
        busyTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (millisUntilFinished <= 30 * 1000) {
                    status = CallStatusEnum.CALL_BUSY
                    notifyStatusChanged()
                }
            }

            override fun onFinish() {
                hangUp()
            }
        }
        busyTimer?.start()
        RongCallClient.getInstance()?.startCall(Conversation.ConversationType.PRIVATE, userIds[0], userIds, null, RongCallCommon.CallMediaType.AUDIO, extra)
        // The listener is installed after startCall, so it must be in place before the library
        // reports a connect or a disconnect.
        addCallListener(viewModel)
    }

    /**
     * Accepts the current session if there is one, then enters the engaged state straight away,
     * without waiting for the connect callback.
     */
    fun accept(){
        RongCallClient.getInstance()?.run {
            callSession?.run {
                RongCallClient.getInstance()?.acceptCall(callId)
            }
        }
        onEngaged()
    }

    /**
     * Maps the library's conversation types to the app's ChatType values; any type not listed is
     * treated as private.
     */
    fun getChatType(conversationType: Conversation.ConversationType): Int {
        return when (conversationType) {
            Conversation.ConversationType.PRIVATE -> ChatType.PRIVATE
            Conversation.ConversationType.CHATROOM -> ChatType.CHAT_ROOM
            Conversation.ConversationType.GROUP -> ChatType.GROUP
            else -> ChatType.PRIVATE
        }
    }


    /**
     * 开始播放被叫铃声。
     */
    fun onOutgoingCallRinging(context: Context) {
        // Does nothing while the ringtone is already playing or after the call is engaged;
        // stopRing clears the flag, so ringing can start again on a later call.
        if (isRing == true || status == CallStatusEnum.ENGAGED) return
        isRing = true

        try {
            // A fresh player is created for each ring, because stopRing releases the previous one.
            initMp()
            val afd = context.resources.openRawResourceFd(R.raw.voip_outgoing_ring)
            mMediaPlayer?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            afd.close()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mMediaPlayer?.setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION).build())
            } else {
                mMediaPlayer?.setAudioStreamType(AudioManager.STREAM_VOICE_CALL)
            }
            // Playback begins in the prepared listener set by initMp, which loops the tone.
            mMediaPlayer?.prepareAsync()
            val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Routes the tone to the earpiece in communication mode and sets the voice-call stream
            // volume to index 5; onCallDisconnected later restores MODE_NORMAL.
            audioManager.isSpeakerphoneOn = false
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION;
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 5, 0)
        } catch (e: IOException) {
            e.printStackTrace();
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the floating call window only when none is showing, a call is in progress and an
     * AudioCall is given. It then replays the current status into the new window: the incoming
     * state, or the engaged state with the elapsed time so far.
     */
    fun showFloatView(context: Context, audioCall: AudioCall?, isLianMai: Boolean) {
        if (isFloating || status == CallStatusEnum.IDLE || audioCall ==null) return
        isFloating = true
        val inflate = LayoutInflater.from(context).inflate(R.layout.layout_audio_call_float, null)
        floatServices = AudioCallFloatServices(inflate, isLianMai)
        floatServices?.run {
            this.audioCall = audioCall
            showFloatView(context)
            if (status == CallStatusEnum.CALL_IN) {
                onCallIn()
            }
            if (status == CallStatusEnum.ENGAGED) {
                onEngaged(getEngagedDuration())
            }
        }
    }

    /**
     * Stops the lianmai session only when a floating window was marked as showing, but always
     * hides and drops the window service.
     */
    fun hideFloatView(){
        if(isFloating){
            isFloating = false
            floatServices?.stopLianMai()
        }
        floatServices?.hideFloatView()
        floatServices = null
    }

    /**
     * For every brand other than the one matched by name, APIs below M report permission without
     * asking; on that brand, the overlay check always runs whatever the API level.
     */
    fun checkDrawOverlaysPermission(context: Context, needOpenPermissionSetting: Boolean): Boolean {
        return if (!Build.BRAND.toLowerCase().contains("xiaomi")) {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    || PermissionCheckUtil.canDrawOverlays(context, needOpenPermissionSetting)
        } else {
            PermissionCheckUtil.canDrawOverlays(context, needOpenPermissionSetting)
        }
    }

    /**
     * Formats count as H:MM:SS from one hour up, otherwise as MM:SS; for example, 3725 gives
     * "1:02:05" and 125 gives "02:05".
     */
    fun getEngagedDuration(): String {
        return when {
            count >= 3600 -> {
                String.format("%d:%02d:%02d", count / 3600, count % 3600 / 60, count % 60)
            }
            else -> {
                String.format("%02d:%02d", count % 3600 / 60, count % 60)
            }
        }
    }

    /**
     * Treats any existing session as a call in progress; the toast is shown only when that session
     * has already become active (activeTime > 0).
     */
    private fun isInVoipCall(context: Context): Boolean {
        val callSession = RongCallClient.getInstance()?.callSession
        if (callSession != null) {
            if (callSession.activeTime > 0) {
                UIUtils.showToast(
                    context,
                    if ((callSession.mediaType == RongCallCommon.CallMediaType.AUDIO))
                        context.resources.getString(R.string.rc_voip_call_audio_start_fail)
                    else context.resources.getString(R.string.rc_voip_call_video_start_fail),
                    0
                )
            }
            return true
        }
        return false
    }

    /**
     * Checks are applied in this order: permissions, which are requested only when the context is
     * an Activity; then an existing call; then the IM connection. Any failure returns false, and
     * the last two also show a toast.
     */
    private fun checkEnvironment(context: Context, mediaType: RongCallCommon.CallMediaType): Boolean {
        if (context is Activity) {
            val permissions = if (mediaType == RongCallCommon.CallMediaType.AUDIO)
                arrayOf(Manifest.permission.RECORD_AUDIO)
            else {
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            }
            if (!PermissionCheckUtil.requestPermissions(context, permissions))
                return false
        }
        if (isInVoipCall(context))
            return false
        if (RongIMClient.getInstance().currentConnectionStatus != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            //无网络
            UIUtils.showToast(context, context.resources.getString(R.string.rc_voip_call_network_error))
            return false
        }
        return true
    }

    private fun initMp() {
        mMediaPlayer = MediaPlayer()
        // Starts looping playback as soon as asynchronous preparation completes; an
        // IllegalStateException raised by a player already stopped or released is only printed.
        mMediaPlayer?.setOnPreparedListener RingtoneMediaPlayer@{
            if (it != null) {
                try {
                    it.isLooping = true
                    it.start()
                } catch (err: IllegalStateException) {
                    err.printStackTrace()
                }
            }
        }
    }

    /**
     * Replaces any earlier call listener with one that drives the state machine: a remote join
     * means engaged, an error means hang up, and a disconnect means cleanup plus a call record.
     */
    internal fun addCallListener(viewModel: AudioCallViewModel?) {
        RongCallClient.getInstance()?.setVoIPCallListener(object : IRongCallListener {

            override fun onCallDisconnected(session: RongCallSession?, reason: RongCallCommon.CallDisconnectedReason?) {
                AppLog.e("onCallDisconnected")
                // The duration is read before onDisconnected resets count to zero.
                val duration = count.toString()
                onDisconnected()

                val message = CallSTerminateMessage()
                message.reason = reason
                message.mediaType = session?.mediaType
                message.extra = duration
                // The record's timestamp is the local clock corrected by the server time offset.
                var time = System.currentTimeMillis() - RongIMClient.getInstance().deltaTime
                // The side that started the call stores the record as a sent outgoing message
                // marked "MO". The other side stores it as an already-read incoming message marked
                // "MT", carrying the inviter's cached user info.
                if (session?.selfUserId == session?.inviterUserId) {
                    message.direction = "MO"
                    RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, session?.targetId, Message.SentStatus.SENT, message, time, null)
                } else {
                    message.userInfo = RongUserInfoManager.getInstance().getUserInfo(session?.inviterUserId)
                    message.direction = "MT"
                    val status = Message.ReceivedStatus(0)
                    status.setRead()
                    RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, session?.targetId, session?.inviterUserId, status, message, time, null)
                }

                (Boss7Application.getAppContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager).mode = AudioManager.MODE_NORMAL
            }

            override fun onCallConnected(p0: RongCallSession?, p1: SurfaceView?) {
                AppLog.e("onCallConnected")
                EventBusManager.sendEvent(AudioCallSuccessEvent())

                // Tells the chat UI's audio player that a call is active; onDisconnected switches
                // this off again.
                AudioPlayManager.getInstance().setInVoipMode(true)
            }

            override fun onCallOutgoing(p0: RongCallSession?, p1: SurfaceView?) {
                AppLog.e("onCallOutgoing")}

            override fun onAudioLevelSend(p0: String?) {
                AppLog.e("onAudioLevelSend")}

            override fun onMediaTypeChanged(p0: String?, p1: RongCallCommon.CallMediaType?, p2: SurfaceView?) {
                AppLog.e("onMediaTypeChanged")}

            override fun onAudioLevelReceive(p0: HashMap<String, String>?) {
                AppLog.e("onAudioLevelReceive")}

            // Errors go through hangUp, so cleanup is left to the disconnect callback, if the
            // library sends one.
            override fun onError(p0: RongCallCommon.CallErrorCode?) {
                AppLog.e("onError")
                hangUp()}

            override fun onRemoteCameraDisabled(p0: String?, p1: Boolean) {
                AppLog.e("onRemoteCameraDisabled")}

            override fun onNetworkSendLost(p0: Int, p1: Int) {
                AppLog.e("onNetworkSendLost")}

            override fun onRemoteMicrophoneDisabled(p0: String?, p1: Boolean) {
                AppLog.e("onRemoteMicrophoneDisabled")}

            override fun onRemoteUserRinging(p0: String?) {
                AppLog.e("onRemoteUserRinging")}

            override fun onRemoteUserJoined(p0: String?, p1: RongCallCommon.CallMediaType?, p2: Int, p3: SurfaceView?) {
                AppLog.e("onRemoteUserJoined")
                // The remote user joining is what moves an outgoing call into the engaged state.
                onEngaged()}

            override fun onRemoteUserLeft(p0: String?, p1: RongCallCommon.CallDisconnectedReason?) {
                AppLog.e("onRemoteUserLeft")}

            override fun onRemoteUserInvited(p0: String?, p1: RongCallCommon.CallMediaType?) {
                AppLog.e("onRemoteUserInvited")}

            override fun onRemoteUserPublishVideoStream(p0: String?, p1: String?, p2: String?, p3: SurfaceView?) {
                AppLog.e("onRemoteUserPublishVideoStream")}

            override fun onRemoteUserUnpublishVideoStream(p0: String?, p1: String?, p2: String?) {
                AppLog.e("onRemoteUserUnpublishVideoStream")}

            override fun onFirstRemoteVideoFrame(p0: String?, p1: Int, p2: Int) {
                AppLog.e("onFirstRemoteVideoFrame")}

            override fun onNetworkReceiveLost(p0: String?, p1: Int) {
                AppLog.e("onNetworkReceiveLost")}
        })
    }


    /**
     * Does nothing without a current session; otherwise the state is cleaned up in
     * onCallDisconnected, not here.
     */
    fun hangUp() {
        RongCallClient.getInstance()?.run {
            callSession?.run { RongCallClient.getInstance()?.hangUpCall(callId) }
        }
    }

    /**
     * Toggles the flag, and local audio is then enabled exactly when the call is not muted.
     */
    fun setMute() {
        isMute = !isMute
        RongCallClient.getInstance()?.setEnableLocalAudio(!isMute)
    }

    /**
     * Toggles speaker output and applies the new value to the call client.
     */
    fun setSpeakerPhones(){
        isSpeakerPhones = !isSpeakerPhones
        RongCallClient.getInstance()?.setEnableSpeakerphone(isSpeakerPhones)
    }

    /**
     * Returns everything to idle: mute and speaker are reset, music is allowed again, listeners
     * get IDLE, and the busy timer, the guard flags, the duration counter and scheduler, the
     * ringtone and the floating window are all cleared.
     */
    private fun onDisconnected() {
        resetStatus()

        EventBusManager.sendEvent(MusicEvent(true))

        status = CallStatusEnum.IDLE
        notifyStatusChanged()

        busyTimer?.cancel()

        isCalling = false
        isShowCallView = false
        handlerScheduler?.stop()
        count = 0

        stopRing()

        hideFloatView()

        AudioPlayManager.getInstance().setInVoipMode(false)
    }

    /**
     * The floating window, if there is one, is updated before the status event is broadcast.
     */
    internal fun onCallIn() {
        floatServices?.onCallIn()
        status = CallStatusEnum.CALL_IN
        notifyStatusChanged()
    }

    /**
     * Moves the call into the engaged state. Because the busy timer is cancelled here, a call
     * answered within 60 s is neither marked busy nor hung up by the timer.
     */
    private fun onEngaged() {
        count = 0
        stopRing()
        busyTimer?.cancel()

        status = CallStatusEnum.ENGAGED
        notifyStatusChanged()

        // An initial duration of "00:00" is sent at once, before the first tick.
        EventBusManager.sendEvent(EngagedEvent(getEngagedDuration()))

        // The previous scheduler is stopped before it is replaced, so only one counter ever
        // advances count.
        handlerScheduler?.stop()
        handlerScheduler = HandlerScheduler.Builder()
            .setPeriod(1000)
            .setCallBack(object : HandlerScheduler.CallBack {
                // Each one-second tick adds one to count and pushes the new elapsed time to the
                // floating window and to event listeners.
                override fun handleMessage(msg: android.os.Message) {
                    count++
                    floatServices?.onEngaged(getEngagedDuration())
                    EventBusManager.sendEvent(EngagedEvent(getEngagedDuration()))
                }
            }).build()

    }

    private fun notifyStatusChanged() {
        EventBusManager.sendEvent(CallStatus(status))
    }

    /**
     * Turns the speaker off and unmutes, keeping the exposed flags in step with the call client.
     */
    internal fun resetStatus() {
        isSpeakerPhones = false
        RongCallClient.getInstance()?.setEnableSpeakerphone(false)
        isMute = false
        RongCallClient.getInstance()?.setEnableLocalAudio(true)
    }

    /**
     * Releases the player and clears the ring flag. Errors such as stopping a player that was
     * never prepared are ignored, and the released player is replaced on the next ring.
     */
    private fun stopRing() {
        isRing = false
        try {
            mMediaPlayer?.stop()
            mMediaPlayer?.release()
        } catch (err: Exception) {
        }
    }
}
