// Stand-in for RongCloud Push: PushNotificationMessage, the notification a push carries.
package io.rong.push.notification;

import io.rong.imlib.model.Conversation;

/**
 * Holds five fixed fields; RongCloud's class also carries more, such as the sender's name and the
 * push id.
 */
public class PushNotificationMessage {
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String senderId;
    private final String pushContent;
    private final String pushData;

    public PushNotificationMessage(Conversation.ConversationType conversationType, String targetId, String senderId,
                                   String pushContent, String pushData) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderId = senderId;
        this.pushContent = pushContent;
        this.pushData = pushData;
    }

    public Conversation.ConversationType getConversationType() { return conversationType; }
    public String getTargetId() { return targetId; }
    public String getSenderId() { return senderId; }
    public String getPushContent() { return pushContent; }
    public String getPushData() { return pushData; }
}
