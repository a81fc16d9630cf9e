package com.brivarel.project;

import com.brivarel.project.ICallbackAidl;

/** The music service's player, driven across processes. */
interface IMusicServiceAidl {
    void play(String url);
    void pause();
    void resume();
    void stop();
    void seekTo(int mesc);
    boolean isPlaying();
    void setCallBack(ICallbackAidl callback);
    void setVolume(float left, float right);
}
