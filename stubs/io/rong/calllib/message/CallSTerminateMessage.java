// Stand-in for RongCloud CallLib: CallSTerminateMessage (RC:VCSummary), the call record put into a private
// conversation when a call ends.
package io.rong.calllib.message;

import io.rong.calllib.RongCallCommon;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Has no Parcel constructor or CREATOR, unlike CallLib's message, so it is rebuilt only from
 * encode's bytes.
 */
@MessageTag(value = "RC:VCSummary", flag = MessageTag.ISPERSISTED)
public class CallSTerminateMessage extends MessageContent {
    private RongCallCommon.CallDisconnectedReason reason;
    private RongCallCommon.CallMediaType mediaType;
    private String extra;
    private String direction;

    public CallSTerminateMessage() {
    }

    public CallSTerminateMessage(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (o.has("reason")) reason = RongCallCommon.CallDisconnectedReason.valueOf(o.getInt("reason"));
            if (o.has("mediaType")) mediaType = RongCallCommon.CallMediaType.valueOf(o.getString("mediaType"));
            extra = o.optString("extra", null);
            direction = o.optString("direction", null);
        } catch (JSONException e) {
            // an unreadable record keeps its fields empty
        }
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            if (reason != null) o.put("reason", reason.getValue());
            if (mediaType != null) o.put("mediaType", mediaType.name());
            o.putOpt("extra", extra);
            o.putOpt("direction", direction);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    public RongCallCommon.CallDisconnectedReason getReason() { return reason; }
    public void setReason(RongCallCommon.CallDisconnectedReason reason) { this.reason = reason; }
    public RongCallCommon.CallMediaType getMediaType() { return mediaType; }
    public void setMediaType(RongCallCommon.CallMediaType mediaType) { this.mediaType = mediaType; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
    public String getDirection() { return direction; }
    public void setDirection(String direction) { this.direction = direction; }
}
