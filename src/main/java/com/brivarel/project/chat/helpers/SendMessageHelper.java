/*
 * Sends chat messages through the Rong IM client and builds the custom event messages the chat
 * shows for room, group, invite, music and poke actions. For private chats, sendText, sendImage
 * and sendVoice first look up the target's blacklist status asynchronously and send only from
 * inside that callback. Every send goes through a new CallBack, which passes success to the
 * caller's listener and reports a server blacklist rejection as error code 2. The static obtain
 * methods each build a display string plus a JSON payload whose "type" field names the event,
 * starting from obtainJson.
 */
package com.brivarel.project.chat.helpers;

import android.util.Log;

import com.brivarel.project.account.UserManager;
import com.brivarel.project.chat.SendMessageSuccessListener;
import com.brivarel.project.chat.message.CustomizeMessage;
import com.brivarel.project.chat.model.MusicEvent;
import com.brivarel.project.chat.model.RefreshMyGroupsEvent;
import com.brivarel.project.group.model.InviteGroup;
import com.brivarel.project.rong.RongUtils;
import com.brivarel.project.utils.JsonUtils;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public enum  SendMessageHelper {
    /**
     * The only constant, so callers reach every instance method through
     * SendMessageHelper.Instance.
     */
    Instance;

    //在房间中
    public void sendInRoom(final String targetId, final SendMessageSuccessListener sendMessageSuccessListener) {
        // The payload carries the event type and the current user's id; a JSONException is only
        // printed, so the message is still sent with whatever fields were added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "EnterRoomEvent");
            jsonObject.put("userId", UserManager.getInstance().getUserInfo().id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomizeMessage message = CustomizeMessage.obtain(UserManager.getInstance().getUserInfo().name + "进入时空", jsonObject);
        // Always sent as a GROUP conversation with a fixed push text and null push data; the
        // listener is told of the outcome through CallBack.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.GROUP, targetId, message, "收到一条新消息", null, new CallBack(sendMessageSuccessListener));
    }

    //离开房间
    public void sendOutRoom(final String targetId, final SendMessageSuccessListener sendMessageSuccessListener) {
        // Same steps as sendInRoom, differing only in the "LeaveRoomEvent" type and the display
        // text.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "LeaveRoomEvent");
            jsonObject.put("userId", UserManager.getInstance().getUserInfo().id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomizeMessage message = CustomizeMessage.obtain(UserManager.getInstance().getUserInfo().name + "离开时空", jsonObject);
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.GROUP, targetId, message, "收到一条新消息", null, new CallBack(sendMessageSuccessListener));
    }


    public void sendMessage(Message message, final SendMessageSuccessListener sendMessageSuccessListener){
        // The target id and conversation type come from the prebuilt Message itself.
        RongIMClient.getInstance().sendMessage(message, "收到一条新消息", null,new CallBack(sendMessageSuccessListener));
    }

    //发送文字消息
    public void sendText(final TextMessage textMessage, Conversation.ConversationType type, final String id, final SendMessageSuccessListener sendMessageSuccessListener) {
        // The blacklist branch and the send both use the type returned by handleType, not the type
        // passed in.
        final Conversation.ConversationType conversationType = RongUtils.handleType(type);
        if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
            // The lookup is asynchronous, so the actual send happens later, inside one of these
            // callbacks.
            RongIM.getInstance().getBlacklistStatus(id, new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
                @Override
                public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
                    if (blacklistStatus.equals(RongIMClient.BlacklistStatus.IN_BLACK_LIST)) {
                        if (sendMessageSuccessListener != null) {
                            // Code 1 means the send was stopped locally by the blacklist check;
                            // the Message is built only to report which content failed and is
                            // never sent.
                            sendMessageSuccessListener.sendError(Message.obtain(id, conversationType, textMessage), 1);
                            return;
                        }
                    }
                    RongIMClient.getInstance().sendMessage(conversationType, id, textMessage, "收到一条新消息", null,new CallBack(sendMessageSuccessListener));

                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // A failed blacklist lookup does not block the send; the text goes out as if
                    // the target were not blacklisted.
                    RongIMClient.getInstance().sendMessage(conversationType, id, textMessage, "收到一条新消息", null,new CallBack(sendMessageSuccessListener));
                }
            });
        } else {
            RongIMClient.getInstance().sendMessage(conversationType, id, textMessage, "收到一条新消息", null,new CallBack(sendMessageSuccessListener));
            return;
        }
    }

    //发送图片消息
    public void sendImage(ImageMessage imageMessage, Conversation.ConversationType type, final String targetId, final SendMessageSuccessListener sendMessageSuccessListener) {
        // Attaches the current user's Rong user info to the content before the Message wraps it.
        imageMessage.setUserInfo(UserManager.getInstance().getRongUserInfo());
        // Unlike sendText, the Message is built with the type as passed, while the private-chat
        // test below uses handleType(type).
        final Message message = Message.obtain(targetId, type, imageMessage);
        // Marks GIFs by file name: a local URI ending in "a.GIF" lowercases to "...a.gif" and gets
        // extra "gif". getLocalUri() must not be null here.
        if (imageMessage.getLocalUri().toString().toLowerCase().endsWith("gif")) {
            imageMessage.setExtra("gif");
        }
        if (RongUtils.handleType(type).equals(Conversation.ConversationType.PRIVATE)) {
            RongIM.getInstance().getBlacklistStatus(targetId, new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
                @Override
                public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
                    if (blacklistStatus.equals(RongIMClient.BlacklistStatus.IN_BLACK_LIST)) {
                        if (sendMessageSuccessListener != null) {
                            sendMessageSuccessListener.sendError(message, 1);
                            return;
                        }
                    }
                    // sendImageMessage accepts CallBack because CallBack extends
                    // SendImageMessageCallback.
                    RongIMClient.getInstance().sendImageMessage(message, "收到一张图片", null, new CallBack(sendMessageSuccessListener));
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    RongIMClient.getInstance().sendImageMessage(message, "收到一张图片", null,new CallBack(sendMessageSuccessListener));
                }
            });
        } else {
            RongIMClient.getInstance().sendImageMessage(message, "收到一张图片", null, new CallBack(sendMessageSuccessListener));
        }
    }

    /**
     * Serves both as the image-send callback and as the general send callback, so one class covers
     * every send in this helper; each send gets its own instance.
     */
    class CallBack extends RongIMClient.SendImageMessageCallback implements  IRongCallback.ISendMessageCallback{

        /**
         * May be null; every use checks it first.
         */
        SendMessageSuccessListener sendMessageSuccessListener;

        CallBack( SendMessageSuccessListener sendMessageSuccessListener){
            this.sendMessageSuccessListener = sendMessageSuccessListener;
        }



        @Override
        public void onAttached(Message message) {
            Log.e("onAttached--", message.getContent().toString());
        }

        @Override
        public void onSuccess(Message message) {
            if (sendMessageSuccessListener != null) {
                sendMessageSuccessListener.sendSuccess(message);
            }
        }

        @Override
        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            Log.e("onError--", message.getContent().toString());
            // Only a blacklist rejection reaches the listener, as code 2; every other error code
            // is just logged.
            if (errorCode.equals(RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST)) {
                if (sendMessageSuccessListener != null) {
                    sendMessageSuccessListener.sendError(message, 2);
                }
                return;
            }
        }

        @Override
        public void onProgress(Message message, int i) {

        }
    }

    //发送语音消息
    public void sendVoice(VoiceMessage voiceMessage, Conversation. ConversationType  type, final String id, final SendMessageSuccessListener sendMessageSuccessListener) {
        voiceMessage.setUserInfo(UserManager.getInstance().getRongUserInfo());
        // Posts MusicEvent(true) before any blacklist check, so it is posted even when the voice
        // message ends up blocked.
        EventBus.getDefault().post(new MusicEvent(true));
        final Conversation.ConversationType conversationType = RongUtils.handleType(type);
        if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
            RongIM.getInstance().getBlacklistStatus(id, new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
                @Override
                public void onSuccess(RongIMClient.BlacklistStatus status) {
                    if (status.equals(RongIMClient.BlacklistStatus.IN_BLACK_LIST)) {
                        if (sendMessageSuccessListener != null) {
                            sendMessageSuccessListener.sendError(Message.obtain(id, conversationType, voiceMessage), 1);
                            return;
                        }
                    }
                    RongIMClient.getInstance().sendMessage(conversationType, id, voiceMessage, "收到一条语音", null,new CallBack(sendMessageSuccessListener));
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    RongIMClient.getInstance().sendMessage(conversationType, id, voiceMessage, "收到一条语音", null,new CallBack(sendMessageSuccessListener));
                }
            });
        } else {
            RongIMClient.getInstance().sendMessage(conversationType, id, voiceMessage, "收到一条语音", null,new CallBack(sendMessageSuccessListener));
        }
    }

    /**
     * {
     * 	"type": "InvitationSendEvent",
     * 	"groupId": "xxx",
     * 	"groupName": "yyy",
     * 	"firstUserName":"XXX"
     * }
     */
    public static CustomizeMessage obtainInvitationSendEvent(InviteGroup inviteGroup) {
        // Building this message also posts RefreshMyGroupsEvent as a side effect.
        EventBus.getDefault().post(new RefreshMyGroupsEvent());
        // Names only the first invitee, e.g. first user "Li" and group "Run" give "已邀请Li等加入Run".
        String info = "已邀请" + inviteGroup.toFirstuserInfo.name + "等加入" + inviteGroup.group.name;
        JSONObject jsonObject = obtainJson("InvitationSendEvent");
        try {
            jsonObject.put("groupId", inviteGroup.group.id);
            jsonObject.put("groupName", inviteGroup.group.name);
            jsonObject.put("firstUserName", inviteGroup.toFirstuserInfo.name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return CustomizeMessage.obtain(info, jsonObject);
    }

    /**
     * Serialized by JsonUtils; the field names match the keys in the payload documented below, and
     * the ids are Long so they come out as numbers rather than strings.
     */
    static class InvitationReceivedEvent{
        public String type;
        public Long groupId;
        public String groupName;
        public List<Long> userIds;
    }


    /**
     * {
     * 	"type": "InvitationReceivedEvent",
     * 	"groupId": "xxx",
     * 	"groupName": "yyy",
     * 	"userIds": [9527,12345]
     * }
     */
    public static CustomizeMessage obtainInvitationReceivedEvent(InviteGroup inviteGroup) {
        String info = inviteGroup.fromUserInfo.name + "邀请你加入小分队" + inviteGroup.group.name;
        InvitationReceivedEvent event = new InvitationReceivedEvent();
        event.type = "InvitationReceivedEvent";
        // The group id arrives as a String; a non-numeric value throws NumberFormatException here,
        // e.g. "42" becomes 42L.
        event.groupId = Long.parseLong(inviteGroup.group.id);
        event.groupName = inviteGroup.group.name;
        event.userIds = new ArrayList<>();
        // Each invitee id is parsed in order, e.g. ["9527","12345"] becomes [9527, 12345].
        for (String s:inviteGroup.userIds){
            event.userIds.add(Long.parseLong(s));
        }
        return CustomizeMessage.obtain(info, JsonUtils.Instance.toJson(event));
    }

    /**
     * {
     * 	"type": "RenameGroupEvent",
     * 	"groupName": "yyy",
     * }
     */
    public static CustomizeMessage obtainRenameGroupEvent(String groupName) {
        String info = UserManager.getInstance().getUserInfo().name + "将小分队名称修改为" + groupName;
        // Adds only groupName to the base object; the display text also reads the current user's
        // name.
        JSONObject jsonObject = obtainJson("RenameGroupEvent");
        try {
            jsonObject.put("groupName", groupName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return CustomizeMessage.obtain(info, jsonObject);
    }

    /**
     * {
     * "type": "GroupJoinedEvent"
     * }
     */
    public static CustomizeMessage obtainGroupJoinedEvent() {
        String info = UserManager.getInstance().getUserInfo().name + "加入了小分队";
        // The payload holds only the type; who joined is known only from the display text.
        JSONObject jsonObject = obtainJson("GroupJoinedEvent");
        return CustomizeMessage.obtain(info, jsonObject);
    }

    /**
     * {
     * "type":"GroupQuitedEvent"
     * }
     */
    public static CustomizeMessage obtainGroupQuitedEvent() {
        String info = UserManager.getInstance().getUserInfo().name + "退出了小分队";
        JSONObject jsonObject = obtainJson("GroupQuitedEvent");
        return CustomizeMessage.obtain(info, jsonObject);
    }


    /**
     * {
     * "type": "KickGroupEvent",
     * "kickedUserId": "xxx",
     * "kickedUserName": "ppp",
     * "groupId": "yyy",
     * "groupName": "jjj"
     * }
     */


    public static CustomizeMessage obtainKickGroupEvent(String kickedUserId, String kickedUserName, String groupId, String groupName) {
        // The display text names the kicked member; the JSON fields carry the same user as well.
        String info = "管理员已将成员 " + kickedUserName + " 踢出小分队";
        // All four values are stored as the strings passed in, with no parsing.
        JSONObject jsonObject = obtainJson("KickGroupEvent");
        try {
            jsonObject.put("kickedUserId", kickedUserId);
            jsonObject.put("kickedUserName", kickedUserName);
            jsonObject.put("groupId", groupId);
            jsonObject.put("groupName", groupName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return CustomizeMessage.obtain(info, jsonObject);
    }




    /**
     * {
     * "type":"MusicEvent",
     * }
     */
    public static CustomizeMessage obtainMusicEvent(int count) {
        // The count appears only in the display text, e.g. 3 gives "...单曲循环了3遍"; the payload holds
        // just the type.
        String info = UserManager.getInstance().getUserInfo().name + "单曲循环了" + count + "遍";
        JSONObject jsonObject = obtainJson("MusicEvent");
        return CustomizeMessage.obtain(info, jsonObject);
    }
    public static CustomizeMessage obtainPokedEvent(String pokedUserId) {
        String info = UserManager.getInstance().getUserInfo().name + "戳了你一下";
        JSONObject jsonObject = obtainJson("PokedEvent");
        // Stored as a number, not a string; a non-numeric id throws NumberFormatException before
        // the JSON is touched.
        long value = Long.valueOf(pokedUserId);
        try {
            jsonObject.put("pokedUserId", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return CustomizeMessage.obtain(info, jsonObject);
    }
    public static CustomizeMessage obtainPokeBackEvent(String pokedUserId) {
        String info ="(/≧▽≦)/" + UserManager.getInstance().getUserInfo().name + "回戳了你";
        JSONObject jsonObject = obtainJson("PokeBackEvent");
        // Same parsing rule as obtainPokedEvent: the id must be numeric.
        long value = Long.valueOf(pokedUserId);
        try {
            jsonObject.put("pokedUserId", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return CustomizeMessage.obtain(info, jsonObject);
    }

    public static CustomizeMessage obtainMyPokeBackEvent(String userName) {
        // The user name goes only into the display text; the payload carries just the type.
        String info = "回戳了" + userName;
        JSONObject jsonObject = obtainJson("MyPokeBackEvent");
        return CustomizeMessage.obtain(info, jsonObject);
    }

    public static CustomizeMessage obtainMyPokeEvent(String userName) {
        String info = "戳了" + userName;
        JSONObject jsonObject = obtainJson("MyPokeEvent");
        return CustomizeMessage.obtain(info, jsonObject);
    }

    /**
     * Base payload for every event built with JSONObject here: a new object holding only "type"; a
     * JSONException is only printed and the object is returned anyway.
     */
    public static JSONObject obtainJson(String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
