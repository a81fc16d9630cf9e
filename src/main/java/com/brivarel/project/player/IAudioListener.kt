/*
 * Events the audio player sends for start, seconds left, errors and end.
 */
package com.brivarel.project.player

interface IAudioListener {

    fun onAudioPlayStart()

    fun onAudioProgressChanged(leftDuration: Long)

    fun onAudioPlayError(error: String?)

    fun onAudioPlayEnd()
}
