/*
 * Callback interface that receives an OkHttp Response as-is through onRaw.
 */
package com.brivarel.project.network.model;

import okhttp3.Response;

public interface RawCallback {

    /**
     * 原始数据回调
     * @param response
     */
    void onRaw(Response response);
}
