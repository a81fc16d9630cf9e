/*
 * Plays a chat room's song through MusicPlayHelper and turns playback position into lyric and
 * translated-lyric text that it sends as board messages through ChatRoomDriver.
 * checkStartMusicService starts everything: it saves the current volume, registers for MusicEvent,
 * loads lyrics on a worker thread and installs a callback whose reports drive the display. Two
 * indices record the last main and translated line shown. displayLyric moves them forward at most
 * one line per position report, while seekToLyric scans from the start to find the right line.
 * stop halts playback and unregisters from events.
 */
package com.brivarel.audioChatroom.helper

import android.content.Context
import android.media.AudioManager
import android.text.TextUtils
import com.brivarel.audioChatroom.board.BoardMessage
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.audioChatroom.extension.getIMTarget
import com.brivarel.project.Boss7Application
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.utils.EventBusManager
import com.brivarel.project.common.utils.ExecutorsUtils
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.conversation.helper.ConversationHelper
import com.brivarel.project.conversation.helper.MusicPlayHelper
import com.brivarel.project.conversation.music.LyricBean
import com.brivarel.project.event.MusicEvent
import com.brivarel.project.ICallbackAidl
import com.brivarel.project.conversation.music.LyricUtils
import com.brivarel.project.model.Constant
import com.brivarel.project.utils.Utils

class LyricHelper : BaseHelper() {

    /**
     * Created once per helper and provided to the driver in init, so other code can acquire the
     * same player.
     */
    private val musicHelper = MusicPlayHelper()

    /**
     * Index into mainLyricList of the line last dispatched; reset to 0 when progress is 0.
     */
    private var currentMainLyricIndex = 0
    /**
     * Same as currentMainLyricIndex but for tLyricList.
     */
    private var currentTLyricIndex = 0
    /**
     * Fraction of the music stream's maximum, e.g. volume 6 of max 15 gives 0.4; reused as the
     * player volume when music is allowed to play again.
     */
    private var currentMusicVolume = 0f
    /**
     * Null until requestLyric's worker thread assigns it; until then queryLyric and seekToLyric
     * dispatch nothing.
     */
    internal var lyricBean: LyricBean? = null

    init {
        val application = Boss7Application.getAppContext()
        musicHelper.init(application)
        ChatRoomDriver.instance?.provide(musicHelper)
    }

    fun stop() {
        musicHelper.stop()
        EventBusManager.unregister(this)
    }

    fun checkStartMusicService() {
        // Without a ConversationBean in the driver nothing happens.
        val conversationBean = ChatRoomDriver.instance?.acquire(ConversationBean::class.java) ?: return
        val isPlaying = musicHelper.isPlaying
        val isNeedPlayMusic = conversationBean.musicUrl?.isNotEmpty() ?: false

        // A music-type room without a URL shows a notice in the lyric area and as a toast instead
        // of playing.
        if (conversationBean.type == Constant.TYPE_MUSIC && conversationBean.musicUrl.isNullOrEmpty()) {
            ChatRoomDriver.instance?.dispatchMessage(BoardMessage.MSG_MUSIC_LYRIC_UPDATE, "暂无该资源")
            UIUtils.showToast(Boss7Application.getAppContext(), "暂无该资源")
            return
        }

        // Only starts when nothing is playing and a URL is set, so repeated calls during playback
        // do nothing.
        if (!isPlaying && isNeedPlayMusic) {
            // Volume is read before playback so onEventMainThread has a level to restore.
            initMusicConfig()
            // while it plays, the song dips for voice messages and calls (MusicEvent)
            EventBusManager.register(this)
            val application = Boss7Application.getAppContext()
            musicHelper.init(application)
            // Lyrics load asynchronously, so early position reports may find lyricBean still null.
            requestLyric(conversationBean)
            musicHelper.seekTo(0)
            // isNeedPlayMusic being true means musicUrl is non-null and non-empty here.
            musicHelper.play(conversationBean.musicUrl!!)
            with(ChatRoomDriver.instance) {
                this?.dispatchMessage(
                    BoardMessage.MSG_MUSIC_PLAYING,
                )
            }
            // The callback is attached from a single-thread runner, after play has been called.
            ExecutorsUtils.newSingleThreadRun(Runnable {
                musicHelper.setCallBack(object : ICallbackAidl.Stub() {
                    override fun update(progress: Int) {
                        with(ChatRoomDriver.instance) {
                            this?.dispatchMessage(
                                BoardMessage.MSG_MUSIC_PROGRESS_UPDATE,
                                progress
                            )
                        }
                    }

                    override fun currentPosition(currentPosition: Int) {
                        // Each position report tries to advance one line from the current indices.
                        displayLyric(currentPosition)
                    }

                    override fun onCompletion() {
                        // On completion both lyric areas return to their first lines.
                        displayLyric(0)
                    }

                    // Sends a custom message built from playTimes to the room's IM target, and
                    // only when the driver, its container and the target all exist.
                    override fun onSongFullyLisented(playTimes: Int) {
                        with(ChatRoomDriver.instance) {
                            this?.let { chatRoomDriver ->
                                chatRoomDriver.container?.getIMTarget()?.let { imTarget ->
                                    chatRoomDriver.sendCustomMessage(
                                        imTarget,
                                        ConversationHelper.obtainMusicCircleMessage(
                                            playTimes
                                        )
                                    )
                                }
                            }
                        }
                    }
                })
            })
        }
    }

