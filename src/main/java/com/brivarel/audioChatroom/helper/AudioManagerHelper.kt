/*
 * Requests and gives up full audio focus through the app-wide AudioManager, choosing the call by
 * platform level. On Android O and later it builds an AudioFocusRequest, and on older versions it
 * passes the shared listener with the music stream. Callers pair requestAudioFocus with a later
 * releaseAudioFocus.
 */
package com.brivarel.audioChatroom.helper

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import com.brivarel.project.Boss7Application

object AudioManagerHelper {

    /**
     * Resolved once from the application context when the object is first touched.
     */
    private val audioManager = Boss7Application.getAppContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager

    // 申请和释放焦点需使用同一个监听器
    private val onAudioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { }

    fun requestAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).build()

            audioManager.requestAudioFocus(audioFocusRequest)
        } else {
            audioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }
    }

    fun releaseAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).build()

            audioManager.abandonAudioFocusRequest(audioFocusRequest)
        } else {
            audioManager.abandonAudioFocus(onAudioFocusChangeListener)
        }
    }
}
