// Stand-in for NetEase NERtc (RTC audio engine): a plain engine without audio device or network, see NERtcEx.
package com.netease.lava.nertc.sdk;

public abstract class NERtc {
    public static NERtc getInstance() {
        return NERtcEx.getInstance();
    }

    public abstract void release();
}
