/*
 * Callback that receives the raw OkHttp Response rather than a parsed body.
 */
package com.brivarel.project.common.network.bean;

import okhttp3.Response;

public interface RawCallback {
  void onRaw(Response rawResponse);
}
