// Stand-in for NetEase NELivePlayer (live stream pull player): SDK configuration (none is read).
package com.netease.neliveplayer.sdk.model;

public class NESDKConfig {
}
