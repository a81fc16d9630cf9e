/*
 * Wraps a Rong Message and gives chat views the values they display: sender name, text, voice
 * duration and a blacklist hint. isMe compares the sender id with the logged-in user's id, and
 * getName checks that first. isListening and errorCode are UI state that the wrapper only stores;
 * errorCode selects the text returned by blackText.
 */
package com.brivarel.project.chat.model;

import com.brivarel.project.account.UserManager;
import com.brivarel.project.chat.message.CustomizeMessage;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class MessageWrapper {

    private boolean isListening;
    public Message message;
    private int errorCode;


    public MessageWrapper(Message message) {
        this.message = message;
    }

    public MessageContent getMessageContent() {
        return message.getContent();
    }

    public boolean isListening() {
        return isListening;
    }

    public void setListening(boolean listening) {
        isListening = listening;
    }

    /**
     * Tries sources in this order: the user's own name from UserManager, user info attached to the
     * content, a UserManager lookup by sender id for private chats, then RongUserInfoManager's
     * cache. Returns an empty string when none applies.
     */
    public String getName() {
        if (this.isMe()) {
            return UserManager.getInstance().getUserInfo().name;
        } else if (message.getContent().getUserInfo() != null) {
            return message.getContent().getUserInfo().getName();
        } else if (message.getConversationType().equals(Conversation.ConversationType.PRIVATE)) {
            return UserManager.getInstance().getUserInfo(message.getSenderUserId()).getName();
        } else if (RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId()) != null) {
            return RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId()).getName();
        }
        return "";
    }

    /**
     * Only TextMessage and CustomizeMessage contents have text; any other content type gives an
     * empty string.
     */
    public String getContent() {
        if (message.getContent() instanceof TextMessage) {
            return ((TextMessage) this.message.getContent()).getContent();
        } else if (message.getContent() instanceof CustomizeMessage) {
            return ((CustomizeMessage) this.message.getContent()).getContent();
        } else {
            return "";
        }
    }

    /**
     * Appends a double quote to the duration, so a duration of 5 gives 5".
     */
    public String getVoiceDuration(){
        if (message.getContent() instanceof VoiceMessage) {
            return ((VoiceMessage) this.message.getContent()).getDuration() + "\"";
        }
        return "";
    }

    /**
     * Returns false when the message or its sender id is null, so getName then falls through to
     * the other name sources.
     */
    public boolean isMe() {
        return this.message != null && this.message.getSenderUserId() != null && this.message.getSenderUserId().equals(UserManager.getInstance().getUserInfo().id);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int code) {
        errorCode = code;
    }

    /**
     * errorCode 1 means you have blacklisted the other side and 2 means they have blacklisted you;
     * any other code gives an empty string.
     */
    public String blackText(){
        if (errorCode == 1){
            return "发送失败，你已将对方拉入黑名单";
        }else if (errorCode == 2){
            return "发送失败，对方已将你拉入黑名单";
        }
        return "";
    }
}
