// Stand-in for RongCloud IMLib: GIFMessage (RC:GIFMsg).
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag(value = "RC:GIFMsg", flag = MessageTag.ISCOUNTED)
public class GIFMessage extends MessageContent {
    private Uri localUri;
    private Uri remoteUri;

    public GIFMessage() {
    }

    public GIFMessage(byte[] data) {
        remoteUri = Codec.uri(Codec.read(data), "remoteUrl");
    }

    @Override
    public byte[] encode() {
        // Only the URL is encoded; the IMLib GIFMessage also carries the data size, width and
        // height.
        return Codec.write("remoteUrl", remoteUri != null ? remoteUri : localUri);
    }

    public Uri getLocalUri() { return localUri; }
    public Uri getRemoteUri() { return remoteUri; }
    public void setRemoteUri(Uri remoteUri) { this.remoteUri = remoteUri; }
}
