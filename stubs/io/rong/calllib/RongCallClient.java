// Stand-in for RongCloud CallLib: RongCallClient, one-to-one calls between two users connected to the
// in-process IM server. getInstance() is the app's (on RongIMClient.getInstance()); another user's is
// RongCallClient.of(itsRongIMClient), whose incoming calls go to its receivedCallListener field.
// startCall rings the callee (its IRongReceivedCallListener.onReceivedCall); acceptCall connects both sides;
// hangUpCall ends the call for both, each side's IRongCallListener hearing the matching callbacks.
// No media flows (RTC is a device here); callbacks run on the main looper.
package io.rong.calllib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.IMServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Runs calls only between users of the in-process server, each client holding one session at a
 * time; unlike CallLib, nothing ends an unanswered call.
 */
public class RongCallClient {
    private static final Map<RongIMClient, RongCallClient> CLIENTS = new WeakHashMap<>();
    private static Handler main;

    private final RongIMClient imClient;
    public IRongReceivedCallListener receivedCallListener;
    private IRongCallListener callListener;
    private RongCallSession session;
    private boolean localAudio = true;
    private boolean speakerphone;

    private RongCallClient(RongIMClient imClient) { this.imClient = imClient; }

    public static synchronized RongCallClient of(RongIMClient imClient) {
        RongCallClient c = CLIENTS.get(imClient);
        if (c == null) CLIENTS.put(imClient, c = new RongCallClient(imClient));
        return c;
    }

    public static RongCallClient getInstance() { return of(RongIMClient.getInstance()); }

    public static void setReceivedCallListener(IRongReceivedCallListener listener) { getInstance().receivedCallListener = listener; }

    public void setVoIPCallListener(IRongCallListener listener) { callListener = listener; }

    public RongCallSession getCallSession() { return session; }

    /**
     * Only stored here, where CallLib turns the local microphone on or off.
     */
    public void setEnableLocalAudio(boolean enabled) { localAudio = enabled; }

    public void setEnableSpeakerphone(boolean enabled) { speakerphone = enabled; }

    private static void post(Runnable r) {
        synchronized (RongCallClient.class) {
            if (main == null) main = new Handler(Looper.getMainLooper());
        }
        main.post(r);
    }

    private void tell(java.util.function.Consumer<IRongCallListener> call) {
        IRongCallListener l = callListener;
        if (l != null) post(() -> call.accept(l));
    }

    /** The connected client of the other party of this client's session, if it holds the same call. */
    private RongCallClient peer() {
        if (session == null) return null;
        RongIMClient other = IMServer.client(session.getTargetId());
        RongCallClient p = other == null ? null : of(other);
        return p != null && p.session != null && p.session.getCallId().equals(session.getCallId()) ? p : null;
    }

    public RongCallSession startCall(Conversation.ConversationType type, String targetId, List<String> userIds, List<String> observerUserIds,
                                     RongCallCommon.CallMediaType mediaType, String extra) {
        String self = imClient.getCurrentUserId();
        RongCallSession s = new RongCallSession(UUID.randomUUID().toString(), type, targetId, self, self, mediaType, extra);
        session = s;
        // No local video view is given, even for a video call, where CallLib passes its camera
        // preview.
        tell(l -> l.onCallOutgoing(s, null));
        RongIMClient other = IMServer.client(targetId);
        RongCallClient callee = other == null ? null : of(other);
        // With no such callee the call keeps ringing until hung up.
        if (callee == null) return s;
        if (callee.session != null) {
            session = null;
            tell(l -> l.onCallDisconnected(s, RongCallCommon.CallDisconnectedReason.REMOTE_BUSY_LINE));
            return s;
        }
        RongCallSession incoming = new RongCallSession(s.getCallId(), type, self, self, targetId, mediaType, extra);
        callee.session = incoming;
        IRongReceivedCallListener r = callee.receivedCallListener;
        if (r != null) post(() -> r.onReceivedCall(incoming));
        tell(l -> l.onRemoteUserRinging(targetId));
        return s;
    }

    public void acceptCall(String callId) {
        RongCallSession s = session;
        if (s == null || !s.getCallId().equals(callId) || s.activeTime > 0) return;
        RongCallClient caller = peer();
        long now = System.currentTimeMillis();
        s.activeTime = now;
        tell(l -> l.onCallConnected(s, null));
        if (caller == null) return;
        RongCallSession cs = caller.session;
        cs.activeTime = now;
        caller.tell(l -> l.onCallConnected(cs, null));
        // The remote video view is likewise null.
        caller.tell(l -> l.onRemoteUserJoined(s.getSelfUserId(), s.getMediaType(), 1, null));
    }

    public void hangUpCall(String callId) {
        RongCallSession s = session;
        if (s == null || !s.getCallId().equals(callId)) return;
        RongCallClient other = peer();
        boolean answered = s.activeTime > 0;
        boolean outgoing = s.getSelfUserId().equals(s.getInviterUserId());
        RongCallCommon.CallDisconnectedReason mine = answered ? RongCallCommon.CallDisconnectedReason.HANGUP
                : outgoing ? RongCallCommon.CallDisconnectedReason.CANCEL : RongCallCommon.CallDisconnectedReason.REJECT;
        session = null;
        tell(l -> l.onCallDisconnected(s, mine));
        if (other == null) return;
        RongCallSession os = other.session;
        other.session = null;
        RongCallCommon.CallDisconnectedReason theirs = RongCallCommon.CallDisconnectedReason.valueOf(mine.getValue() + 11);
        other.tell(l -> l.onRemoteUserLeft(s.getSelfUserId(), theirs));
        other.tell(l -> l.onCallDisconnected(os, theirs));
    }
}
