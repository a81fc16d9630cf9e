// Stand-in for NetEase NERtc (RTC audio engine): engine parameters as a key-value map.
package com.netease.lava.nertc.sdk;

import java.util.HashMap;
import java.util.Map;

public class NERtcParameters {
    public static final String KEY_PUBLISH_SELF_STREAM = "publish_self_stream";

    final Map<String, Object> values = new HashMap<>();

    public void set(String key, Object value) {
        values.put(key, value);
    }
}
