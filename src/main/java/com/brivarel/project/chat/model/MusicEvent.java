/*
 * Carries one play/not-play flag in isPlay.
 */
package com.brivarel.project.chat.model;

public class MusicEvent {
    public boolean isPlay;

    public MusicEvent(boolean isPlay) {
        this.isPlay = isPlay;
    }
}
