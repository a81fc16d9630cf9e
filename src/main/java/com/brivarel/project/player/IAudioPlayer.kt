package com.brivarel.project.player

interface IAudioPlayer {

    /**
     * Quick setting data source as [url] and player event listener as [listener].
     * Do not need to call [setAudioListener] extra time after call this method.
     */
    fun quickSetting(url: String, listener: IAudioListener? = null)

    fun start()

    fun stop()

    fun pause()

    fun release()

    fun setAudioListener(listener: IAudioListener)

    fun isPlaying(): Boolean

    fun isSameUrl(url: String): Boolean

    fun getCurrentPosition(): Long

    fun getDuration(): Long
}
