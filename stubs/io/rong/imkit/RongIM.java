// Stand-in for RongCloud IMKit: RongIM, the kit's front of the app's RongIMClient (sending with the sent message
// posted on the kit's event bus, blacklist, conversations, inserted messages, user/group info caches, unread-count
// observers).
package io.rong.imkit;

import android.content.Context;

import io.rong.eventbus.EventBus;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.Arrays;
import java.util.List;

/**
 * Every call goes straight to the app's RongIMClient or to RongUserInfoManager, and only one
 * unread observer is held, where the kit keeps every observer that is added.
 */
public class RongIM {
    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() { return INSTANCE; }

    /** Nothing to set up: the IM server is in-process. */
    public static void init(Context appContext) {
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        RongUserInfoManager.getInstance().setGroupInfoProvider(provider, isCacheGroupInfo);
    }

    private static RongIMClient client() { return RongIMClient.getInstance(); }

    public void addToBlacklist(String userId, RongIMClient.OperationCallback callback) { client().addToBlacklist(userId, callback); }

    public void removeFromBlacklist(String userId, RongIMClient.OperationCallback callback) { client().removeFromBlacklist(userId, callback); }

    public void getBlacklistStatus(String userId, RongIMClient.ResultCallback<RongIMClient.BlacklistStatus> callback) {
        client().getBlacklistStatus(userId, callback);
    }

    public void getConversation(ConversationType type, String targetId, RongIMClient.ResultCallback<Conversation> callback) {
        client().getConversation(type, targetId, callback);
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback) { client().getConversationList(callback); }

    public void removeConversation(ConversationType type, String targetId) { client().removeConversation(type, targetId, null); }

    public Message insertIncomingMessage(ConversationType type, String targetId, String senderUserId, Message.ReceivedStatus receivedStatus,
                                         MessageContent content, long sentTime, RongIMClient.ResultCallback<Message> callback) {
        return client().insertIncomingMessage(type, targetId, senderUserId, receivedStatus, content, sentTime, callback);
    }

    public Message insertOutgoingMessage(ConversationType type, String targetId, Message.SentStatus sentStatus, MessageContent content,
                                         long sentTime, RongIMClient.ResultCallback<Message> callback) {
        return client().insertOutgoingMessage(type, targetId, sentStatus, content, sentTime, callback);
    }

    /** Sends through the app's client; the kit then posts the sent Message (SENT or FAILED) on its event bus. */
    public Message sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        return client().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
                if (callback != null) callback.onAttached(m);
            }

            @Override
            public void onSuccess(Message m) {
                EventBus.getDefault().post(m);
                if (callback != null) callback.onSuccess(m);
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                EventBus.getDefault().post(m);
                if (callback != null) callback.onError(m, errorCode);
            }
        });
    }

    public void refreshUserInfoCache(UserInfo userInfo) { RongUserInfoManager.getInstance().setUserInfo(userInfo); }

    public void refreshGroupInfoCache(Group group) { RongUserInfoManager.getInstance().setGroupInfo(group); }

    /** The observer hears the unread total over the given conversation types now and on each change. */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, ConversationType... types) {
        List<ConversationType> typeList = Arrays.asList(types);
        Runnable count = () -> observer.onCountChanged(client().getUnreadCount(typeList));
        // A second observer replaces the first, which then hears nothing more; the new one is told
        // the current total at once through count.run().
        RongIMClient.unreadObserver = count;
        count.run();
    }
}
