// Stand-in for NetEase NERtc (RTC audio engine): engine options (none are read).
package com.netease.lava.nertc.sdk;

public class NERtcOption {
}
