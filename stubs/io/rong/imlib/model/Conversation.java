// Stand-in for RongCloud IMLib: Conversation, one row of a user's conversation list as the in-process server
// (io.rong.imlib.IMServer) builds it.
package io.rong.imlib.model;

import io.rong.imkit.userInfoCache.RongUserInfoManager;

public class Conversation {
    public enum ConversationType {
        /**
         * Only seven conversation types exist here; the IMLib enum also has public-service and
         * push-service types, so code that names those will not compile against this stub.
         */
        NONE(0), PRIVATE(1), DISCUSSION(2), GROUP(3), CHATROOM(4), CUSTOMER_SERVICE(5), SYSTEM(6);

        private final int value;

        ConversationType(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB(0), NOTIFY(1);

        private final int value;

        ConversationNotificationStatus(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    private ConversationType conversationType;
    private String targetId;
    private String conversationTitle;
    private int unreadMessageCount;
    private MessageContent latestMessage;
    private int latestMessageId;
    private String objectName;
    private String senderUserId;
    private long sentTime;
    private long receivedTime;
    private ConversationNotificationStatus notificationStatus = ConversationNotificationStatus.NOTIFY;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    /** Fills the latest-message columns from the newest stored message. */
    public void setLatest(Message m) {
        latestMessage = m.getContent();
        latestMessageId = m.getMessageId();
        objectName = m.getObjectName();
        senderUserId = m.getSenderUserId();
        sentTime = m.getSentTime();
        receivedTime = m.getReceivedTime();
    }

    public ConversationType getConversationType() { return conversationType; }
    public String getTargetId() { return targetId; }
    /** Unless set, named from the kit's user/group caches, as the kit does. */
    public String getConversationTitle() {
        if (conversationTitle != null) return conversationTitle;
        RongUserInfoManager cache = RongUserInfoManager.getInstance();
        // The IMLib Conversation's getter only returns the stored title; falling back to the kit's
        // cached Group or UserInfo name is this stub's own, and an id found in neither cache gives
        // null.
        Object info = conversationType == ConversationType.GROUP ? cache.getGroupInfo(targetId) : cache.getUserInfo(targetId);
        return info instanceof Group ? ((Group) info).getName() : info instanceof UserInfo ? ((UserInfo) info).getName() : null;
    }

    public void setConversationTitle(String conversationTitle) { this.conversationTitle = conversationTitle; }
    public int getUnreadMessageCount() { return unreadMessageCount; }
    public void setUnreadMessageCount(int unreadMessageCount) { this.unreadMessageCount = unreadMessageCount; }
    public MessageContent getLatestMessage() { return latestMessage; }
    public int getLatestMessageId() { return latestMessageId; }
    public String getObjectName() { return objectName; }
    public String getSenderUserId() { return senderUserId; }
    public long getSentTime() { return sentTime; }
    public long getReceivedTime() { return receivedTime; }
    public ConversationNotificationStatus getNotificationStatus() { return notificationStatus; }
    public void setNotificationStatus(ConversationNotificationStatus status) { this.notificationStatus = status; }
}
