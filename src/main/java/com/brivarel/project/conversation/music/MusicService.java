/*
 * Bound service that plays one looping audio URL at a time through an AIDL binder. play(url)
 * releases any current MediaPlayer, then prepares a new looping one asynchronously. Once it is
 * prepared, play() applies a pending seek offset, starts playback and starts a one-second
 * TimeTicker. Each tick reports to the registered ICallbackAidl the number of full loops elapsed
 * by uptime, the position, the percent progress, and completion when the percent drops because the
 * loop wrapped. stop() and onDestroy release the player and halt the ticker, and the isPlaying
 * flag gates both ticks and setVolume.
 */
package com.brivarel.project.conversation.music;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;

import com.brivarel.project.Boss7Application;
import com.brivarel.project.ICallbackAidl;
import com.brivarel.project.IMusicServiceAidl;
import com.brivarel.project.common.log.AppLog;
import com.brivarel.project.common.utils.UIUtils;

public class MusicService extends Service {
    /**
     * Set only after a prepared player starts and cleared by stop(); pause() leaves it true, so
     * ticks keep running while paused.
     */
    private boolean isPlaying = false;
    private MediaPlayer mMediaPlayer;
    private TimeTicker timeTicker;
    /**
     * Uptime at playback start; loop counts are derived from it rather than from the player
     * position.
     */
    private long startTime = 0;
    /**
     * Number of full loops already reported, so each count is sent once.
     */
    private int playTimes = 0;
    private ICallbackAidl mCallback;
    /**
     * Last reported percent; a lower new value means the loop wrapped.
     */
    private int mPercent;
    /**
     * Pending start offset in ms, used by the next play() and then cleared.
     */
    private int seekToPosition;

    @Override
    public void onCreate() {
        super.onCreate();
        AppLog.INSTANCE.e("MusicService:onCreate");
    }

    @Override
    public IBinder onBind(Intent intent) {
        AppLog.INSTANCE.e("MusicService:onBind");
        return musicServiceAidl.asBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLog.INSTANCE.e("MusicService:onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        try {
            // Calls the binder's stop() in-process to release the player and stop the ticker.
            musicServiceAidl.stop();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private IMusicServiceAidl musicServiceAidl = new IMusicServiceAidl.Stub() {

        @Override
        public void play(String url) throws RemoteException {
            AppLog.INSTANCE.e("IMusicServiceAidl: playMusic");
            playMusic(url);
        }

        @Override
        public void pause() throws RemoteException {
            if (mMediaPlayer != null) {
                mMediaPlayer.pause();
            }
        }

        @Override
        public void resume() throws RemoteException {
            if (mMediaPlayer != null) {
                // Seeks to the current position before restarting after a pause.
                mMediaPlayer.seekTo(mMediaPlayer.getCurrentPosition());
                mMediaPlayer.start();
            }

        }

        @Override
        public void stop() throws RemoteException {
            AppLog.INSTANCE.e("MusicService:stop");
            isPlaying = false;
            if (timeTicker != null) {
                timeTicker.stop();
            }
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }

        @Override
        public void seekTo(int mesc) throws RemoteException {
            // Only stored; it does not move a running player and takes effect when the next
            // prepared player starts.
            seekToPosition = mesc;

        }

        @Override
        public boolean isPlaying() throws RemoteException {
            boolean playing = false;
            // Any exception from the player is reported as not playing.
            try {
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    playing = true;
                } else {
                    playing = false;
                }
            } catch (Exception e) {
                playing = false;

            }
            return playing;
        }

        @Override
        public void setCallBack(ICallbackAidl callback) throws RemoteException {
            mCallback = callback;
        }

        @Override
        public void setVolume(float left, float right) throws RemoteException {
            // Ignored before playback starts or after stop, and not remembered for later.
            if (isPlaying && mMediaPlayer != null) {
                mMediaPlayer.setVolume(left, right);
            }
        }
    };

    /**
     * Starts a new looping player for url; a previous one is stopped, reset and released first.
     */
    private void playMusic(String url) {
        try {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                mMediaPlayer.reset();
            }
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        } catch (Exception e) {
            // Errors while tearing down are ignored so that a new player is still created.
            e.fillInStackTrace();
        }
        try {
            mMediaPlayer = new MediaPlayer();
            mPercent = 0;
            mMediaPlayer.setLooping(true);
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    play();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.INSTANCE.e("MusicService:" + url + " 播放异常\n" + e.toString());
            // Setup failures, e.g. a bad data source, leave mMediaPlayer pointing at the
            // unprepared player.
            UIUtils.showToast(Boss7Application.getAppContext(), "暂无该资源");
        }
    }

    private void play() {
        try {
            startTime = SystemClock.uptimeMillis();
            playTimes = 0;
            // Applies the stored offset, then clears it so the next URL starts at 0.
            seekToPosition(seekToPosition);
            seekToPosition = 0;
            mMediaPlayer.start();
            startTimer();
            isPlaying = true;
            AppLog.INSTANCE.e("MusicPlayer:Prepared");
        } catch (Exception e) {
            UIUtils.showToast(Boss7Application.getAppContext(), "暂无该资源");
        }
    }

    private void startTimer() {
        // Only one ticker runs at a time; the old one's callbacks are removed.
        if (timeTicker != null) {
            timeTicker.stop();
        }
        timeTicker = new TimeTicker(new TimeTicker.TimeChangeListener() {
            @Override
            public void onTimeChange() {
                if (!isPlaying) {
                    return;
                }
                try {
                    int duration = mMediaPlayer.getDuration();
                    long currentTimeMills = SystemClock.uptimeMillis() - startTime;
                    // Example: duration 30000 ms and 65000 ms since start gives 2, which is above
                    // 0, so 2 is reported; a duration of 0 makes this division throw, and the
                    // catch absorbs it.
                    int currentPlayTimes = (int) (currentTimeMills / duration);
                    if (currentPlayTimes > playTimes && currentTimeMills > duration) {
                        playTimes = currentPlayTimes;
                        mCallback.onSongFullyLisented(playTimes);
                    }

                    int currentPosition = mMediaPlayer.getCurrentPosition();
                    // A position of 0 (just started or not ready) sends nothing on this tick.
                    if (mCallback != null && duration > 0 && currentPosition > 0) {
                        mCallback.currentPosition(mMediaPlayer.getCurrentPosition());
                        // Example: 15000 of 30000 ms gives 50; a wrap from 98 to 2 sends
                        // onCompletion instead of update on that tick.
                        int percent = currentPosition * 100 / duration;
                        if (mPercent > percent) {
                            mPercent = 0;
                            mCallback.onCompletion();//音乐结束
                        } else {
                            mPercent = percent;
                            mCallback.update(mPercent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        timeTicker.start();
    }

    /**
     * Seek errors are ignored so that start() still runs.
     */
    private void seekToPosition(int mesc) {
        try {
            mMediaPlayer.seekTo(mesc);
        } catch (Exception e) {

        }
    }

}
