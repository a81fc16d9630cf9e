/*
 * Wraps one ConversationBean so that views can read a chat-room flag, the display name and a title
 * text size chosen from the name's length.
 */
package com.brivarel.project.bean;

import com.brivarel.project.Boss7Application;
import com.brivarel.project.R;
import com.brivarel.project.common.network.bean.ConversationBean;

import io.rong.imlib.model.Conversation;

public class HomeItemWrapper {
    private ConversationBean homeItem;

    public HomeItemWrapper(ConversationBean homeItem) {
        this.homeItem = homeItem;
    }

    public boolean showGroup() {
        return homeItem.getRCloudConversationType().equals(Conversation.ConversationType.CHATROOM);
    }

    public String name() {
        return homeItem.name;
    }

    public float getTitleSize() {
        // A name of 8 or more characters, such as a 10-character one, gets the smaller
        // chat_title_low dimension, and shorter names get chat_title_big; a null name throws here.
        if (name().length() >= 8) {
            return Boss7Application.getAppContext().getResources().getDimension(R.dimen.chat_title_low);
        }
        return Boss7Application.getAppContext().getResources().getDimension(R.dimen.chat_title_big);
    }
}
