/*
 * Ties the audio chat room's seat state to the NERtc voice engine. When the seat list shows the
 * current user on a seat, it gets a token from the server and joins the RTC channel to publish
 * audio; when it does not, it leaves the channel and plays the room through a pull-stream player.
 * Server calls are RxJava subscriptions, most of them kept in mCompositeDisposable so leaveChannel
 * and release cancel them. joinFlag blocks repeated joins and leaves, and both the local calls and
 * the engine callbacks onJoinChannel and onLeaveChannel update it.
 */
package com.brivarel.audioChatroom.delegate

import android.app.Application

import com.blankj.utilcode.util.ToastUtils
import com.brivarel.audioChatroom.api.AudioChatRoomApi
import com.brivarel.audioChatroom.bean.LiveProps
import com.brivarel.audioChatroom.bean.MicOpenState
import com.brivarel.audioChatroom.bean.MicStateListModel
import com.brivarel.audioChatroom.bean.RtcTokenModel
import com.brivarel.audioChatroom.bean.SeatListModel
import com.brivarel.audioChatroom.bean.UserModel
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.audioChatroom.driver.IChatRoomDriver
import com.brivarel.audioChatroom.extension.myUid
import com.brivarel.audioChatroom.extension.roomId
import com.brivarel.audioChatroom.interface_.QuitRoomCallback
import com.brivarel.audioChatroom.model.MyMicStatus
import com.brivarel.audioChatroom.player.ChatRoomNEAudioPlayer
import com.brivarel.project.Boss7Application
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.base.BaseException
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.CommonUtil
import com.netease.lava.nertc.sdk.NERtc
import com.netease.lava.nertc.sdk.NERtcEx
import com.netease.lava.nertc.sdk.NERtcParameters

/**
 * 聊天室网易 RTC 实现
 */
class ChatRoomNEDelegate(application: Application, private val chatRoomDriver: ChatRoomDriver) : BaseNEDelegate(application, chatRoomDriver), IChatRoomDriver {

    /**
     * Non-null only while the user is off seat and at least one seat is taken; onSeatListChanged
     * checks it for null so it does not build a second player.
     */
    private var audioPlayer: ChatRoomNEAudioPlayer? = null
    /**
     * Set true in joinChannel before the engine confirms, so a second call made during the join
     * does nothing. It is cleared by leaveChannel, by a failed onJoinChannel and by
     * onLeaveChannel.
     */
    private var joinFlag: Boolean = false

    /**
     * rtc 推拉流信息
     */
    private var liveProps: LiveProps? = null
    /**
     * Seat switching and kicking are passed to it, and release() releases it.
     */
    private val helper = NEDelegateHelper()

    /**
     * rtc 接入信息(调用进麦接口时返回)
     */
    var rtcTokenModel: RtcTokenModel? = null

    /**
     * 调用服务器接口加入频道
     */
    override fun joinChannelWithPosition(position: Int) {
        // With no current conversation, no server request is made.
        val id = ChatRoomDriver.instance?.acquire(ConversationBean::class.java)?.id ?: return
        // There are two requests in a row: the room mic check must pass before the seat request is
        // sent, and the seat request's token then goes to joinChannel. If the check fails, the
        // only result is a toast of errorString when it is present.
        val disposable1 = AudioChatRoomApi.checkRoomMic().subscribe({ micCheckResult ->
            if (micCheckResult.result) {
                val disposable2 = AudioChatRoomApi.joinChannelWithPosition(id, position)
                        .subscribe({ rtcTokenModel ->
                            AppLog.d("AudioChatRoom", "joinChannelWithPosition $position success")
                            // Kept so that onSeatListChanged can join again with this token,
                            // without another server call, while the user is seated but not
                            // joined.
                            this.rtcTokenModel = rtcTokenModel
                            // A missing token or roomName becomes an empty string and a missing
                            // user id becomes 0, and joinChannel does not check them.
                            joinChannel(
                                    this.rtcTokenModel?.token ?: "",
                                    this.rtcTokenModel?.roomName ?: "",
                                    UserManager.get().userInfo?.id?.toLong() ?: 0)

                        }, { throwable ->
                            if (throwable is BaseException) {
                                // Only BaseException failures reach the user as a toast; other
                                // failures are only logged.
                                CommonUtil.showToast(Boss7Application.getAppContext(), throwable.message(), 0)
                            }
                            AppLog.d("AudioChatRoom", "joinChannelWithPosition $position fail ${throwable.message}")
                        })

                // Added only once the check succeeds, so a later leaveChannel or release cancels
                // the seat request too.
                mCompositeDisposable.add(disposable2)

            } else {
                AppLog.d("AudioChatRoom", "check room mic api error")
                micCheckResult.errorString?.let {
                    CommonUtil.showToast(Boss7Application.getAppContext(), it, 0)
                }
            }
        }, { throwable ->
            AppLog.d("AudioChatRoom", "check room mic fail ${throwable.message}")
        })
        mCompositeDisposable.add(disposable1)
    }

