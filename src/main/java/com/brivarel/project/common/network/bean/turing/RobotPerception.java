/*
 * Gson-mapped input of a robot chat request: optional image, media and text inputs, each wrapping
 * a single string, plus the sender's self information.
 */
package com.brivarel.project.common.network.bean.turing;

import com.google.gson.annotations.SerializedName;

public class RobotPerception {
    @SerializedName("inputImage")
    public InputImageBean inputImage;
    @SerializedName("inputMedia")
    public InputMediaBean inputMedia;
    /**
     * The text wrapper holds the message under the JSON key text, while the image and media
     * wrappers each hold a url.
     */
    @SerializedName("inputText")
    public InputTextBean inputText;
    @SerializedName("selfInfo")
    public RobotSelfInfo selfInfo;

    public static class InputMediaBean {
        @SerializedName("url")
        public String url;
    }

    public static class InputImageBean {
        @SerializedName("url")
        public String url;
    }

    public static class InputTextBean {
        @SerializedName("text")
        public String text;
    }
}
