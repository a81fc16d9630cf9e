// Stand-in for RongCloud CallLib: RongCallCommon, the call enums.
package io.rong.calllib;

/**
 * Holds only part of CallLib's disconnect reasons and error codes.
 */
public class RongCallCommon {
    public enum CallMediaType { AUDIO, VIDEO }

    public enum CallDisconnectedReason {
        CANCEL(0), REJECT(1), HANGUP(2), BUSY_LINE(3), NO_RESPONSE(4),
        REMOTE_CANCEL(11), REMOTE_REJECT(12), REMOTE_HANGUP(13), REMOTE_BUSY_LINE(14), REMOTE_NO_RESPONSE(15);

        private final int value;

        CallDisconnectedReason(int value) { this.value = value; }

        public int getValue() { return value; }

        public static CallDisconnectedReason valueOf(int value) {
            for (CallDisconnectedReason r : values()) if (r.value == value) return r;
            return HANGUP;
        }
    }

    public enum CallErrorCode { ENGINE_NOT_FOUND, NETWORK_UNAVAILABLE, REMOTE_USER_OFFLINE }
}
