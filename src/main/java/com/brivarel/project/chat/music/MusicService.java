/*
 * Bound service that plays audio from a URL through one shared MediaPlayer, controlled with the
 * IMusicServiceAidl binder that onBind returns. play creates the player or resets it, then
 * prepares it synchronously and starts it; pause, resume and stop act on that same player. A
 * registered ICallbackAidl receives progress percentages from a TimeTicker created in onCreate,
 * and a notice when playback completes. mStopped records a stop so that resume is refused until
 * the next play.
 */
package com.brivarel.project.chat.music;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.brivarel.project.ICallbackAidl;
import com.brivarel.project.IMusicServiceAidl;

import java.io.IOException;

public class MusicService extends Service {

    private ICallbackAidl mCallback;
    private MediaPlayer mMediaPlayer;
    private boolean mStopped;

    /**
     * setCallBack replaces any earlier callback, so only the most recently registered callback
     * receives progress and completion calls.
     */
    private IMusicServiceAidl musicServiceAidl = new IMusicServiceAidl.Stub() {

        @Override
        public void play(String url) throws RemoteException {
            initMediaPlayer(url);
        }

        @Override
        public void pause() throws RemoteException {
            // pause, resume and stop do nothing if play has not been called first, because mMediaPlayer
            // is still null.
            if (mMediaPlayer == null) return;
            mMediaPlayer.pause();
        }

        @Override
        public void resume() throws RemoteException {
            // A stopped MediaPlayer must be prepared again before it can start, so resume after
            // stop is ignored; only play resets and prepares the player again.
            if (mMediaPlayer == null || mStopped) return;
            mMediaPlayer.seekTo(mMediaPlayer.getCurrentPosition());
            mMediaPlayer.start();

        }

        @Override
        public void stop() throws RemoteException {
            if (mMediaPlayer == null) return;
            mMediaPlayer.stop();
            mStopped = true;
        }

        @Override
        public void setCallBack(ICallbackAidl callback) throws RemoteException {
            mCallback = callback;
        }
    };
    private TimeTicker timeTicker;

    @Override
    public void onCreate() {
        super.onCreate();
        // Reports playback progress as a percentage once per second
        timeTicker = new TimeTicker(new TimeTicker.TimeChangeListener() {
            @Override
            public void onTimeChange() {
                try {
                    // Requiring a positive duration avoids division by zero, and requiring a
                    // positive position skips the first moment of playback.
                    if (mMediaPlayer != null
                            && mMediaPlayer.isPlaying()
                            && mCallback != null
                            && mMediaPlayer.getDuration() > 0
                            && mMediaPlayer.getCurrentPosition() > 0) {
                        // Progress is an integer percentage that truncates: at 30000 ms of 120000
                        // ms this gives 30000*100/120000 = 25.
                        mCallback.update(mMediaPlayer.getCurrentPosition() * 100 / mMediaPlayer.getDuration());
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return musicServiceAidl.asBinder();
    }

    /**
     * Called by play. reset returns an existing player to its idle state so that setDataSource is
     * allowed again. prepare blocks the calling thread until the source is ready. On IOException
     * the player is not started and mStopped keeps its previous value.
     */
    private void initMediaPlayer(String url) {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        } else {
            mMediaPlayer = new MediaPlayer();
        }
        try {
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            mStopped = false;
            // The listener is set again on each play; it only forwards completion to the current
            // callback, if one is registered.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (mCallback != null) {
                        try {
                            mCallback.onCompletion();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticker and releases the MediaPlayer.
        timeTicker.stop();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
