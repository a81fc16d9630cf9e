// Stand-in for NetEase NERtc (RTC audio engine): the engine's extended callbacks.
package com.netease.lava.nertc.sdk;

import com.netease.lava.nertc.sdk.stats.NERtcAudioVolumeInfo;

public interface NERtcCallbackEx extends NERtcCallback {
    void onWarning(int warningCode);

    void onError(int errorCode);

    void onReJoinChannel(int result, long channelId);

    void onLiveStreamState(String taskId, String pushUrl, int liveState);

    void onUserAudioMute(long uid, boolean muted);

    void onUserVideoMute(long uid, boolean muted);

    void onReconnectingStart();

    void onFirstVideoFrameDecoded(long uid, int width, int height);

    void onFirstAudioDataReceived(long uid);

    void onFirstAudioFrameDecoded(long uid);

    void onFirstVideoDataReceived(long uid);

    void onUserVideoProfileUpdate(long uid, int maxProfile);

    void onAudioMixingStateChanged(int reason);

    void onAudioMixingTimestampUpdate(long timestampMs);

    void onAudioEffectFinished(int effectId);

    void onVideoDeviceStageChange(int state);

    void onAudioDeviceStateChange(int deviceType, int deviceState);

    void onAudioDeviceChanged(int selectedDevice);

    void onConnectionTypeChanged(int newConnectionType);

    void onLocalAudioVolumeIndication(int volume);

    void onRemoteAudioVolumeIndication(NERtcAudioVolumeInfo[] speakers, int totalVolume);
}
