// Stand-in for NetEase NERtc (RTC audio engine): one user's layout in a live-stream mix.
package com.netease.lava.nertc.sdk.live;

public class NERtcLiveStreamUserTranscoding {
    public long uid;
    public boolean audioPush;
    public boolean videoPush;
    public int width;
    public int height;
}
