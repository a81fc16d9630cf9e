// Stand-in for NetEase NELivePlayer (live stream pull player): reconnect settings.
package com.netease.neliveplayer.sdk.model;

public class NEAutoRetryConfig {
    public int count;
    public long delayDefault;
    public long[] delayArray;
}
