/*
 * Converts an IM Message into a ChatItem for the chat list. The view type comes from the content
 * class and from whether the wrapper reports the sender as the current user. Custom messages
 * default to HINT and are refined by the type field of their JSON payload, which can hide the item
 * or mark it as an invitation. Some payload types instead post EventBus events as a side effect of
 * conversion.
 */
package com.brivarel.project.chat.helpers;

import com.brivarel.project.account.UserManager;
import com.brivarel.project.chat.message.CustomizeMessage;
import com.brivarel.project.chat.model.ChatItem;
import com.brivarel.project.chat.model.ChatType;
import com.brivarel.project.chat.model.MessageWrapper;
import com.brivarel.project.chat.model.RenameGroupEvent;
import com.brivarel.project.chat.model.UserChangeEvent;
import com.brivarel.project.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import io.rong.eventbus.EventBus;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public enum ResolveMessageHelper {

    Instance;

    public ChatItem message2ChatItem(Message message){
        ChatItem chatItem=new ChatItem();

        MessageWrapper messageWrapper=new MessageWrapper(message);
        chatItem.messageWrapper=messageWrapper;
        MessageContent content=message.getContent();

        // Text, image and voice content each split into a ME_ or OTHER_ type. Any other content
        // class gets no chatType assignment here.
        if (content instanceof TextMessage){
            if(messageWrapper.isMe()) chatItem.chatType= ChatType.ME_TEXT;
            else  chatItem.chatType= ChatType.OTHER_TEXT;
        }else if (content instanceof ImageMessage){
            if(messageWrapper.isMe()) chatItem.chatType= ChatType.ME_IMAGE;
            else  chatItem.chatType= ChatType.OTHER_IMAGE;
        }else if (content instanceof VoiceMessage){
            if(messageWrapper.isMe()) chatItem.chatType= ChatType.ME_VOICE;
            else  chatItem.chatType= ChatType.OTHER_VOICE;
        }else if (content instanceof CustomizeMessage){
            chatItem.chatType = ChatType.HINT;
            JSONObject jsonObject = ((CustomizeMessage) content).getPayLoadJson();
            if (jsonObject != null) {
                String type = jsonObject.optString("type");
                // A type that matches no case keeps HINT.
                switch (type) {
                    case "InvitationSendEvent":
                        chatItem.chatType = ChatType.InvitationSend;
                        // The sender is rewritten to the current user's ID on the message itself.
                        chatItem.messageWrapper.message.setSenderUserId(UserManager.getInstance().getUserInfo().id);
                        break;
                    case "EnterRoomEvent":
                    case "LeaveRoomEvent":

                        // Enter and leave events only post a UserChangeEvent; the item stays a
                        // HINT.
                        UserChangeEvent event = new UserChangeEvent();
                        EventBus.getDefault().post(event);
                        break;
                    case "InvitationReceivedEvent":
                        Type gsonTypetemp = new TypeToken<List<String>>(){}.getType();
                        List<String> userIds = JsonUtils.Instance.getGson().fromJson(jsonObject.optString("userIds"), gsonTypetemp);
                        // The payload's userIds field holds a JSON string array. The item shows as
                        // an invitation only if the current user is listed; otherwise it is
                        // INGORE.
                        if (userIds.contains(UserManager.getInstance().getUserInfo().id)) {
                            chatItem.chatType = ChatType.InvitationReceived;
                        } else {
                            chatItem.chatType = ChatType.INGORE;
                        }
                        break;
                    case "RenameGroupEvent":

                        RenameGroupEvent changeEvent = new RenameGroupEvent();
                        EventBus.getDefault().post(changeEvent);
                        break;
                    case "PokeBackEvent":
                    case "PokedEvent":
                        // Poke events stay HINT only when the current user is the poked one; all
                        // others are marked INGORE.
                        if(!jsonObject.optString("pokedUserId").equals(UserManager.getInstance().getUserInfo().id)){
                            chatItem.chatType=ChatType.INGORE;
                        }
                }
            }

        }
        return chatItem;
    }
}
