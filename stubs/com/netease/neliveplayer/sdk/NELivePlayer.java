// Stand-in for NetEase NELivePlayer (live stream pull player): plain player state without decoder or network. The
// stream it plays is the mix of an RTC channel of the NERtc stand-in, named by the pull URL's last path segment (the
// backend stand-in's live URLs end with the room id, which is the channel name); while playing with sync open, it
// reports that mix's nodes (each member's uid and level) every 500 ms as sync content, on the main looper.
package com.netease.neliveplayer.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.lava.nertc.sdk.NERtcEx;

import com.netease.neliveplayer.sdk.model.NEAutoRetryConfig;
import com.netease.neliveplayer.sdk.model.NESDKConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NELivePlayer {
    public interface OnErrorListener {
        boolean onError(NELivePlayer mp, int what, int extra);
    }

    public interface OnCurrentSyncContentListener {
        void onCurrentSyncContent(List<String> content);
    }

    private String path;
    private boolean prepared;
    private boolean playing;
    private boolean shouldAutoplay;
    private boolean syncOpen;
    private OnCurrentSyncContentListener syncListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable syncReport = new Runnable() {
        @Override
        public void run() {
            if (!playing || path == null) return;
            StringBuilder nodes = new StringBuilder();
            for (Map.Entry<Long, Integer> e : NERtcEx.levels(path.substring(path.lastIndexOf('/') + 1)).entrySet()) {
                if (nodes.length() > 0) nodes.append(',');
                nodes.append("{\"Uid\":\"").append(e.getKey()).append("\",\"Energy\":").append(e.getValue()).append('}');
            }
            List<String> content = new ArrayList<>();
            content.add("{\"MixAudioInfo\":{\"NodesInfo\":[" + nodes + "]}}");
            if (syncOpen && syncListener != null) syncListener.onCurrentSyncContent(content);
            handler.postDelayed(this, 500);
        }
    };

    public static void init(Context context, NESDKConfig config) {
    }

    public static NELivePlayer create() {
        return new NELivePlayer();
    }

    public boolean setDataSource(String path) {
        if (path == null || path.isEmpty()) return false;
        this.path = path;
        return true;
    }

    public void prepareAsync() {
        prepared = path != null;
        if (prepared && shouldAutoplay) play();
    }

    public void setShouldAutoplay(boolean autoplay) {
        shouldAutoplay = autoplay;
        if (prepared && autoplay) play();
    }

    public void start() {
        if (prepared) play();
    }

    private void play() {
        if (playing) return;
        playing = true;
        handler.postDelayed(syncReport, 500);
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(syncReport);
    }

    public void release() {
        playing = false;
        handler.removeCallbacks(syncReport);
        prepared = false;
        path = null;
    }

    public void setAutoRetryConfig(NEAutoRetryConfig config) {
    }

    public void setBufferStrategy(int strategy) {
    }

    public void setHardwareDecoder(boolean hardware) {
    }

    public void setSyncOpen(boolean open) {
        syncOpen = open;
    }

    public void setOnErrorListener(OnErrorListener listener) {
    }

    public void setOnCurrentSyncContentListener(OnCurrentSyncContentListener listener) {
        syncListener = listener;
    }
}
