// Stand-in for ExoPlayer 2.12: the player, backed by the platform's android.media.MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {
    /** Duration while none is known. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private final Context context;
    private final List<EventListener> listeners = new ArrayList<>();
    private MediaSource mediaSource;
    private MediaPlayer mediaPlayer;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;

    SimpleExoPlayer(Context context) {
        this.context = context;
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void setMediaSource(MediaSource source) {
        mediaSource = source;
    }

    public void prepare() {
        releasePlayer();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            setState(STATE_READY);
            if (playWhenReady) mp.start();
        });
        player.setOnCompletionListener(mp -> setState(STATE_ENDED));
        player.setOnErrorListener((mp, what, extra) -> {
            fail(new ExoPlaybackException("MediaPlayer error " + what + "/" + extra, null));
            return true;
        });
        // BUFFERING is reported only while preparing, so a stall during playback leaves the state
        // READY, whereas ExoPlayer goes back to BUFFERING.
        setState(STATE_BUFFERING);
        try {
            player.setDataSource(context, mediaSource.getMediaItem().uri);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            fail(new ExoPlaybackException(e.getMessage(), e));
        }
    }

    private void fail(ExoPlaybackException error) {
        releasePlayer();
        setState(STATE_IDLE);
        for (EventListener listener : new ArrayList<>(listeners)) listener.onPlayerError(error);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean play) {
        playWhenReady = play;
        if (mediaPlayer == null || playbackState != STATE_READY) return;
        if (play) mediaPlayer.start();
        else if (mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public long getCurrentPosition() {
        return mediaPlayer != null && playbackState >= STATE_READY ? mediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        // ExoPlayer declares this value as C.TIME_UNSET; this stub puts it on the player class.
        if (mediaPlayer == null || playbackState < STATE_READY) return TIME_UNSET;
        int duration = mediaPlayer.getDuration();
        return duration < 0 ? TIME_UNSET : duration;
    }

    public void stop() {
        releasePlayer();
        setState(STATE_IDLE);
    }

    public void release() {
        releasePlayer();
        listeners.clear();
        playbackState = STATE_IDLE;
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void setState(int state) {
        if (state == playbackState) return;
        playbackState = state;
        for (EventListener listener : new ArrayList<>(listeners)) listener.onPlaybackStateChanged(state);
    }
}
