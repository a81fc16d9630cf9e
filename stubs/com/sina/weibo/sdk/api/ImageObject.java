// Stand-in for the Weibo SDK: image part of a share message.
package com.sina.weibo.sdk.api;

public class ImageObject {
    public byte[] imageData;
}
