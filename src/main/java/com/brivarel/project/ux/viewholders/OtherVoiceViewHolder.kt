/*
 * Binds an audio chat message to a ChatOtherVoiceItemBinding row and wires its taps. It has no
 * event handler. A tap on the audio area goes to PlayVoiceHelper.clickVoice, and the onPlay/onStop
 * callbacks drive showPlay's drawable swap on ivAudio. A tap on llName or tvUser opens the
 * sender's account screen. A long press on the audio area opens the report dialog. All listeners
 * are replaced on each bind, so they always refer to the message the row shows now.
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
import com.brivarel.project.conversation.helper.ReportHelper
import com.brivarel.project.databinding.ChatOtherVoiceItemBinding

class OtherVoiceViewHolder(internal val binding: ChatOtherVoiceItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(audioMessage: AudioMessage) {
        audioMessage.let {
            // timeStr is formatted from sentTime only when showSendTime is set; otherwise it keeps
            // its current value.
            if (it.showSendTime)
                it.timeStr = TimeUtil.getFormatTime(it.sentTime)
            binding.audioMessage = it

            // Captures the bound message; playback callbacks update this row's ivAudio.
            binding.rlAudioContent.setOnClickListener { view ->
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

            // Uses the tapped view's context to start the account screen; the UserInfo holds only
            // the sender id and name.
            binding.llName.setOnClickListener { view ->
                val userInfo = UserInfo()
                userInfo.id = audioMessage.senderUserId
                userInfo.name = audioMessage.userName
                JumpUtil.startAccountInfoActivity(view.context, userInfo)
            }

            binding.tvUser.setOnClickListener { view ->
                val userInfo = UserInfo()
                userInfo.id = audioMessage.senderUserId
                userInfo.name = audioMessage.userName
                JumpUtil.startAccountInfoActivity(view.context, userInfo)
            }

            // A long press on rlAudioContent opens the report dialog; it is set again on every bind.
            binding.rlAudioContent.setOnLongClickListener {
                // Returning true marks the long press as handled.
                ReportHelper.showReportDialog(binding.rlAudioContent, audioMessage)
                true
            }

            // Applies the binding values at once, so a recycled row does not show the previous
            // message.
            binding.executePendingBindings()
        }
    }

    /**
     * Both drawables are loaded anew from the application context on each call; true installs and
     * starts the animation, false installs the still image.
     */
    private fun showPlay(isPlaying: Boolean, imageView: ImageView) {
        val context = Boss7Application.getAppContext()
        val stopDrawable = ContextCompat.getDrawable(context, R.drawable.ic_other_audio_duration3)
        val voiceDrawable =
            ContextCompat.getDrawable(context, R.drawable.animation_other_voice) as AnimationDrawable

        if (isPlaying) {
            imageView.setImageDrawable(voiceDrawable)
            voiceDrawable.start()
        } else {
            imageView.setImageDrawable(stopDrawable)
            voiceDrawable.stop()
        }
    }
}
