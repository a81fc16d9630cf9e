/*
 * Shows a voice clip as an icon and a duration, and taps start or stop it through the shared
 * AudioPlayer. The IAudioListener callbacks keep isPlaying in step: they swap in an animation
 * while the clip plays, count the remaining time down, and restore the static icon and full
 * duration when playback ends or fails. setData must be called first, because taps are ignored
 * while the url is null or empty. setData also re-attaches the view to a clip that is already
 * playing.
 */
package com.brivarel.project.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.brivarel.project.R
import com.brivarel.project.conversation.helper.PlayVoiceHelper
import com.brivarel.project.player.AudioPlayer
import com.brivarel.project.player.IAudioListener

/**
 * 语音消息View
 */
class AudioView : FrameLayout, IAudioListener {
    /**
     * The full clip length, shown again each time playback stops or fails.
     */
    private var duration: Long = 0
    private var url: String? = null

    /**
     * The click handler reads this flag together with AudioPlayer.isSameUrl to choose between
     * stopping and starting.
     */
    var isPlaying: Boolean = false

    var disableClick: Boolean = false

    init {
        View.inflate(context, R.layout.audio_view, this)
        setOnClickListener {
            if (!disableClick && !url.isNullOrEmpty()) {
                // After stopping, the handler calls onAudioPlayEnd itself to reset the icon and
                // text instead of waiting for a player callback.
                if (isPlaying && AudioPlayer.isSameUrl(url ?: "")) {
                    AudioPlayer.stop()
                    onAudioPlayEnd()
                    return@setOnClickListener
                }
                url?.let { startPlay(url = it) }
            }
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setData(url: String?, duration: Long) {
        isPlaying = false
        this.url = url
        this.duration = duration
        findViewById<ImageView>(R.id.ivAudio).setImageResource(R.drawable.moments_voice_icon)
        findViewById<TextView>(R.id.tvAudioDuration).text = "${duration}\""

        // A recycled view bound to the clip that is already playing becomes the player's listener
        // and restarts its animation.
        if (AudioPlayer.isPlaying() && AudioPlayer.isSameUrl(url ?: "")) {//恢复正在播放的状态
            onAudioPlayStart()
            AudioPlayer.setAudioListener(this)
        }
    }

    private fun startPlay(url: String) {
        PlayVoiceHelper.clickVoice(url, this)
    }

    override fun onAudioPlayStart() {
        isPlaying = true

        // The drawable must be an AnimationDrawable or the cast throws; a new drawable is fetched
        // each time playback starts.
        val animationDrawable = ContextCompat.getDrawable(context, R.drawable.animation_audio_view) as AnimationDrawable
        findViewById<ImageView>(R.id.ivAudio).setImageDrawable(animationDrawable)
        animationDrawable.start()
    }

    override fun onAudioPlayEnd() {
        isPlaying = false

        findViewById<ImageView>(R.id.ivAudio).setImageResource(R.drawable.moments_voice_icon)
        findViewById<TextView>(R.id.tvAudioDuration).text = "${duration}\""
    }

    override fun onAudioPlayError(error: String?) {
        isPlaying = false

        findViewById<ImageView>(R.id.ivAudio).setImageResource(R.drawable.moments_voice_icon)
        findViewById<TextView>(R.id.tvAudioDuration).text = "${duration}\""
    }

    /**
     * Progress updates that arrive after a stop are ignored, so they cannot overwrite the restored
     * full duration.
     */
    override fun onAudioProgressChanged(leftDuration: Long) {
        if (isPlaying) {
            findViewById<TextView>(R.id.tvAudioDuration).text = "${leftDuration}\""
        }
    }

}
