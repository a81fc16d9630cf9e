/*
 * Plays chat voice messages through the RongCloud AudioPlayManager and plain audio URLs through
 * AudioPlayer, refusing both while a call is active or the device is in VoIP mode. For voice
 * messages, VoiceMessagePlayListener turns the player's callbacks into state changes on the
 * AudioMessage. It marks the message listened and persists that on start. It posts
 * MusicEvent(false) when playback starts and MusicEvent(true) when it stops or completes. It also
 * forwards start and stop to the caller's OnPlayAudioListener.
 */
package com.brivarel.project.conversation.helper

import android.content.res.Resources
import android.net.Uri
import android.widget.Toast
import com.brivarel.project.R
import com.brivarel.project.common.im.CallStatusEnum
import com.brivarel.project.common.im.message.AudioMessage
import com.brivarel.project.common.im.rongcloud.RCloudCallManager
import com.brivarel.project.common.utils.MyActivityManager
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.event.MusicEvent
import com.brivarel.project.player.AudioPlayer
import com.brivarel.project.player.IAudioListener
import io.rong.eventbus.EventBus
import io.rong.imkit.manager.AudioPlayManager
import io.rong.imkit.manager.IAudioPlayListener
import io.rong.imkit.model.Event
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import io.rong.message.VoiceMessage

/**
 * @name PlayVoiceHelper
 * description 对voiceView设置监听和接口的帮助类
 */
object PlayVoiceHelper {
    /**
     * 停止播放
     */
    fun stopVoice() {
        AudioPlayManager.getInstance().stopPlay()
    }

    /**
     * 点击开始或者停止播放
     */
    fun clickVoice(audioMessage: AudioMessage, onPlayAudioListener: OnPlayAudioListener)  {
        val activity = MyActivityManager.getInstance().currentActivity
        // 正在视频或者语音聊天的时候不给播放
        if (RCloudCallManager.get().status != CallStatusEnum.IDLE) {
            UIUtils.showToast(activity, "正在语音通话，请稍后再试")
            return
        }
        // Only one voice message plays at a time: tapping the one already playing just stops it,
        // while tapping another stops the current one and falls through to start the new one.
        if (AudioPlayManager.getInstance().isPlaying) {
            // 当前正在播放的话，点击当前的就是停止
            if (AudioPlayManager.getInstance().playingUri === audioMessage.uri) {
                AudioPlayManager.getInstance().stopPlay()
                return
            } else {
                AudioPlayManager.getInstance().stopPlay()
            }
        }
        // Playback is refused when the player reports VoIP mode instead of normal mode, so a voice
        // message does not compete with an ongoing call for the audio output.
        if (!AudioPlayManager.getInstance().isInNormalMode(activity) && AudioPlayManager.getInstance().isInVOIPMode(activity)) {
            Toast.makeText(activity, activity.getString(R.string.rc_voip_occupying), Toast.LENGTH_SHORT).show()
            return
        }
        //开始播放
        audioMessage.originalMessage?.let {
            // Nothing starts when the AudioMessage has no originalMessage. The listener keeps the
            // AudioMessage so its playing flag and read status can be updated from the callbacks.
            AudioPlayManager.getInstance().startPlay(activity, audioMessage.uri, VoiceMessagePlayListener(audioMessage, onPlayAudioListener))
        }
    }

    /**
     *  播放音频链接
     */
    fun clickVoice(url: String, listener: IAudioListener) {
        // This URL variant applies the same call and VoIP guards but has no tap-to-stop toggle,
        // and it does not stop a voice message playing in AudioPlayManager.
        val activity = MyActivityManager.getInstance().currentActivity
        // 正在视频或者语音聊天的时候不给播放
        if (RCloudCallManager.get().status != CallStatusEnum.IDLE) {
            UIUtils.showToast(activity, "正在语音通话，请稍后再试")
            return
        }
        if (!AudioPlayManager.getInstance().isInNormalMode(activity) && AudioPlayManager.getInstance().isInVOIPMode(activity)) {
            Toast.makeText(activity, activity.getString(R.string.rc_voip_occupying), Toast.LENGTH_SHORT).show()
            return
        }
        // quickSetting must come before start so the player already has the URL and listener when
        // playback begins.
        AudioPlayer.quickSetting(url, listener)
        AudioPlayer.start()
    }

    /**
     * onPlayAudioListener is a var so onComplete can drop it after the final callback.
     */
    private class VoiceMessagePlayListener(private val audioMessage: AudioMessage, private var onPlayAudioListener: OnPlayAudioListener?) :
            IAudioPlayListener {

        override fun onStart(uri: Uri) {
            audioMessage.originalMessage?.let {
                audioMessage.playing = true
                // The listened flag is set on the local status object first, and that object is
                // then written to storage with no result callback. AudioListenedEvent then lets
                // other views refresh the unread marker.
                it.receivedStatus.setListened()
                // 设置已读标识
                RongIMClient.getInstance().setMessageReceivedStatus(it.messageId, it.receivedStatus, null)
                EventBus.getDefault().post(Event.AudioListenedEvent(it))
                EventBus.getDefault().post(MusicEvent(false))
                onPlayAudioListener?.onPlay()
            }
        }

        override fun onStop(uri: Uri) {
            audioMessage.originalMessage?.let {
                // Only VoiceMessage content updates state here; for other content the playing flag
                // and the caller's listener are left untouched.
                if (it.content is VoiceMessage) {
                    audioMessage.playing = false
                    onPlayAudioListener?.onStop()
                    EventBus.getDefault().post(MusicEvent(true))
                }
            }
        }

        override fun onComplete(uri: Uri) {
            audioMessage.originalMessage?.let {
                val event = Event.PlayAudioEvent.obtain()
                event.messageId = it.messageId

                // The continuous-play flag is touched only for received messages that are still
                // flagged as playing, and the PlayAudioEvent is posted only if continuously ends
                // up true.
                if (audioMessage.playing && it.messageDirection == Message.MessageDirection.RECEIVE) {
                    // 连续阅读模式：只有语音消息+接收方向才可设置
                    try {
                        event.continuously = false
                    } catch (e: Resources.NotFoundException) {
                        e.printStackTrace()
                    }
                }
                if (event.continuously) {
                    EventBus.getDefault().post(event)
                }
                audioMessage.playing = false
                onPlayAudioListener?.onStop()
                // Clearing the listener after completion means any later callback for this
                // playback cannot reach the caller's UI again.
                onPlayAudioListener = null
                EventBus.getDefault().post(MusicEvent(true))
            }
        }
    }

    /**
     * The caller's callbacks for when a voice message starts and stops playing, typically used to
     * animate the voice bubble.
     */
    interface OnPlayAudioListener {
        fun onPlay()

        fun onStop()
    }
}
