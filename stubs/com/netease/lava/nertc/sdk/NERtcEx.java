// Stand-in for NetEase NERtc (RTC audio engine): no device and no server; joins and leaves succeed and are
// reported to the callback on the main looper, volume indication reports the silence of the absent microphone.
package com.netease.lava.nertc.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.netease.lava.nertc.sdk.stats.NERtcAudioVolumeInfo;

import java.util.HashMap;
import java.util.Map;

public class NERtcEx extends NERtc {
    /** Returned by calls made before init, after release, or in the wrong channel state. */
    public static final int ERR_INVALID_OPERATION = 30001;

    private static final NERtcEx INSTANCE = new NERtcEx();

    private NERtcCallback callback;
    private final Map<String, Object> parameters = new HashMap<>();
    private String channelName;
    private boolean localAudioMuted;
    private int volumeIntervalMs;
    private Handler handler;
    private final Runnable volumeReport = new Runnable() {
        @Override
        public void run() {
            if (!(callback instanceof NERtcCallbackEx) || channelName == null || volumeIntervalMs <= 0) return;
            // No microphone is captured here, so the local volume is 0; nobody else is in the channel.
            NERtcCallbackEx cb = (NERtcCallbackEx) callback;
            cb.onLocalAudioVolumeIndication(0);
            cb.onRemoteAudioVolumeIndication(new NERtcAudioVolumeInfo[0], 0);
            handler.postDelayed(this, volumeIntervalMs);
        }
    };

    public static NERtcEx getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey, NERtcCallback callback, NERtcOption option) {
        this.callback = callback;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void setParameters(NERtcParameters params) {
        parameters.putAll(params.values);
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int enableLocalVideo(boolean enable) {
        return 0;
    }

    public int enableLocalAudio(boolean enable) {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int joinChannel(String token, String channelName, long uid) {
        if (callback == null || this.channelName != null) return ERR_INVALID_OPERATION;
        this.channelName = channelName;
        final long start = SystemClock.elapsedRealtime();
        final long channelId = channelName.hashCode() & 0xffffffffL;
        final NERtcCallback cb = callback;
        handler.post(() -> cb.onJoinChannel(0, channelId, SystemClock.elapsedRealtime() - start));
        return 0;
    }

    public int leaveChannel() {
        if (callback == null || channelName == null) return ERR_INVALID_OPERATION;
        channelName = null;
        handler.removeCallbacks(volumeReport);
        final NERtcCallback cb = callback;
        handler.post(() -> cb.onLeaveChannel(0));
        return 0;
    }

    public int muteLocalAudioStream(boolean mute) {
        if (callback == null) return ERR_INVALID_OPERATION;
        localAudioMuted = mute;
        return 0;
    }

    public int enableAudioVolumeIndication(boolean enable, int interval) {
        if (callback == null) return ERR_INVALID_OPERATION;
        volumeIntervalMs = enable ? interval : 0;
        handler.removeCallbacks(volumeReport);
        if (enable && channelName != null) handler.postDelayed(volumeReport, interval);
        return 0;
    }

    public int setSpeakerphoneOn(boolean on) {
        return 0;
    }

    @Override
    public void release() {
        if (handler != null) handler.removeCallbacks(volumeReport);
        callback = null;
        channelName = null;
        volumeIntervalMs = 0;
    }
}
