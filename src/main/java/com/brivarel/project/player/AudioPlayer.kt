/*
 * Plays a single audio url at a time through one shared ExoPlayer and reports progress to one
 * listener. quickSetting stops any playing audio, stores the url and listener, builds a media
 * source and prepares it; start then starts playback and a repeating timer. The timer reports the
 * seconds left every 500 ms. A natural end, an explicit stop and a playback error each post a
 * MusicEvent on the EventBus: false on start, true on end or error. Ending clears the url and
 * cancels the timer.
 */
package com.brivarel.project.player

import android.content.Context
import android.net.Uri
import android.util.Log

import com.brivarel.project.Boss7Application
import com.brivarel.project.event.MusicEvent
import com.brivarel.project.utils.Utils
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory

import io.rong.eventbus.EventBus

import java.util.Timer
import java.util.TimerTask

object AudioPlayer : IAudioPlayer {

    // 正在播放的音频对象的监听器
    var lastAudioListener:IAudioListener? = null


    /**
     * Created once with the application context and reused for every url this object plays.
     */
    private val mExoPlayer: SimpleExoPlayer =
        ExoPlayerFactory.newSimpleInstance(Boss7Application.getAppContext())
    private var mAudioListener: IAudioListener? = null

    /**
     * Set by quickSetting and cleared when audio stops or ends, so isSameUrl is false once
     * playback is over.
     */
    private var url = ""
    /**
     * A cancelled Timer cannot schedule new tasks, which is why start replaces it before
     * scheduling.
     */
    private var timer = Timer()

    init {
        mExoPlayer.addListener(object : Player.EventListener {
            override fun onPlaybackStateChanged(state: Int) {
                // A natural end goes through onAudioStop, just as an explicit stop does.
                if (state == Player.STATE_ENDED) {
                    onAudioStop()
                }
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                mAudioListener?.onAudioPlayError(error.message)
                EventBus.getDefault().post(MusicEvent(true))
            }
        })
    }


    /**
     * Stopping before the listener is replaced lets the previous listener receive onAudioPlayEnd.
     */
    override fun quickSetting(url: String,listener: IAudioListener?) {
        // 检测之前是否在播放，如果在播放则停止
        if (isPlaying()) {
            // stop() 会同时更新上次播放的音频的UI
            stop()
        }
        Log.d("AudioPlayer", "url=$url")
        this.url = url
        mAudioListener = listener
        val uri = Uri.parse(url)
        val context = Boss7Application.getAppContext()
        val mediaSource = ProgressiveMediaSource.Factory(createDataSource(uri, context))
            .createMediaSource(MediaItem.fromUri(url))
        mExoPlayer.setMediaSource(mediaSource)
        mExoPlayer.prepare()
    }

    override fun start() {
        timer.cancel()
        timer = Timer()
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                Utils.post {
                    // Integer seconds left: duration 95000 ms and position 10300 ms give 84700 /
                    // 1000 = 84. Negative values, such as those from an unknown duration, are not
                    // reported, and neither is anything over 180.
                    val timeLeft = (mExoPlayer.duration - mExoPlayer.currentPosition) / 1000
                    if (timeLeft in 0..180) {
                        mAudioListener?.onAudioProgressChanged(timeLeft)
                    }
                }
            }
        }, 500, 500)
        mExoPlayer.playWhenReady = true
        mAudioListener?.onAudioPlayStart()
        EventBus.getDefault().post(MusicEvent(false))
    }

    override fun stop() {
        // A paused player counts as not playing, so stop returns early without stopping it or
        // calling onAudioPlayEnd.
        if (!isPlaying()) return
        timer.cancel()
        mExoPlayer.stop()
        onAudioStop()
    }

    override fun pause() {
        mExoPlayer.playWhenReady = false
    }

    override fun release() {
        mExoPlayer.release()
    }

    override fun setAudioListener(listener: IAudioListener) {
        mAudioListener = listener
    }

    override fun isPlaying(): Boolean {
        // True only while the player is buffering or ready and playWhenReady is set.
        return mExoPlayer.playbackState != Player.STATE_IDLE &&
            mExoPlayer.playbackState != Player.STATE_ENDED && mExoPlayer.playWhenReady
    }

    override fun isSameUrl(url: String): Boolean {
        return this.url == url
    }

    override fun getCurrentPosition(): Long {
        return mExoPlayer.currentPosition
    }

    override fun getDuration(): Long {
        return mExoPlayer.duration
    }

    private fun createDataSource(uri: Uri, context: Context): DataSource.Factory {
        // For http and https, the factory uses 8000 ms connect and read timeouts and allows
        // redirects between the two protocols. Every other scheme goes to the default factory.
        return if (uri.scheme == "http" || uri.scheme == "https")
            DefaultHttpDataSourceFactory("ExoPlayer", null, 8000, 8000, true)
        else
            DefaultDataSourceFactory(context, "ExoPlayer")
    }

    private fun onAudioStop() {
        url = ""
        timer.cancel()
        mAudioListener?.onAudioPlayEnd()
        EventBus.getDefault().post(MusicEvent(true))
    }
}
