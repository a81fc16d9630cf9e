// Stand-in for RongCloud IMLib: TextMessage (RC:TxtMsg).
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag(value = "RC:TxtMsg", flag = MessageTag.ISCOUNTED)
public class TextMessage extends MessageContent {
    private String content;
    private String extra;

    public TextMessage() {
    }

    /**
     * Reads only content and extra; RongCloud's TextMessage also decodes the attached user info
     * and mention info.
     */
    public TextMessage(byte[] data) {
        JSONObject o = Codec.read(data);
        content = Codec.str(o, "content");
        extra = Codec.str(o, "extra");
    }

    public static TextMessage obtain(String text) {
        TextMessage m = new TextMessage();
        m.content = text;
        return m;
    }

    @Override
    public byte[] encode() {
        return Codec.write("content", content, "extra", extra);
    }

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
}
