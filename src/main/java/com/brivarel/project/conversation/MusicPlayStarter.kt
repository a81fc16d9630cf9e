/*
 * Starts the conversation's music and routes player callbacks back into the conversation. Unless
 * the conversation has finished, it seeks to the saved playDuration and then plays the bean's
 * musicUrl. In every case it registers an ICallbackAidl stub: a full listen becomes a custom
 * message, position updates drive the lyrics, progress goes to the view model, and completion
 * resets the lyrics.
 */
package com.brivarel.project.conversation

import com.brivarel.project.ICallbackAidl
import com.brivarel.project.conversation.helper.ConversationHelper
import com.brivarel.project.conversation.helper.MusicPlayHelper

class MusicPlayStarter(
    private val musicPlayHelper: MusicPlayHelper,
    private val conversation: SpaceConversation
) : Runnable {

    override fun run() {
        if (!conversation.isFinished) {
            // The seek comes before play, so playback resumes from the saved position rather than
            // from the start.
            musicPlayHelper.seekTo(conversation.mConversationBean.playDuration)
            musicPlayHelper.play(conversation.mConversationBean.musicUrl)
        }
        // The callback is registered even when the conversation has already finished and nothing
        // was played.
        musicPlayHelper.setCallBack(object : ICallbackAidl.Stub() {
            override fun onSongFullyLisented(playTimes: Int) {
                // Each full listen is sent as a custom message built from the play count.
                conversation.sendCustomMessage(ConversationHelper.obtainMusicCircleMessage(playTimes))
            }

            override fun currentPosition(currentPosition: Int) {
                conversation.displayLyric(currentPosition)
            }

            override fun update(progress: Int) {
                conversation.mConversationViewModel.notifyPlayProgressChanged(progress)
            }

            override fun onCompletion() {
                // Position 0 shows the lyric for the start of the track.
                conversation.displayLyric(0)
            }
        })
    }
}
