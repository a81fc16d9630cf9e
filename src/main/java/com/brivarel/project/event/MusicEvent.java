/*
 * Carries one boolean play flag, set by the constructor and read as a public field.
 */
package com.brivarel.project.event;

public class MusicEvent {
    public boolean isPlay;

    public MusicEvent(boolean isPlay) {
        this.isPlay = isPlay;
    }
}
