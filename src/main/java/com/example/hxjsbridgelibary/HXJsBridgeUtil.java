/*
 * Decides whether a URL uses the common JS bridge: true only for non-empty URLs that contain
 * JSBRIDGE_URL_PATH.
 */
package com.example.hxjsbridgelibary;

import android.text.TextUtils;

/**
 * @Description  HXJsBridge  统一管理下
 *
 */
public class HXJsBridgeUtil {

    public static final String JSBRIDGE_URL_PATH = "fundco.example/h5static/";

    public static boolean isWebViewUseCommonJsBridge(String url) {
        return !TextUtils.isEmpty(url) && url.contains(JSBRIDGE_URL_PATH);

    }
}
