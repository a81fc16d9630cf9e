/*
 * Binds an audio chat message to a ChatMyVoiceItemBinding row and wires its taps. bind() may
 * format the send time, then sets the binding variables and listeners. A tap on the audio area
 * hands the message to PlayVoiceHelper.clickVoice. Its onPlay/onStop callbacks go to showPlay,
 * which swaps ivAudio between an animation and a still image. A tap on tvUser or tvName opens the
 * sender's account screen. Listeners are set again on every bind, so a recycled row acts on the
 * message it currently shows.
 */
package com.brivarel.project.ux.viewholders

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.im.message.AudioMessage
import com.brivarel.project.common.network.bean.UserInfo
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.conversation.helper.PlayVoiceHelper
import com.brivarel.project.databinding.ChatMyVoiceItemBinding
import com.brivarel.project.ux.activities.ConversationActivity

class MyVoiceViewHolder(internal val binding: ChatMyVoiceItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(audioMessage: AudioMessage, eventHandler: ConversationActivity.EventHandler) {
        audioMessage.let {
            // timeStr is written only when showSendTime is true; otherwise it keeps whatever value
            // the message already holds.
            if (it.showSendTime)
                it.timeStr = TimeUtil.getFormatTime(it.sentTime)
            binding.eventHandler = eventHandler
            binding.audioMessage = it
            // The listener captures the message bound at this moment, so playback and its
            // callbacks always belong to this row's current message.
            binding.rlAudioContent.setOnClickListener { _ ->
                PlayVoiceHelper.clickVoice(
                    it,
                    object : PlayVoiceHelper.OnPlayAudioListener {
                        override fun onPlay() {
                            showPlay(true, binding.ivAudio)
                        }

                        override fun onStop() {
                            showPlay(false, binding.ivAudio)
                        }
                    })
            }

            // The UserInfo carries only the sender id and name, taken from the message when the
            // tap happens.
            binding.tvUser.setOnClickListener { view ->
                val userInfo = UserInfo()
                userInfo.id = audioMessage.senderUserId
                userInfo.name = audioMessage.userName
                JumpUtil.startAccountInfoActivity(itemView.context, userInfo)
            }

            binding.tvName.setOnClickListener { view ->
                val userInfo = UserInfo()
                userInfo.id = audioMessage.senderUserId
                userInfo.name = audioMessage.userName
                JumpUtil.startAccountInfoActivity(itemView.context, userInfo)
            }

            // Evaluates the new binding values at once instead of waiting for the next frame, so a
            // recycled row never shows the previous message.
            binding.executePendingBindings()
        }
    }

    /**
     * Loads both drawables from the application context on every call; true shows and starts the
     * animation, false puts the still image in imageView.
     */
    private fun showPlay(isPlaying: Boolean, imageView: ImageView) {
        val context = Boss7Application.getAppContext()
        val stopDrawable = ContextCompat.getDrawable(context, R.drawable.ic_my_audio_duration3)
        val voiceDrawable =
            ContextCompat.getDrawable(context, R.drawable.animation_my_voice) as AnimationDrawable

        if (isPlaying) {
            imageView.setImageDrawable(voiceDrawable)
            voiceDrawable.start()
        } else {
            imageView.setImageDrawable(stopDrawable)
            voiceDrawable.stop()
        }
    }
}