    private fun initMusicConfig() {
        val am = Boss7Application.getAppContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val currentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        currentMusicVolume = currentVolume.toFloat() / maxVolume
    }

    /**
     * isPlay true restores the saved volume on both channels; otherwise both are set to 0 so the
     * song goes silent.
     */
    fun onEventMainThread(musicEvent: MusicEvent) {
        if (musicEvent.isPlay) {
            setMusicVolume(currentMusicVolume, currentMusicVolume)
        } else {
            setMusicVolume(0f, 0f)
        }
    }

    private fun setMusicVolume(leftVolume: Float, rightVolume: Float) {
        musicHelper.setVolume(leftVolume, rightVolume)
    }


    internal fun displayLyric(currentProgress: Int) {
        if (currentProgress == 0) {
            currentMainLyricIndex = 0
            currentTLyricIndex = 0
            queryLyric(0, 0, 0)
        } else {
            val nextMainLyricIndex = currentMainLyricIndex + 1
            val nextTLyricIndex = currentTLyricIndex + 1
            queryLyric(nextMainLyricIndex, nextTLyricIndex, currentProgress)
        }
    }

    private fun queryLyric(mIndex: Int, tIndex: Int, currentPosition: Int) {
        lyricBean?.let { safeLyricBean ->
            safeLyricBean.mainLyricList?.let { it ->
                if (mIndex < it.size) {
                    it[mIndex].let { lyric ->
                        if (mIndex == 0 || lyric.time <= currentPosition) {
                            with(ChatRoomDriver.instance) {
                                val text = lyric.text ?: ""
                                if (!TextUtils.isEmpty(text) && text.trim().isNotEmpty()) {
                                    this?.dispatchMessage(
                                        BoardMessage.MSG_MUSIC_LYRIC_UPDATE,
                                        lyric.text
                                    )
                                } else {
                                    this?.dispatchMessage(
                                        BoardMessage.MSG_MUSIC_LYRIC_UPDATE,
                                        "......"
                                    )
                                }
                            }
                            // The index advances only after a line has been dispatched, so a line
                            // whose time is not yet reached is retried.
                            currentMainLyricIndex = mIndex
                        }
                    }
                }
            }
        }

        // The translated list follows the same rules independently of the main list, with its own
        // message type and index.
        lyricBean?.let { safeLyricBean ->
            safeLyricBean.tLyricList?.let {
                if (tIndex < it.size) {
                    it[tIndex].let { lyric ->
                        if (tIndex == 0 || lyric.time <= currentPosition) {
                            ChatRoomDriver.instance?.let { conversationDriver ->
                                val text = lyric.text ?: ""
                                if (!TextUtils.isEmpty(text) && text.trim().isNotEmpty()) {
                                    conversationDriver.dispatchMessage(
                                        BoardMessage.MSG_MUSIC_TRANSLATION_LYRIC_UPDATE,
                                        lyric.text
                                    )
                                } else {
                                    conversationDriver.dispatchMessage(
                                        BoardMessage.MSG_MUSIC_TRANSLATION_LYRIC_UPDATE,
                                        "......"
                                    )
                                }
                            }
                            currentTLyricIndex = tIndex
                        }
                    }
                }
            }
        }
    }

