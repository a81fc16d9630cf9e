/*
 * Defines a custom Rong IM message content with four strings: a text content, a free-form payload,
 * and the sender's id and name. Outgoing messages are built with obtain, which takes the sender
 * fields from UserManager's current Rong user info. encode writes the four fields as a UTF-8 JSON
 * object, and the byte[] constructor reads the same keys back when a message arrives. A Parcel
 * round trip writes and reads the same four strings in a fixed order. The payload is kept as a
 * string and only parsed to JSON when getPayLoadJson is called.
 */
package com.brivarel.project.chat.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.brivarel.project.account.UserManager;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:JYEvt", flag = 3)
public class CustomizeMessage extends MessageContent {

    private String content;
    private String payload;
    private String userId;
    private String userName;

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
     * Parses the payload again on every call and returns null when parsing throws JSONException,
     * for example for the empty payload set by obtain(String).
     */
    public JSONObject getPayLoadJson() {
        JSONObject payloadJson = null;
        try {
            payloadJson = new JSONObject(payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payloadJson;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public CustomizeMessage() {
    }

    /**
     * Builds an outgoing message; the three obtain overloads differ only in how the payload is
     * given. Sender id, name and attached user info all come from UserManager's Rong user info, so
     * that must already be available when this is called.
     */
    public static CustomizeMessage obtain(String content, String payload) {
        CustomizeMessage model = new CustomizeMessage();
        model.setContent(content);
        model.setPayload(payload);
        model.setUserId(UserManager.getInstance().getRongUserInfo().getUserId());
        model.setUserName(UserManager.getInstance().getRongUserInfo().getName());
        model.setUserInfo(UserManager.getInstance().getRongUserInfo());
        return model;
    }

    public static CustomizeMessage obtain(String content, JSONObject payload) {
        CustomizeMessage model = new CustomizeMessage();
        model.setContent(content);
        // The JSONObject is stored as its string form; a null payload here throws
        // NullPointerException.
        model.setPayload(payload.toString());
        model.setUserId(UserManager.getInstance().getRongUserInfo().getUserId());
        model.setUserName(UserManager.getInstance().getRongUserInfo().getName());
        model.setUserInfo(UserManager.getInstance().getRongUserInfo());
        return model;
    }

    public static CustomizeMessage obtain(String content) {
        CustomizeMessage model = new CustomizeMessage();
        model.setContent(content);
        // An empty payload means getPayLoadJson on this message returns null.
        model.setPayload("");
        model.setUserId(UserManager.getInstance().getRongUserInfo().getUserId());
        model.setUserName(UserManager.getInstance().getRongUserInfo().getName());
        model.setUserInfo(UserManager.getInstance().getRongUserInfo());
        return model;
    }

    /**
     * Receiving side of encode. Each field is set only if its key is present, so a missing key
     * leaves that field null. A JSON parse failure is swallowed, which leaves all fields null. The
     * attached user info is not restored here.
     */
    public CustomizeMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
        }

        Log.e("CustomizeMessage", "收到自定义消息：" + jsonStr);

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content"))
                setContent(jsonObj.optString("content"));
            if (jsonObj.has("senderUserName"))
                setUserName(jsonObj.optString("senderUserName"));
            if (jsonObj.has("senderUserId"))
                setUserId(jsonObj.optString("senderUserId"));
            if (jsonObj.has("payload"))
                setPayload(jsonObj.optString("payload"));
        } catch (JSONException e) {

        }
    }

    /**
     * The keys written here must match the ones the byte[] constructor reads. Android's
     * JSONObject.put drops a key whose value is null, so null fields are simply absent on the
     * receiving side. The method returns null only when UTF-8 encoding fails.
     */
    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {

            json.put("content", this.content);
            json.put("payload", this.payload);
            json.put("senderUserId", this.userId);
            json.put("senderUserName", this.userName); //消息的发送者名称

        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            Log.e("CustomizeMessage", "发送：" + json.toString());
            return json.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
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
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the same order the Parcel constructor reads them; changing one side alone
     * mixes up the fields. The attached user info is not parcelled.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.payload);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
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
