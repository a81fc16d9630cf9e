// Stand-in for RongCloud IMLib: ImageMessage (RC:ImgMsg). The "upload" in RongIMClient.sendImageMessage makes
// the local file's URI the remote one (everything runs on this machine).
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MessageContent {
    private Uri thumUri;
    private Uri localUri;
    private Uri remoteUri;
    private boolean full;
    private String extra;

    public ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        JSONObject o = Codec.read(data);
        remoteUri = Codec.uri(o, "imageUri");
        thumUri = Codec.uri(o, "thumbUri");
        full = o.optBoolean("full");
        extra = Codec.str(o, "extra");
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        ImageMessage m = new ImageMessage();
        m.thumUri = thumUri;
        m.localUri = localUri;
        m.full = isFull;
        return m;
    }

    @Override
    public byte[] encode() {
        // The thumbnail travels as a URI string under thumbUri, whereas an RC:ImgMsg from IMLib
        // carries the thumbnail as base64 under content.
        return Codec.write("imageUri", remoteUri, "thumbUri", thumUri, "full", full, "extra", extra);
    }

    public Uri getThumUri() { return thumUri; }
    public Uri getLocalUri() { return localUri; }
    public void setLocalUri(Uri localUri) { this.localUri = localUri; }
    public Uri getRemoteUri() { return remoteUri; }
    public void setRemoteUri(Uri remoteUri) { this.remoteUri = remoteUri; }
    public boolean isFull() { return full; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
}
