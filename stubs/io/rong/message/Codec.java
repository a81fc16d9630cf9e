// Stand-in for RongCloud IMLib: message codecs; the built-in message types travel as UTF-8 JSON.
package io.rong.message;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

final class Codec {
    private Codec() {
    }

    static JSONObject read(byte[] data) {
        try {
            return new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    static byte[] write(Object... keysAndValues) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                Object v = keysAndValues[i + 1];
                if (v != null) o.put((String) keysAndValues[i], v instanceof Uri ? v.toString() : v);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    static String str(JSONObject o, String key) {
        return o.has(key) ? o.optString(key) : null;
    }

    static Uri uri(JSONObject o, String key) {
        String s = str(o, key);
        return s == null ? null : Uri.parse(s);
    }
}
