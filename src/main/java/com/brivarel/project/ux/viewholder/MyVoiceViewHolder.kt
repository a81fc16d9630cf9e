/*
 * Binds one of the user's own voice messages to a conversation row. bind fills the data-binding
 * variables, then attaches handlers for playback, opening the sender's profile and resending.
 * Playback state comes back through PlayVoiceHelper's listener into showPlay, which switches
 * ivAudio between an animation and a static icon. Each bind replaces the listeners left by the
 * previous one, since a view keeps only one click listener.
 */
package com.brivarel.project.ux.viewholder

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.im.message.AudioMessage
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.audioChatroom.extension.getIMTarget
import com.brivarel.project.conversation.helper.PlayVoiceHelper
import com.brivarel.project.databinding.ChatMyVoiceItemBinding
import com.brivarel.project.ux.activity.ConversationActivity

class MyVoiceViewHolder(val binding: ChatMyVoiceItemBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * eventHandler may be null; in that case the resend button sends the message through the chat
     * room's IM target itself.
     */
    fun bind(audioMessage: AudioMessage, eventHandler: ConversationActivity.EventHandler?) {
        // timeStr is refreshed only when the message is flagged to show its send time; otherwise
        // its value is left as it was.
        if (audioMessage.showSendTime)
            audioMessage.timeStr = TimeUtil.getFormatTime(audioMessage.sentTime)
        binding.eventHandler = eventHandler
        binding.audioMessage = audioMessage

        binding.rlAudioContent.setOnClickListener {
            // The onPlay and onStop callbacks switch ivAudio between the playing animation and the
            // stopped icon.
            PlayVoiceHelper.clickVoice(audioMessage, object : PlayVoiceHelper.OnPlayAudioListener {
                override fun onPlay() {
                    showPlay(true, binding.ivAudio)
                }

                override fun onStop() {
                    showPlay(false, binding.ivAudio)
                }
            })
        }


        // Both name views open the same profile screen, built from only the sender's id and name
        // rather than a full user record.
        binding.tvUser.setOnClickListener {
            val simpleUserInfo = UserInfo()
            simpleUserInfo.id = audioMessage.senderUserId
            simpleUserInfo.name = audioMessage.userName
            JumpUtil.startAccountInfoActivity(itemView.context, simpleUserInfo)
        }

        binding.tvName.setOnClickListener {
            val simpleUserInfo = UserInfo()
            simpleUserInfo.id = audioMessage.senderUserId
            simpleUserInfo.name = audioMessage.userName
            JumpUtil.startAccountInfoActivity(itemView.context, simpleUserInfo)
        }

        binding.ivResend.setOnClickListener {
            if (eventHandler != null) {
                eventHandler.onResend(audioMessage)
            } else {
                // With no handler the message is sent again directly; if there is no driver
                // instance or container, the tap does nothing.
                val iM = ChatRoomDriver.instance?.container?.let { it.getIMTarget() }
                if (iM != null) {
                    IMManagerDelegate.get().sendAudioMessage(audioMessage.messageId.toString(), iM,
                        audioMessage.uri.toString(), audioMessage.dur)
                }
            }
        }

        // Applies the new variables right away, so a recycled row does not draw the previous
        // message for a frame.
        binding.executePendingBindings()

    }

    /**
     * Fresh drawables are loaded on every call. The cast throws at runtime if animation_my_voice
     * is not an animation-list drawable.
     */
    private fun showPlay(isPlaying: Boolean, v: ImageView) {
        val app = Boss7Application.getAppContext()
        val drawable2 = ContextCompat.getDrawable(app, R.drawable.ic_my_audio_duration3)//停止状态的背景
        val drawable1 = ContextCompat.getDrawable(app, R.drawable.animation_my_voice)//语音播放状态的背景
        val animationDrawable = drawable1 as AnimationDrawable
        if (isPlaying) {
            v.setImageDrawable(animationDrawable)
            animationDrawable.start()
        } else {
            v.setImageDrawable(drawable2)
            animationDrawable.stop()
        }

    }


}