    /**
     * 调用服务器接口离开频道
     */
    override fun leaveChannelWithPosition(position: Int) {
        val id = ChatRoomDriver.instance?.acquire(ConversationBean::class.java)?.id ?: return
        // Kept out of mCompositeDisposable, so leaving the channel or releasing right after does
        // not cancel the request that frees the seat.
        AudioChatRoomApi.leaveChannelWithPosition(id, position)
                .subscribe({
                    AppLog.d("AudioChatRoom", "leaveChannelWithPosition $position success")
                    // With the token cleared, the next time the user is seated without being
                    // joined, onSeatListChanged asks the server for a new one.
                    rtcTokenModel = null
                }, {
                    AppLog.d("AudioChatRoom", "leaveChannelWithPosition $position fail")
                })
    }

    /**
     * 加入频道
     */
    override fun joinChannel(token: String, channelName: String, uid: Long) {
        if (joinFlag) {
            return
        }
        val parameters = NERtcParameters()
        // Set before joining, so the local stream is published as soon as the join succeeds.
        parameters.set(NERtcParameters.KEY_PUBLISH_SELF_STREAM, true)
        NERtcEx.getInstance().setParameters(parameters)
        NERtcEx.getInstance().joinChannel(token, channelName, uid)
        joinFlag = true
    }

    /**
     *  离开频道
     */
    override fun leaveChannel() {
        // Does nothing when not joined, so calling it twice, as onSeatListChanged and exitRtcRoom
        // may do, has no extra effect.
        if (joinFlag) {
            NERtcEx.getInstance().leaveChannel()
            // Leaving also cancels pending server requests, including a joinChannelWithPosition
            // still in flight, but not a seat's release.
            mCompositeDisposable.clear()
            joinFlag = false
        }
    }

    /**
     * 加入频道后切换麦位
     */
    override fun switchPositionAfterJoinChannel(position: Int) {
        helper.switchPositionAfterJoinChannel(position)
    }

    /**
     * 踢人
     */
    override fun kickUserOut(userId: String) {
        helper.kickUserOut(userId)
    }

    /**
     * 有关推拉流信息更改
     */
    override fun onRtcLivePropsChanged(liveProps: LiveProps?) {
        AppLog.d("AudioChatRoom", liveProps.toString())
        this.liveProps = liveProps
        // The props are stored first, so the seat callbacks that follow can read rtmpPullUrl.
        ChatRoomDriver.instance?.registerSeatListCallback()
    }

