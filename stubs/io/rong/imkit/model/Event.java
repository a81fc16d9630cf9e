// Stand-in for RongCloud IMKit: the kit's Event classes that the app posts.
package io.rong.imkit.model;

import io.rong.imlib.model.Message;

public class Event {
    public static class AudioListenedEvent {
        private final Message message;

        public AudioListenedEvent(Message message) { this.message = message; }

        public Message getMessage() { return message; }
    }

    public static class PlayAudioEvent {
        public int messageId;
        public boolean continuously;

        public static PlayAudioEvent obtain() { return new PlayAudioEvent(); }
    }
}
