/*
 * Wraps a HomeItem to supply header display values: whether it is a chat room, its name, and a
 * title text size chosen from the name's length.
 */
package com.brivarel.project.chat.model;

import com.brivarel.project.Boss7Appliation;
import com.brivarel.project.R;
import com.brivarel.project.network.model.HomeItem;

import io.rong.imlib.model.Conversation;

public class HomeItemWrapper {

    private HomeItem homeItem;

    public HomeItemWrapper(HomeItem item) {
        this.homeItem = item;
    }

    public boolean showGroup() {
        return homeItem.conversationType.equals(Conversation.ConversationType.CHATROOM);
    }

    public String name() {
        return homeItem.name;
    }

    /**
     * Names of 8 or more characters get chat_title_low and shorter names get chat_title_big; a
     * 10-character name, for example, gets the low size.
     */
    public float getTitleSize(){
        if(name().length() >= 8){
            return Boss7Appliation.getAppContext().getResources().getDimension(R.dimen.chat_title_low);
        }
        return Boss7Appliation.getAppContext().getResources().getDimension(R.dimen.chat_title_big);
    }
}