    /**
     * 频道上坐位改变
     */
    override fun onSeatListChanged(seatListModel: SeatListModel) {
        AppLog.d("AudioChatRoom", "onSeatListChanged : " + seatListModel.onSeatSize())
        // A null liveProps passes this check, because null == true is false. Only props known to
        // be invalid stop seat handling.
        if (liveProps?.isNotValid() == true) {
            AppLog.d("AudioChatRoom", "语音聊天室推拉流信息不对")
            return
        }
        val isOnSeat = seatListModel.isOnSeat()

        if (isOnSeat) {
            // Once seated, the pull-stream player is released; from then on, audio comes through
            // the RTC channel path below.
            releasePlayer()// 上麦之后先停止播放拉流

            if (joinFlag) {
                val seatModel = seatListModel.seatArray?.firstOrNull { seat ->
                    seat.userId == UserManager.get().userInfo?.id
                }

                seatModel?.let {
                    val isMicOpen = it.isMicOpen

                    /**
                     * 同步本地麦克风状态数据与服务器数据
                     */
                    val myMicStatus = ChatRoomDriver.instance?.acquire(MyMicStatus::class.java)
                    // A missing MyMicStatus compares as null, so it always syncs. Example: the
                    // server says the mic is closed while the local status is open, so the local
                    // stream is muted and MyMicStatus(false) is stored.
                    if (isMicOpen != myMicStatus?.open) {
                        NERtcEx.getInstance().muteLocalAudioStream(!isMicOpen)
                        ChatRoomDriver.instance
                                ?.observe(MyMicStatus::class.java)
                                ?.update { MyMicStatus(isMicOpen) }// 改变麦克风状态
                    }
                }

            } else {
                // Seated but not joined. Without a token, it goes through the server flow (mic
                // check, then token, then join); with a stored token, it joins directly.
                if (rtcTokenModel?.token == null) {
                    seatListModel.getSeatPosition()?.let {
                        joinChannelWithPosition(it)
                    }
                } else {
                    rtcTokenModel?.token?.let { token ->
                        joinChannel(
                                token,
                                rtcTokenModel?.roomName ?: "",
                                UserManager.get().userInfo?.id?.toLong() ?: 0
                        )
                    }
                }
            }
        } else {
            // Off seat, the mic status goes back to open before leaving, so the next seat starts
            // unmuted unless the server sync above says otherwise.
            ChatRoomDriver.instance?.observe(MyMicStatus::class.java)?.update {
                MyMicStatus(true)// 下麦之后自动打开麦克风
            }

            leaveChannel()
            // The player is built only when someone is seated. If one already exists, the method
            // returns here and also skips the audio focus and service step at the end.
            if (seatListModel.onSeatSize() != 0) {
                if (audioPlayer != null) {
                    return
                }
                initPlayer()
                val pullUrl = liveProps?.rtmpPullUrl
                // With no URL the player is still created but gets no source, and the focus and
                // service step is skipped.
                if (pullUrl.isNullOrEmpty()) {
                    AppLog.d("AudioChatRoom", "拉流地址为空！")
                    return
                }
                audioPlayer?.setDataSource(pullUrl)
            } else {
                releasePlayer()
            }
        }

        // Audio focus and the audio service follow whether any seat is taken, not whether this
        // user is seated.
        if (seatListModel.isSeatEmpty()) {
            releaseAudioFocus()
            stopAudioService()
        } else {
            requestAudioFocus()
            startAudioService()
        }
    }

    override fun onJoinChannel(result: Int, channelId: Long, elapsed: Long) {
        // Only 0 counts as success; any other code rolls back joinFlag and shows a toast.
        if (result == 0) {
            AppLog.d("AudioChatRoom", "加入频道成功")
            joinFlag = true
            // Volume reports are switched on every 500 ms while joined, and turned off in
            // onLeaveChannel.
            NERtcEx.getInstance().enableAudioVolumeIndication(true, 500)
            NERtcEx.getInstance().setChannelProfile(0)
            NERtcEx.getInstance().enableLocalAudio(true)
            // Publishing starts and the join message is sent only after the engine confirms the
            // join, not when joinChannel is called.
            startLiveStream()//开始推流

            ChatRoomDriver.instance?.sendJoinChannelMsg()
            startPing()
            startAudioService()
        } else {
            AppLog.d("AudioChatRoom", "加入频道失败 $result")
            ToastUtils.showShort("上麦失败")
            joinFlag = false
        }
    }

