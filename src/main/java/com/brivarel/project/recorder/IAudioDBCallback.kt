/*
 * Receives the recording start signal, then volume and elapsed milliseconds every 100 ms.
 */
package com.brivarel.project.recorder

interface IAudioDBCallback {
    fun onStartRecord()
    fun onAudioDBChanged(amplitude: Int, duration: Long)
}
