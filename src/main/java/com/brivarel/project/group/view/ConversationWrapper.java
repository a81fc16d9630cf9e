/*
 * Turns either one chat conversation or a bundle of system conversations into row text, time,
 * unread count and a click action. A wrapper with a Conversation reads everything from it. A
 * wrapper with a null Conversation stands for the notice entry: it takes its content and time from
 * the first child in systemConversation and its unread count from the sum of all children.
 * handleClick marks messages read through RongIMClient before JumpUtil opens the chat or notice
 * screen. Parcelling carries the conversation and the child list, and the children are written
 * recursively through the same CREATOR.
 */
package com.brivarel.project.group.view;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.brivarel.project.message.SystemMessage;
import com.brivarel.project.network.model.HomeItem;
import com.brivarel.project.utils.JumpUtil;
import com.brivarel.project.utils.RelativeDateFormat;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

public class ConversationWrapper implements Parcelable {
    /**
     * 对话
     */
    private Conversation conversation;
    /**
     * 系统对话数组
     */
    private ArrayList<ConversationWrapper> systemConversation;
    /**
     * 系统消息
     */
    private SystemMessage systemMessage;


    public ConversationWrapper(Conversation conversation) {
        this.conversation = conversation;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    /**
     * A null conversation gets the fixed notice label instead of a conversation title.
     */
    public String getTitie() {
        if (conversation == null) {
            return "通知";
        }
        return conversation.getConversationTitle();
    }

    public String getContent() {
        if (conversation == null) {
            // Shows only the first child's content; a missing or empty child list gives an empty
            // string.
            if (systemConversation != null && systemConversation.size() > 0) {
                return systemConversation.get(0).getContent();
            }
            return "";
        }
        MessageContent content = conversation.getLatestMessage();
        String con = "";
        // Only text messages show their own text, while images and voice get bracketed placeholder
        // labels; any other message type, or no latest message at all, leaves the empty string.
        if (content instanceof TextMessage) {
            con = ((TextMessage) content).getContent();
        } else if (content instanceof ImageMessage) {
            con = "[图片]";
        } else if (content instanceof VoiceMessage) {
            con = "[语音]";
        }
        return con;
    }

    public List<ConversationWrapper> getSystemConversation() {
        return systemConversation;
    }

    public void setSystemConversation(ArrayList<ConversationWrapper> systemConversation) {
        this.systemConversation = systemConversation;
    }

    public String getTime() {
        if (conversation != null) {
            return RelativeDateFormat.format(conversation.getSentTime());
        }
        if (systemConversation != null && systemConversation.size() > 0) {
            // For the notice entry the time comes from the first child's conversation, which must
            // itself be non-null.
            return RelativeDateFormat.format(systemConversation.get(0).getConversation().getSentTime());
        }
        return "";
    }

    public String getSystemContent() {
        // Prefers the latest text message, then falls back to a SystemMessage given through
        // setSystemMessage, and finally to an empty string.
        if (conversation != null && conversation.getLatestMessage() != null && conversation.getLatestMessage() instanceof TextMessage) {
            return ((TextMessage) conversation.getLatestMessage()).getContent();
        }
        if (systemMessage != null)
            return systemMessage.content;
        return "";
    }

    public String getSystemTime() {
        if (systemMessage != null)
            return systemMessage.time;
        return "";
    }

    /**
     * 点击事件处理
     *
     * @param activity
     */
    public void handleClick(Activity activity) {
        if (conversation == null) {
            // For the notice entry every child conversation is marked read before the notice
            // screen opens with the whole list, so systemConversation must be non-null here.
            for (ConversationWrapper wrapper : systemConversation) {
                Conversation conversation1 = wrapper.getConversation();
                RongIMClient.getInstance().clearMessagesUnreadStatus(conversation1.getConversationType(), conversation1.getTargetId(), null);//把状态设为已读
            }
            JumpUtil.startNoticeActivity(activity, systemConversation);
            return;
        }
        // Only private and group chats react to a click; any other conversation type is neither
        // opened nor marked read.
        if (conversation.getConversationType().equals(Conversation.ConversationType.PRIVATE)
                || conversation.getConversationType().equals(Conversation.ConversationType.GROUP)) {
            // Builds a HomeItem from the conversation's type, target id and title and passes it to
            // JumpUtil.
            HomeItem item = new HomeItem();
            item.conversationType = conversation.getConversationType();
            item.id = conversation.getTargetId();
            item.name = conversation.getConversationTitle();
            RongIMClient.getInstance().clearMessagesUnreadStatus(conversation.getConversationType(), conversation.getTargetId(), null);//把状态设为已读
            JumpUtil.startChatActivity(activity, item);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void setSystemMessage(SystemMessage systemMessage) {
        this.systemMessage = systemMessage;
    }

    public String getUnReadCount() {
        if (conversation != null) {
            return conversation.getUnreadMessageCount() + "";
        }
        int i = 0;
        // Sums the children recursively by parsing their string counts back to int; for example,
        // children with 3 and 2 unread give "5". The child list must be non-null.
        for (ConversationWrapper wrapper : systemConversation) {
            i += Integer.parseInt(wrapper.getUnReadCount());
        }
        return i + "";
    }

    /**
     * Only the conversation and the child list are written, in this order, and the Parcel
     * constructor reads them back in the same order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.conversation, flags);
        dest.writeTypedList(this.systemConversation);
    }

    protected ConversationWrapper(Parcel in) {
        this.conversation = in.readParcelable(Conversation.class.getClassLoader());
        // Children are rebuilt with this class's own CREATOR, so nested wrappers round-trip the
        // same way.
        this.systemConversation = in.createTypedArrayList(CREATOR);
    }

    public static final Parcelable.Creator<ConversationWrapper> CREATOR = new Parcelable.Creator<ConversationWrapper>() {
        @Override
        public ConversationWrapper createFromParcel(Parcel source) {
            return new ConversationWrapper(source);
        }

        @Override
        public ConversationWrapper[] newArray(int size) {
            return new ConversationWrapper[size];
        }
    };
}