    /**
     * Only a non-null, non-empty lyricUrl starts a fetch. The fetch, the messages and the
     * repositioning all run on a worker thread.
     */
    private fun requestLyric(conversationBean: ConversationBean) {
        try {
            conversationBean.lyricUrl?.let { lyricUrl ->
                if (lyricUrl.isNotEmpty()) {
                    ExecutorsUtils.newSingleThreadRun(Runnable {
                        lyricBean = LyricUtils.requestLyric(lyricUrl)

                        lyricBean?.let { it ->
                            it.tLyricList?.let { tLyric ->
                                if (tLyric.isNotEmpty()) {
                                    // MSG_MUSIC_HAVE_TRANSLATION is sent only when a non-empty translated list
                                    // exists.
                                    ChatRoomDriver.instance?.dispatchMessage(BoardMessage.MSG_MUSIC_HAVE_TRANSLATION)
                                }
                            }
                        }

                        // A missing or empty main list shows a "no lyrics" notice in place of
                        // lyrics.
                        if (lyricBean?.mainLyricList.isNullOrEmpty()) {
                            ChatRoomDriver.instance?.dispatchMessage(
                                BoardMessage.MSG_MUSIC_LYRIC_UPDATE,
                                "暂无歌词"
                            )
                        }

                        // Once the lyrics have loaded, the display is moved to the room's
                        // playDuration rather than left at the first line.
                        Utils.post(java.lang.Runnable {
                            seekToLyric(conversationBean.playDuration)
                        })
                    })
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Keeps the last line whose time is at most the progress and stops at the first line later
     * than it. With times [0, 5000, 9000], progress 6000 gives index 1 and progress 10000 gives
     * index 2 on the last pass. Progress below the first time still gives index 0. An empty list
     * dispatches nothing. The text is sent unchanged, without the "......" substitution that
     * queryLyric makes.
     */
    internal fun seekToLyric(currentProgress: Int) {
        lyricBean?.let { safeLyricBean ->
            safeLyricBean.mainLyricList?.let { mainLyricList ->
                var index = 0
                for (i in mainLyricList.indices) {
                    val lyric = mainLyricList[i]
                    if (currentProgress >= lyric.time) {
                        index = i
                    }
                    if (currentProgress < lyric.time || i == mainLyricList.size - 1) {
                        currentMainLyricIndex = index
                        ChatRoomDriver.instance?.dispatchMessage(
                            BoardMessage.MSG_MUSIC_LYRIC_UPDATE,
                            mainLyricList[index].text
                        )
                        // When the progress is past every line's time, the last line is
                        // dispatched on the final pass.
                        break
                    }
                }
            }
        }

        // The translated list is scanned the same way and sets currentTLyricIndex.
        lyricBean?.let { safeLyricBean ->
            safeLyricBean.tLyricList?.let { tLyricList ->
                var index = 0
                for (i in tLyricList.indices) {
                    val lyric = tLyricList[i]
                    if (currentProgress >= lyric.time) {
                        index = i
                    }
                    if (currentProgress < lyric.time || i == tLyricList.size - 1) {
                        currentTLyricIndex = index
                        ChatRoomDriver.instance?.dispatchMessage(
                            BoardMessage.MSG_MUSIC_TRANSLATION_LYRIC_UPDATE,
                            tLyricList[index].text
                        )
                        break
                    }
                }
            }
        }
    }
}
