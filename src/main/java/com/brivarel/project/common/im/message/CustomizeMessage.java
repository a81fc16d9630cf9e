/*
 * Custom Rong IM message content carrying a text content, a JSON payload string and the sender's
 * id and name. Outgoing messages come from an obtain factory, which fills the sender fields from
 * the signed-in user's Rong user info. encode serialises the four fields as UTF-8 JSON, and the
 * byte-array constructor parses that same JSON on receipt. A separate Parcel path copies the same
 * four fields for in-process transfer.
 */
package com.brivarel.project.common.im.message;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.brivarel.project.common.user.UserManager;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义消息
 */
@MessageTag(value = "RC:JYEvt", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class CustomizeMessage extends MessageContent {
    private String content;
    private String payload;

    private String userId;// 用户id
    private String userName;// 用户名

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPayload() {
        return payload;
    }
    /**
     * Parses the stored payload on each call and returns null when it is not valid JSON, after
     * printing the stack trace.
     */
    public JSONObject getPayLoadJson(){
        try {
            return new JSONObject(payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    /**
     * 初始化消息内容
     */
    public static CustomizeMessage obtain(String content, String payload) {
        final CustomizeMessage msg = new CustomizeMessage();
        msg.setContent(content);
        msg.setPayload(payload);
        // Sender id, name and user info all come from the current Rong user info, so a signed-in
        // user must exist before any obtain call.
        msg.setUserId(UserManager.Companion.get().getRongUserInfo().getUserId());
        msg.setUserName(UserManager.Companion.get().getRongUserInfo().getName());
        msg.setUserInfo(UserManager.Companion.get().getRongUserInfo());
        return msg;
    }

    public static CustomizeMessage obtain(String content, JSONObject payload) {
        final CustomizeMessage msg = new CustomizeMessage();
        msg.setContent(content);
        // The JSON payload is kept in string form; getPayLoadJson parses it again when needed.
        msg.setPayload(payload.toString());
        msg.setUserId(UserManager.Companion.get().getRongUserInfo().getUserId());
        msg.setUserName(UserManager.Companion.get().getRongUserInfo().getName());
        msg.setUserInfo(UserManager.Companion.get().getRongUserInfo());
        return msg;
    }

    public static CustomizeMessage obtain(String content) {
        final CustomizeMessage msg = new CustomizeMessage();
        msg.setContent(content);
        msg.setPayload("");
        msg.setUserId(UserManager.Companion.get().getRongUserInfo().getUserId());
        msg.setUserName(UserManager.Companion.get().getRongUserInfo().getName());
        msg.setUserInfo(UserManager.Companion.get().getRongUserInfo());
        return msg;
    }


    /**
     * Decoding constructor for received bytes: parses UTF-8 JSON and copies only the keys that are
     * present, so any missing key leaves its field null.
     */
    public CustomizeMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        Log.e("CustomizeMessage", "收到自定义消息：" + jsonStr);
        // Malformed JSON is swallowed without logging, and any field not yet read stays null.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content")) {
                content = jsonObj.optString("content");
            }

            // Wire keys senderUserName and senderUserId map to userName and userId, matching the
            // keys that encode writes.
            if (jsonObj.has("senderUserName")) {
                this.userName = jsonObj.optString("senderUserName");
            }

            if (jsonObj.has("senderUserId")) {
                this.userId = jsonObj.optString("senderUserId");
            }

            if (jsonObj.has("payload")) {
                payload=jsonObj.optString("payload");
            }

        } catch (JSONException e) {
        }
    }


    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // In org.json, putting a null value removes the key, so null fields are left out here
            // and stay null after decoding.
            jsonObj.put("content", content);
            jsonObj.put("payload", payload);
            jsonObj.put("senderUserId", this.userId);
            jsonObj.put("senderUserName", this.userName);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        Log.e("CustomizeMessage", "发送：" + jsonObj.toString());
        // Both branches produce UTF-8 bytes; StandardCharsets is only used on API 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
        } else {
            return jsonObj.toString().getBytes(Charset.forName("UTF-8"));
        }
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the same four fields in the order the Parcel constructor reads them; the user
        // info set by obtain is not written.
        dest.writeString(this.content);
        dest.writeString(this.payload);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CustomizeMessage() {
    }

    protected CustomizeMessage(Parcel in) {
        this.content = in.readString();
        this.payload = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
    }

    public static final Parcelable.Creator<CustomizeMessage> CREATOR = new Parcelable.Creator<CustomizeMessage>() {
        @Override
        public CustomizeMessage createFromParcel(Parcel source) {
            return new CustomizeMessage(source);
        }

        @Override
        public CustomizeMessage[] newArray(int size) {
            return new CustomizeMessage[size];
        }
    };
}
