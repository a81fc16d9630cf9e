package com.brivarel.project;

/** Progress reports of the music service to the screen that plays music. */
interface ICallbackAidl {
    void update(int progress);
    void onCompletion();
    void onSongFullyLisented(int playTimes);
    void currentPosition(int currentPosition);
}
