// Stand-in for RongCloud IMLib: CommandMessage (RC:CmdMsg), delivered but neither stored nor counted.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag(value = "RC:CmdMsg", flag = MessageTag.NONE)
public class CommandMessage extends MessageContent {
    private String name;
    private String data;

    public CommandMessage() {
    }

    public CommandMessage(byte[] bytes) {
        JSONObject o = Codec.read(bytes);
        name = Codec.str(o, "name");
        data = Codec.str(o, "data");
    }

    public static CommandMessage obtain(String name, String data) {
        CommandMessage m = new CommandMessage();
        m.name = name;
        m.data = data;
        return m;
    }

    @Override
    public byte[] encode() {
        return Codec.write("name", name, "data", data);
    }

    public String getName() { return name; }
    public String getData() { return data; }
}
