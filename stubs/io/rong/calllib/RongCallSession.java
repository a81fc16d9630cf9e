// Stand-in for RongCloud CallLib: RongCallSession, one side's view of a call.
package io.rong.calllib;

import io.rong.imlib.model.Conversation;

public class RongCallSession {
    private final String callId;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String inviterUserId;
    private final String selfUserId;
    private final RongCallCommon.CallMediaType mediaType;
    private final String extra;
    long activeTime;

    RongCallSession(String callId, Conversation.ConversationType type, String targetId, String inviterUserId, String selfUserId,
                    RongCallCommon.CallMediaType mediaType, String extra) {
        this.callId = callId;
        this.conversationType = type;
        this.targetId = targetId;
        this.inviterUserId = inviterUserId;
        this.selfUserId = selfUserId;
        this.mediaType = mediaType;
        this.extra = extra;
    }

    public String getCallId() { return callId; }
    public Conversation.ConversationType getConversationType() { return conversationType; }
    /** The other party: the callee on the caller's side, the caller on the callee's side. */
    public String getTargetId() { return targetId; }
    public String getInviterUserId() { return inviterUserId; }
    public String getCallerUserId() { return inviterUserId; }
    public String getSelfUserId() { return selfUserId; }
    public RongCallCommon.CallMediaType getMediaType() { return mediaType; }
    public String getExtra() { return extra; }
    /** When the call was answered; 0 while ringing. */
    public long getActiveTime() { return activeTime; }
}
