package com.brivarel.project.network;

/**
 * Failure callback that receives the response envelope and the throwable together.
 */
public interface ErrorResponseListener {

    void onError(HttpResult result, Throwable t);
}
