// Stand-in for NetEase NERtc (RTC audio engine): no audio device and no server. The channels are kept in this JVM,
// shared by every engine: getInstance() is the app's engine; another user (a test or a run talking to the app) gets
// its own from newEngine(). Joining, leaving and muting are reported to the engine's own callback and to the other
// engines in the channel (onUserJoined / onUserAudioStart, onUserAudioStop / onUserLeave, onUserAudioMute), on the
// main looper. There is no microphone: an engine's captured level is 0 unless set with setMicrophoneLevel, and the
// volume indication reports those levels (0 while muted).
package com.netease.lava.nertc.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.netease.lava.nertc.sdk.stats.NERtcAudioVolumeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NERtcEx extends NERtc {
    /** Returned by calls made before init, after release, or in the wrong channel state. */
    public static final int ERR_INVALID_OPERATION = 30001;

    private static final NERtcEx INSTANCE = new NERtcEx();
    /** The engines in each channel, in joining order. */
    private static final Map<String, List<NERtcEx>> channels = new HashMap<>();

    private NERtcCallback callback;
    private final Map<String, Object> parameters = new HashMap<>();
    private String channelName;
    private long uid;
    private boolean localAudioMuted;
    private int microphoneLevel;
    private int volumeIntervalMs;
    private Handler handler;
    private final Runnable volumeReport = new Runnable() {
        @Override
        public void run() {
            if (!(callback instanceof NERtcCallbackEx) || channelName == null || volumeIntervalMs <= 0) return;
            NERtcCallbackEx cb = (NERtcCallbackEx) callback;
            cb.onLocalAudioVolumeIndication(level());
            List<NERtcAudioVolumeInfo> speakers = new ArrayList<>();
            int total = 0;
            for (NERtcEx other : members(channelName)) {
                if (other == NERtcEx.this) continue;
                NERtcAudioVolumeInfo info = new NERtcAudioVolumeInfo();
                info.uid = other.uid;
                info.volume = other.level();
                total += info.volume;
                speakers.add(info);
            }
            cb.onRemoteAudioVolumeIndication(speakers.toArray(new NERtcAudioVolumeInfo[0]), total);
            handler.postDelayed(this, volumeIntervalMs);
        }
    };

    public static NERtcEx getInstance() {
        return INSTANCE;
    }

    /** A further engine, for another user in the same JVM. */
    public static NERtcEx newEngine() {
        return new NERtcEx();
    }

    /** Stand-in hook: the level (0-100) this engine's absent microphone picks up. */
    public void setMicrophoneLevel(int level) {
        microphoneLevel = level;
    }

    /** The levels of the channel's members by uid (0 for the muted), as a mixed stream of the channel carries them. */
    public static Map<Long, Integer> levels(String channelName) {
        Map<Long, Integer> out = new LinkedHashMap<>();
        for (NERtcEx e : members(channelName)) out.put(e.uid, e.level());
        return out;
    }

    private static List<NERtcEx> members(String channelName) {
        synchronized (channels) {
            List<NERtcEx> list = channels.get(channelName);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    private int level() {
        return localAudioMuted ? 0 : microphoneLevel;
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
        this.uid = uid;
        final long start = SystemClock.elapsedRealtime();
        final long channelId = channelName.hashCode() & 0xffffffffL;
        final NERtcCallback cb = callback;
        List<NERtcEx> others = members(channelName);
        synchronized (channels) {
            channels.computeIfAbsent(channelName, k -> new ArrayList<>()).add(this);
        }
        handler.post(() -> cb.onJoinChannel(0, channelId, SystemClock.elapsedRealtime() - start));
        for (NERtcEx other : others) {
            other.tell(c -> { c.onUserJoined(uid); if (!localAudioMuted) c.onUserAudioStart(uid); });
            long otherUid = other.uid;
            boolean otherMuted = other.localAudioMuted;
            handler.post(() -> { cb.onUserJoined(otherUid); if (!otherMuted) cb.onUserAudioStart(otherUid); });
        }
        if (volumeIntervalMs > 0) handler.postDelayed(volumeReport, volumeIntervalMs);
        return 0;
    }

    public int leaveChannel() {
        if (callback == null || channelName == null) return ERR_INVALID_OPERATION;
        String left = channelName;
        channelName = null;
        synchronized (channels) {
            List<NERtcEx> list = channels.get(left);
            if (list != null) list.remove(this);
        }
        handler.removeCallbacks(volumeReport);
        final NERtcCallback cb = callback;
        handler.post(() -> cb.onLeaveChannel(0));
        final long me = uid;
        for (NERtcEx other : members(left)) other.tell(c -> { c.onUserAudioStop(me); c.onUserLeave(me, 0); });
        return 0;
    }

    private interface Report { void to(NERtcCallback c); }

    /** Posts a report to this engine's callback on the main looper. */
    private void tell(Report report) {
        final NERtcCallback cb = callback;
        if (cb != null && handler != null) handler.post(() -> report.to(cb));
    }

    public int muteLocalAudioStream(boolean mute) {
        if (callback == null) return ERR_INVALID_OPERATION;
        boolean changed = localAudioMuted != mute;
        localAudioMuted = mute;
        if (changed && channelName != null) {
            final long me = uid;
            for (NERtcEx other : members(channelName)) {
                if (other != this) other.tell(c -> {
                    if (c instanceof NERtcCallbackEx) ((NERtcCallbackEx) c).onUserAudioMute(me, mute);
                });
            }
        }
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
        if (channelName != null) {
            // the others see this user go; the released engine itself hears nothing more
            String left = channelName;
            synchronized (channels) {
                List<NERtcEx> list = channels.get(left);
                if (list != null) list.remove(this);
            }
            final long me = uid;
            for (NERtcEx other : members(left)) other.tell(c -> { c.onUserAudioStop(me); c.onUserLeave(me, 0); });
        }
        if (handler != null) handler.removeCallbacks(volumeReport);
        callback = null;
        channelName = null;
        volumeIntervalMs = 0;
    }
}
