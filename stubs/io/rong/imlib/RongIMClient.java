// Stand-in for RongCloud IMLib: RongIMClient, a client of the in-process IM server (IMServer). getInstance() is
// the app's own client; the static connect/set...Listener calls act on it, as in the SDK. Another user (a test
// or a run talking to the app) gets its own client from RongIMClient.newClient() and uses the instance forms
// connectUser / setMessageListener / setStatusListener / setTypingListener; every other member is per client.
// All callbacks and listeners run on the main looper.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps no connection or database of its own: each call reads or changes the shared IMServer store
 * while it runs, and only the result is posted to the main looper, so the change is already made
 * before its callback runs and before the caller's next line.
 */
public class RongIMClient {
    public enum ErrorCode {
        UNKNOWN(-1, "unknown"), PARAMETER_ERROR(33003, "parameter error"),
        REJECTED_BY_BLACKLIST(405, "rejected by blacklist"), NOT_IN_GROUP(22406, "not in group"),
        NOT_IN_CHATROOM(23406, "not in chat room"), RC_NET_CHANNEL_INVALID(30001, "channel invalid"),
        RC_CONN_USER_OR_PASSWD_ERROR(31004, "token incorrect");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() { return code; }
        public String getMessage() { return msg; }
    }

    public enum BlacklistStatus { IN_BLACK_LIST, NOT_IN_BLACK_LIST }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode code);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus { CONNECTED, CONNECTING, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT, TOKEN_INCORRECT }

        void onChanged(ConnectionStatus status);
    }

    public interface KVStatusListener {
        void onChatRoomKVSync(String roomId);

        void onChatRoomKVUpdate(String roomId, Map<String, String> chatRoomKvMap);

        void onChatRoomKVRemove(String roomId, Map<String, String> chatRoomKvMap);
    }

    /** Stand-in's simplified typing listener: who types in which conversation, and what (an object name). */
    public interface TypingStatusListener {
        void onTypingStatusChanged(ConversationType type, String targetId, String userId, String typingContentType);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    /** Set by the kit (RongIM) to hear of unread changes of the app's client. */
    public static Runnable unreadObserver;

    private final IMServer server = IMServer.INSTANCE;
    String userId;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    OnReceiveMessageListener receiveListener;
    private ConnectionStatusListener statusListener;
    TypingStatusListener typingListener;
    KVStatusListener kvListener;

    public static RongIMClient getInstance() { return INSTANCE; }

    /** A further client, for another user in the same JVM. */
    public static RongIMClient newClient() { return new RongIMClient(); }

    public static RongIMClient connect(String token, ConnectCallback callback) {
        INSTANCE.connectUser(token, callback);
        return INSTANCE;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) { INSTANCE.setMessageListener(listener); }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) { INSTANCE.statusListener = listener; }

    public static void setTypingStatusListener(TypingStatusListener listener) { INSTANCE.typingListener = listener; }

    public void connectUser(String token, ConnectCallback callback) {
        String id = server.userIdOf(token);
        if (id == null) {
            setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) IMServer.post(callback::onTokenIncorrect);
            return;
        }
        if (userId != null && !userId.equals(id)) server.offline(this);
        userId = id;
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) IMServer.post(() -> callback.onSuccess(id));
        server.online(this);
    }

    public void setMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
        if (userId != null) server.flush(this);
    }

    public void setStatusListener(ConnectionStatusListener listener) { statusListener = listener; }

    public void setTypingListener(TypingStatusListener listener) { typingListener = listener; }

    public void setKVStatusListener(KVStatusListener listener) { kvListener = listener; }

    private void setStatus(ConnectionStatusListener.ConnectionStatus s) {
        status = s;
        ConnectionStatusListener l = statusListener;
        if (l != null) IMServer.post(() -> l.onChanged(s));
    }

    void dropped(ConnectionStatusListener.ConnectionStatus s) { setStatus(s); }

    public void disconnect() {
        server.offline(this);
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public void logout() {
        disconnect();
        userId = null;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() { return status; }

    public String getCurrentUserId() { return userId; }

    /** Server time minus local time: client and server share this machine's clock. */
    public long getDeltaTime() { return 0; }

    void unreadChanged() {
        Runnable r = unreadObserver;
        if (this == INSTANCE && r != null) IMServer.post(r);
    }

    private static <T> void ok(ResultCallback<T> cb, T value) {
        if (cb != null) IMServer.post(() -> cb.onSuccess(value));
    }

    private static void ok(OperationCallback cb) {
        if (cb != null) IMServer.post(cb::onSuccess);
    }

    // ---- messages ----

    public Message sendMessage(ConversationType type, String targetId, MessageContent content, String pushContent,
                               String pushData, IRongCallback.ISendMessageCallback callback) {
        return sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    public Message sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (userId == null || status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            message.setSentStatus(Message.SentStatus.FAILED);
            if (callback != null) IMServer.post(() -> callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID));
            return message;
        }
        // pushContent and pushData are dropped and nothing is pushed, while the SDK uses them for
        // the notification that an offline receiver gets.
        ErrorCode error = server.route(userId, message, true);
        if (callback != null) {
            IMServer.post(() -> callback.onAttached(message));
            IMServer.post(() -> {
                if (error == null) callback.onSuccess(message);
                else callback.onError(message, error);
            });
        }
        return message;
    }

    /** The upload makes the local file's URI the remote one; then the message goes out as any other. */
    public void sendImageMessage(Message message, String pushContent, String pushData, SendImageMessageCallback callback) {
        MessageContent content = message.getContent();
        if (content instanceof ImageMessage && ((ImageMessage) content).getRemoteUri() == null)
            ((ImageMessage) content).setRemoteUri(((ImageMessage) content).getLocalUri());
        sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
                if (callback != null) {
                    callback.onAttached(m);
                    // Progress is reported once, at 100, right after onAttached and before the
                    // send's result, because nothing is uploaded; the SDK reports progress step by
                    // step as the upload goes.
                    callback.onProgress(m, 100);
                }
            }

            @Override
            public void onSuccess(Message m) {
                if (callback != null) callback.onSuccess(m);
            }

            @Override
            public void onError(Message m, ErrorCode errorCode) {
                if (callback != null) callback.onError(m, errorCode);
            }
        });
    }

    public void sendTypingStatus(ConversationType type, String targetId, String typingContentType) {
        if (userId != null) server.typing(userId, type, targetId, typingContentType);
    }

    /** Newest first: up to count messages older than oldestMessageId (-1: from the newest). */
    public void getHistoryMessages(ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        synchronized (server) {
            List<Message> all = server.box(userId).messages;
            for (int i = all.size() - 1; i >= 0 && result.size() < count; i--) {
                Message m = all.get(i);
                if (m.getConversationType() == type && m.getTargetId().equals(targetId)
                        && (oldestMessageId <= 0 || m.getMessageId() < oldestMessageId)) result.add(m);
            }
        }
        ok(callback, result);
    }

    public Message insertIncomingMessage(ConversationType type, String targetId, String senderUserId,
                                         Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                         ResultCallback<Message> callback) {
        Message m = Message.obtain(targetId, type, content);
        m.setSenderUserId(senderUserId);
        m.setMessageDirection(Message.MessageDirection.RECEIVE);
        m.setReceivedStatus(receivedStatus);
        m.setSentTime(sentTime);
        m.setReceivedTime(System.currentTimeMillis());
        server.store(userId, m, true);
        unreadChanged();
        ok(callback, m);
        return m;
    }

    public Message insertOutgoingMessage(ConversationType type, String targetId, Message.SentStatus sentStatus,
                                         MessageContent content, long sentTime, ResultCallback<Message> callback) {
        Message m = Message.obtain(targetId, type, content);
        m.setSenderUserId(userId);
        m.setMessageDirection(Message.MessageDirection.SEND);
        m.setSentStatus(sentStatus);
        m.setSentTime(sentTime);
        server.store(userId, m, false);
        ok(callback, m);
        return m;
    }

    public void setMessageReceivedStatus(int messageId, Message.ReceivedStatus receivedStatus, ResultCallback<Boolean> callback) {
        boolean found = false;
        synchronized (server) {
            for (Message m : server.box(userId).messages)
                if (m.getMessageId() == messageId) {
                    m.setReceivedStatus(receivedStatus);
                    found = true;
                }
        }
        ok(callback, found);
    }

    // ---- conversations ----

    private Conversation conversation(ConversationType type, String targetId) {
        return server.box(userId).convs.get(IMServer.key(type, targetId));
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        List<Conversation> list;
        synchronized (server) {
            list = new ArrayList<>(server.box(userId).convs.values());
        }
        list.sort((a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        ok(callback, list);
    }

    public void getConversation(ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        synchronized (server) {
            ok(callback, conversation(type, targetId));
        }
    }

    public void removeConversation(ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed;
        synchronized (server) {
            removed = server.box(userId).convs.remove(IMServer.key(type, targetId)) != null;
        }
        unreadChanged();
        ok(callback, removed);
    }

    public void clearMessagesUnreadStatus(ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (server) {
            Conversation c = conversation(type, targetId);
            if (c != null) c.setUnreadMessageCount(0);
            for (Message m : server.box(userId).messages)
                if (m.getConversationType() == type && m.getTargetId().equals(targetId)) m.getReceivedStatus().setRead();
        }
        unreadChanged();
        ok(callback, true);
    }

    /** Unread messages over the conversations of the given types. */
    public int getUnreadCount(List<ConversationType> types) {
        int total = 0;
        synchronized (server) {
            for (Conversation c : server.box(userId).convs.values())
                if (types.contains(c.getConversationType())) total += c.getUnreadMessageCount();
        }
        return total;
    }

    public void getConversationNotificationStatus(ConversationType type, String targetId,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        synchronized (server) {
            Conversation c = conversation(type, targetId);
            ok(callback, c == null ? Conversation.ConversationNotificationStatus.NOTIFY : c.getNotificationStatus());
        }
    }

    public void setConversationNotificationStatus(ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        synchronized (server) {
            Conversation c = conversation(type, targetId);
            if (c == null) server.box(userId).convs.put(IMServer.key(type, targetId), c = new Conversation(type, targetId));
            c.setNotificationStatus(status);
        }
        ok(callback, status);
    }

    // ---- blacklist ----

    public void addToBlacklist(String blockedId, OperationCallback callback) {
        synchronized (server) {
            server.box(userId).blacklist.add(blockedId);
        }
        ok(callback);
    }

    public void removeFromBlacklist(String blockedId, OperationCallback callback) {
        synchronized (server) {
            server.box(userId).blacklist.remove(blockedId);
        }
        ok(callback);
    }

    public void getBlacklistStatus(String otherId, ResultCallback<BlacklistStatus> callback) {
        synchronized (server) {
            ok(callback, server.box(userId).blacklist.contains(otherId) ? BlacklistStatus.IN_BLACK_LIST : BlacklistStatus.NOT_IN_BLACK_LIST);
        }
    }

    // ---- chat rooms ----

    public void joinChatRoom(String roomId, int defMessageCount, OperationCallback callback) {
        if (userId == null) {
            if (callback != null) IMServer.post(() -> callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID));
            return;
        }
        // defMessageCount is ignored, so joining pulls no earlier room messages into the history,
        // whereas the SDK fetches up to that many on join.
        server.joinRoom(roomId, userId);
        ok(callback);
        KVStatusListener l = kvListener;
        if (l != null) IMServer.post(() -> l.onChatRoomKVSync(roomId));
    }

    public void quitChatRoom(String roomId, OperationCallback callback) {
        server.quitRoom(roomId, userId);
        ok(callback);
    }

    public void forceSetChatRoomEntry(String roomId, String key, String value, boolean sendNotification, boolean autoDelete,
                                      String notificationExtra, OperationCallback callback) {
        if (!server.inRoom(roomId, userId)) {
            if (callback != null) IMServer.post(() -> callback.onError(ErrorCode.NOT_IN_CHATROOM));
            return;
        }
        // sendNotification, autoDelete and notificationExtra are ignored: no notice message goes
        // out, and the entry stays after its setter leaves, whereas the SDK sends the notice and,
        // with autoDelete, removes the entry when the setter quits.
        server.setRoomEntry(userId, roomId, key, value);
        ok(callback);
    }

    public void getChatRoomEntry(String roomId, String key, ResultCallback<Map<String, String>> callback) {
        Map<String, String> result = new HashMap<>();
        synchronized (server) {
            String value = server.roomEntries(roomId).get(key);
            if (value != null) result.put(key, value);
        }
        ok(callback, result);
    }
}
