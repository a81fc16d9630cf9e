/*
 * Binds an incoming voice message row. bind fills the binding variable, then wires the audio area
 * to PlayVoiceHelper, the name area and user label to the sender's account page, and a long press
 * to the report dialog. PlayVoiceHelper reports back through onPlay and onStop, which call
 * showPlay to swap the icon between the animated and still drawables.
 */
package com.brivarel.project.ux.viewholder

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.im.message.AudioMessage
import com.brivarel.project.common.im.message.IMMessage
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.conversation.helper.PlayVoiceHelper
import com.brivarel.project.conversation.helper.ReportHelper
import com.brivarel.project.databinding.ChatOtherVoiceItemBinding

//语音消息
class OtherVoiceViewHolder(val binding: ChatOtherVoiceItemBinding) :
  RecyclerView.ViewHolder(binding.root) {

  fun bind(audioMessage: AudioMessage) {
    // The formatted time is computed only when the message is flagged to show it, and is stored on
    // the message so the layout binding can read it.
    if (audioMessage.showSendTime) {
      audioMessage.timeStr = TimeUtil.getFormatTime(audioMessage.sentTime)
    }
    binding.audioMessage = audioMessage

    binding.rlAudioContent.setOnClickListener {
      PlayVoiceHelper.clickVoice(audioMessage, object : PlayVoiceHelper.OnPlayAudioListener {
        override fun onPlay() {
          showPlay(true, binding.ivAudio)
        }

        override fun onStop() {
          showPlay(false, binding.ivAudio)
        }
      })
    }

    binding.llName.setOnClickListener { view ->
      val user = UserInfo().also {
        it.id = audioMessage.senderUserId
        it.name = audioMessage.userName
      }
      JumpUtil.startAccountInfoActivity(view.context, user)
    }
    binding.tvUser.setOnClickListener { view ->
      val user = UserInfo().also {
        it.id = audioMessage.senderUserId
        it.name = audioMessage.userName
      }
      JumpUtil.startAccountInfoActivity(view.context, user)
    }

    binding.rlAudioContent.setOnLongClickListener {
      ReportHelper.showReportDialog(binding.rlAudioContent, audioMessage as IMMessage)
      // Returning true consumes the long press, so it does not also fire the click that starts
      // playback.
      return@setOnLongClickListener true
    }
    binding.executePendingBindings()
  }

  /**
   * Both drawables are loaded from the application context on each call; true sets and starts the
   * frame animation, false shows the still icon.
   */
  fun showPlay(isPlaying: Boolean, imageView: ImageView) {
    val context = Boss7Application.appContext
    val micDrawable = ContextCompat.getDrawable(context, R.drawable.ic_other_audio_duration3)
    val animationDrawable =
      ContextCompat.getDrawable(context, R.drawable.animation_other_voice) as AnimationDrawable

    if (isPlaying) {
      imageView.setImageDrawable(animationDrawable)
      animationDrawable.start()
    } else {
      imageView.setImageDrawable(micDrawable)
      animationDrawable.stop()
    }
  }

}