    override fun onLeaveChannel(result: Int) {
        AppLog.d("AudioChatRoom", "leaveChannel ${if (result == 0) "success" else "fail"}")
        joinFlag = false
        NERtcEx.getInstance().enableAudioVolumeIndication(false, 500)
        // Removes the current user's entry from the mic state list and sends the filtered model
        // for the current room, so other users stop showing this user's mic.
        ChatRoomDriver.instance?.acquire(MicStateListModel::class.java)?.let { micStateListModel ->
            val userId = UserManager.get().userInfo?.id
            val newList = arrayListOf<MicOpenState>()
            micStateListModel.micArray?.forEach { data ->
                if (data.userId != userId) {
                    newList.add(data)
                }
            }
            micStateListModel.micArray = newList.toTypedArray()
            ChatRoomDriver.instance?.let { chatRoomDriver ->
                chatRoomDriver.roomId()?.let {
                    ChatRoomDriver.instance?.updateMicStateModel(it, micStateListModel)
                }
            }
        }
        // Profile 1 is set after leaving, against profile 0 set while joined.
        NERtcEx.getInstance().setChannelProfile(1)
        NERtcEx.getInstance().setSpeakerphoneOn(false)

        ChatRoomDriver.instance?.sendLeaveChannelMsg()

        stopPing()
        stopAudioService()
    }

    /**
     * 关闭麦克风
     */
    override fun mute(userModel: UserModel) {
        // The engine is muted only for the user's own uid, and MyMicStatus changes only when the
        // engine returns 0. For other users, only the seat list is updated.
        if (userModel.uid == ChatRoomDriver.instance?.myUid()) {
            val ret = NERtcEx.getInstance()
                    .muteLocalAudioStream(true)
            if (ret == 0) {
                updateSeatListAfterMute(true, userModel.uid)
                ChatRoomDriver.instance?.observe(MyMicStatus::class.java)?.update {
                    MyMicStatus(false)
                }
                AppLog.d("AudioChatRoom", "禁止往网络发送本地音频流成功")
            } else {
                AppLog.d("AudioChatRoom", "禁止往网络发送本地音频流失败$ret")
            }
        } else {
            updateSeatListAfterMute(true, userModel.uid)
        }
    }

    /**
     * 打开麦克风
     */
    override fun unMute(userModel: UserModel) {
        // Mirrors mute: the engine is unmuted only for the user's own uid, and MyMicStatus becomes
        // open only on a 0 return.
        if (userModel.uid == ChatRoomDriver.instance?.myUid()) {
            val ret = NERtcEx.getInstance()
                    .muteLocalAudioStream(false)
            if (ret == 0) {
                updateSeatListAfterMute(false, userModel.uid)
                ChatRoomDriver.instance?.observe(MyMicStatus::class.java)?.update {
                    MyMicStatus(true)
                }
                AppLog.d("AudioChatRoom", "允许往网络发送本地音频流成功")
            } else {
                AppLog.d("AudioChatRoom", "允许往网络发送本地音频流失败$ret")
            }
        } else {
            updateSeatListAfterMute(false, userModel.uid)
        }
    }

    /**
     * Runs only when the user holds a seat. It frees the seat on the server, leaves the engine and
     * runs the leave cleanup directly, so the mic list update and leave message do not wait for
     * the engine callback.
     */
    override fun exitRtcRoom(callback: QuitRoomCallback?) {
        val seatModel = ChatRoomDriver.instance?.acquire(SeatListModel::class.java)

        seatModel?.let { seatModel ->
            seatModel.getSeatPosition()?.let {
                leaveChannelWithPosition(it)
                leaveChannel()
                onLeaveChannel(0)
            }
        }

        // Runs even when the user holds no seat.
        stopAudioService()
    }

    /**
     * Order: the helper, then pending requests, then the player, and last the engine itself.
     */
    override fun release() {
        AppLog.d("AudioChatRoom", "rtc release")
        helper.release()
        mCompositeDisposable.clear()
        releasePlayer()
        NERtc.getInstance().release()
    }

    override fun enterIMRoom() {}

    /**
     * Nulling the field lets onSeatListChanged build a new player later; when no player exists,
     * this only sets null again.
     */
    private fun releasePlayer() {
        audioPlayer?.release()
        audioPlayer = null
    }

    private fun initPlayer() {
        AppLog.d("AudioChatRoom", "初始化拉流播放器")
        audioPlayer = ChatRoomNEAudioPlayer()
    }

}
