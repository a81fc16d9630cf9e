// Stand-in for RongCloud IMKit: AudioPlayManager, the voice-message player (a device): this plain stand-in
// "plays" a voice at once: onStart, then onComplete on the next turn of the main looper; stopPlay gives onStop.
package io.rong.imkit.manager;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * No media player is opened, so the file behind the URI is never read, and any URI counts as
 * playing only until the next main-looper turn.
 */
public class AudioPlayManager {
    private static final AudioPlayManager INSTANCE = new AudioPlayManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Uri playingUri;
    private IAudioPlayListener listener;
    private boolean inVoipMode;

    private final Runnable complete = () -> {
        Uri uri = playingUri;
        IAudioPlayListener l = listener;
        playingUri = null;
        listener = null;
        if (l != null) l.onComplete(uri);
    };

    public static AudioPlayManager getInstance() { return INSTANCE; }

    public void startPlay(Context context, Uri uri, IAudioPlayListener playListener) {
        stopPlay();
        playingUri = uri;
        listener = playListener;
        if (playListener != null) playListener.onStart(uri);
        handler.post(complete);
    }

    public void stopPlay() {
        handler.removeCallbacks(complete);
        Uri uri = playingUri;
        IAudioPlayListener l = listener;
        playingUri = null;
        listener = null;
        if (l != null) l.onStop(uri);
    }

    public boolean isPlaying() { return playingUri != null; }

    public Uri getPlayingUri() { return playingUri; }

    public boolean isInNormalMode(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return am == null || am.getMode() == AudioManager.MODE_NORMAL;
    }

    public boolean isInVOIPMode(Context context) { return inVoipMode; }

    public void setInVoipMode(boolean inVoipMode) { this.inVoipMode = inVoipMode; }
}
