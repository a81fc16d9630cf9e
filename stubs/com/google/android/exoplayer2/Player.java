// Stand-in for ExoPlayer 2.12: player states and the listener the app uses.
package com.google.android.exoplayer2;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface EventListener {
        default void onPlaybackStateChanged(int state) {
        }

        default void onPlayerError(ExoPlaybackException error) {
        }
    }
}
