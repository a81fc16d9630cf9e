// Stand-in for the Weibo SDK: text part of a share message.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
