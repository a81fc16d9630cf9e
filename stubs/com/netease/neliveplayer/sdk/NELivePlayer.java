// Stand-in for NetEase NELivePlayer (live stream pull player): plain player state without decoder or network;
// no stream content arrives here, so no sync content is reported.
package com.netease.neliveplayer.sdk;

import android.content.Context;

import com.netease.neliveplayer.sdk.model.NEAutoRetryConfig;
import com.netease.neliveplayer.sdk.model.NESDKConfig;

import java.util.List;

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
        if (prepared && shouldAutoplay) playing = true;
    }

    public void setShouldAutoplay(boolean autoplay) {
        shouldAutoplay = autoplay;
        if (prepared && autoplay) playing = true;
    }

    public void start() {
        if (prepared) playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void release() {
        playing = false;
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
    }

    public void setOnErrorListener(OnErrorListener listener) {
    }

    public void setOnCurrentSyncContentListener(OnCurrentSyncContentListener listener) {
    }
}
