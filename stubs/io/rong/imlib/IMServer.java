// Stand-in for RongCloud IMLib: the IM cloud itself, as one in-process IM server shared by every RongIMClient in this JVM.
// It keeps a store per user (messages, conversations, unread counts, notification status, blacklist), group
// and chat-room membership and chat-room key/values, and hands each message to the other members' receive
// listeners on the main looper (or keeps it until that user connects).
//
// Tokens: connect(token) resolves the user id as follows: a token registered with register(token, userId)
// maps to that user; otherwise a token of the form "im_<userId>_<nonce>" carries the user id (the backend
// stand-in issues tokens in this form at api/token/rc and in the login answer); anything else is incorrect.
// Groups: the members are those set by setGroupMembers(groupId, ids) plus everyone who has sent to the group.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class IMServer {
    static final IMServer INSTANCE = new IMServer();
    private static Handler main;

    /** One user's own store, as the SDK keeps it on the device. */
    static final class Box {
        final List<Message> messages = new ArrayList<>();
        final Map<String, Conversation> convs = new LinkedHashMap<>();
        final Set<String> blacklist = new HashSet<>();
        final List<Message> pending = new ArrayList<>();
    }

    private final Map<String, String> tokens = new HashMap<>();
    final Map<String, RongIMClient> online = new HashMap<>();
    private final Map<String, Box> boxes = new HashMap<>();
    private final Map<String, Set<String>> groups = new HashMap<>();
    private final Map<String, Set<String>> rooms = new HashMap<>();
    private final Map<String, Map<String, String>> roomKv = new HashMap<>();
    private int nextMessageId = 1;

    private IMServer() {
    }

    static void post(Runnable r) {
        synchronized (IMServer.class) {
            if (main == null) main = new Handler(Looper.getMainLooper());
        }
        main.post(r);
    }

    // ---- hooks for the backend stand-in, tests and runs ----

    public static void register(String token, String userId) {
        synchronized (INSTANCE) {
            INSTANCE.tokens.put(token, userId);
        }
    }

    public static void setGroupMembers(String groupId, Collection<String> userIds) {
        synchronized (INSTANCE) {
            INSTANCE.groups.put(groupId, new LinkedHashSet<>(userIds));
        }
    }

    /** Sends as the server would (e.g. a system notice from "0" to a user, type SYSTEM, targetId the user; or a chat room's command). */
    public static RongIMClient.ErrorCode send(String senderId, ConversationType type, String targetId, MessageContent content) {
        return INSTANCE.route(senderId, Message.obtain(targetId, type, content), false);
    }

    /** Sets a chat room entry as the server does (e.g. the backend's seat list); every member connected hears of it. */
    public static void setRoomEntry(String roomId, String key, String value) {
        INSTANCE.setRoomEntry(null, roomId, key, value);
    }

    /** The client connected as userId, or null. */
    public static RongIMClient client(String userId) {
        synchronized (INSTANCE) {
            return INSTANCE.online.get(userId);
        }
    }

    /** Forgets every user, message, group and room (the clients stay, disconnected). */
    public static void reset() {
        synchronized (INSTANCE) {
            for (RongIMClient c : INSTANCE.online.values()) c.dropped(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
            INSTANCE.online.clear();
            INSTANCE.tokens.clear();
            INSTANCE.boxes.clear();
            INSTANCE.groups.clear();
            INSTANCE.rooms.clear();
            INSTANCE.roomKv.clear();
        }
    }

    // ---- used by the clients ----

    synchronized String userIdOf(String token) {
        if (token == null) return null;
        if (tokens.containsKey(token)) return tokens.get(token);
        int end = token.lastIndexOf('_');
        return token.startsWith("im_") && end > 3 ? token.substring(3, end) : null;
    }

    synchronized Box box(String userId) {
        Box b = boxes.get(userId);
        if (b == null) boxes.put(userId, b = new Box());
        return b;
    }

    synchronized void online(RongIMClient client) {
        RongIMClient old = online.put(client.userId, client);
        if (old != null && old != client) old.dropped(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        flush(client);
    }

    synchronized void offline(RongIMClient client) {
        if (online.get(client.userId) != client) return;
        online.remove(client.userId);
        for (Set<String> members : rooms.values()) members.remove(client.userId);
    }

    /** Hands the messages kept while the user was away (or had no listener) to its listener. */
    synchronized void flush(RongIMClient client) {
        RongIMClient.OnReceiveMessageListener l = client.receiveListener;
        if (l == null || online.get(client.userId) != client) return;
        List<Message> pending = box(client.userId).pending;
        for (int i = 0; i < pending.size(); i++) {
            Message m = pending.get(i);
            int left = pending.size() - 1 - i;
            post(() -> l.onReceived(m, left));
        }
        pending.clear();
    }

    static int flag(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.NONE : tag.flag();
    }

    static String key(ConversationType type, String targetId) {
        return type + ":" + targetId;
    }

    /** Stores m in userId's store (when its type is stored) and keeps the conversation row up to date. */
    synchronized void store(String userId, Message m, boolean incoming) {
        m.setMessageId(nextMessageId++);
        int flag = flag(m.getContent());
        if ((flag & MessageTag.ISPERSISTED) == 0) return;
        Box b = box(userId);
        b.messages.add(m);
        if (m.getConversationType() == ConversationType.CHATROOM) return;
        String k = key(m.getConversationType(), m.getTargetId());
        Conversation c = b.convs.get(k);
        if (c == null) b.convs.put(k, c = new Conversation(m.getConversationType(), m.getTargetId()));
        c.setLatest(m);
        if (incoming && (flag & 2) != 0 && !m.getReceivedStatus().isRead()) c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
    }

    /**
     * Sends m from sender: the sender's copy is stored (storeOwnCopy) and each recipient gets its own copy with
     * the content decoded afresh from its bytes. Returns the error, or null.
     */
    synchronized RongIMClient.ErrorCode route(String sender, Message m, boolean storeOwnCopy) {
        long now = System.currentTimeMillis();
        m.setSenderUserId(sender);
        m.setMessageDirection(Message.MessageDirection.SEND);
        m.setSentTime(now);
        String target = m.getTargetId();
        Set<String> to = new LinkedHashSet<>();
        String receiverTarget = target;
        RongIMClient.ErrorCode error = null;
        switch (m.getConversationType()) {
            case PRIVATE:
            case SYSTEM:
                receiverTarget = sender;
                if (box(target).blacklist.contains(sender)) error = RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST;
                else to.add(target);
                break;
            case GROUP:
                Set<String> members = groups.get(target);
                if (members == null) groups.put(target, members = new LinkedHashSet<>());
                members.add(sender);
                to.addAll(members);
                break;
            case CHATROOM:
                Set<String> inRoom = rooms.get(target);
                // a client must be in the room; the server (send, storeOwnCopy false) posts to any room
                if (inRoom == null || storeOwnCopy && !inRoom.contains(sender)) error = RongIMClient.ErrorCode.NOT_IN_CHATROOM;
                else to.addAll(inRoom);
                break;
            default:
                error = RongIMClient.ErrorCode.PARAMETER_ERROR;
        }
        to.remove(sender);
        m.setSentStatus(error == null ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
        if (storeOwnCopy) store(sender, m, false);
        if (error != null) return error;
        for (String userId : to) {
            Message c = Message.obtain(receiverTarget, m.getConversationType(), decode(m.getContent()));
            c.setSenderUserId(sender);
            c.setMessageDirection(Message.MessageDirection.RECEIVE);
            c.setSentStatus(Message.SentStatus.SENT);
            c.setSentTime(now);
            c.setReceivedTime(now);
            c.setExtra(m.getExtra());
            store(userId, c, true);
            box(userId).pending.add(c);
            RongIMClient client = online.get(userId);
            if (client != null) {
                flush(client);
                client.unreadChanged();
            }
        }
        return null;
    }

    /** What the wire does: encode() on one side, the type's (byte[]) constructor on the other. */
    static MessageContent decode(MessageContent content) {
        try {
            Constructor<? extends MessageContent> c = content.getClass().getConstructor(byte[].class);
            MessageContent copy = c.newInstance((Object) content.encode());
            copy.setUserInfo(content.getUserInfo());
            return copy;
        } catch (ReflectiveOperationException e) {
            return content;
        }
    }

    synchronized void typing(String sender, ConversationType type, String targetId, String objectName) {
        Set<String> to = new HashSet<>();
        if (type == ConversationType.PRIVATE) to.add(targetId);
        else if (type == ConversationType.GROUP && groups.containsKey(targetId)) to.addAll(groups.get(targetId));
        to.remove(sender);
        for (String userId : to) {
            RongIMClient c = online.get(userId);
            if (c == null || c.typingListener == null) continue;
            RongIMClient.TypingStatusListener l = c.typingListener;
            String conv = type == ConversationType.PRIVATE ? sender : targetId;
            post(() -> l.onTypingStatusChanged(type, conv, sender, objectName));
        }
    }

    synchronized void joinRoom(String roomId, String userId) {
        Set<String> members = rooms.get(roomId);
        if (members == null) rooms.put(roomId, members = new LinkedHashSet<>());
        members.add(userId);
    }

    synchronized void quitRoom(String roomId, String userId) {
        Set<String> members = rooms.get(roomId);
        if (members != null) members.remove(userId);
        Box b = box(userId);
        b.messages.removeIf(m -> m.getConversationType() == ConversationType.CHATROOM && roomId.equals(m.getTargetId()));
    }

    synchronized boolean inRoom(String roomId, String userId) {
        return rooms.containsKey(roomId) && rooms.get(roomId).contains(userId);
    }

    synchronized Map<String, String> roomEntries(String roomId) {
        Map<String, String> kv = roomKv.get(roomId);
        if (kv == null) roomKv.put(roomId, kv = new HashMap<>());
        return kv;
    }

    synchronized void setRoomEntry(String setter, String roomId, String key, String value) {
        roomEntries(roomId).put(key, value);
        Map<String, String> change = new HashMap<>();
        change.put(key, value);
        for (String userId : rooms.getOrDefault(roomId, new HashSet<>())) {
            RongIMClient c = online.get(userId);
            if (c == null || c.kvListener == null || userId.equals(setter)) continue;
            RongIMClient.KVStatusListener l = c.kvListener;
            post(() -> l.onChatRoomKVUpdate(roomId, change));
        }
    }
}
