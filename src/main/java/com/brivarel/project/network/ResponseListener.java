/*
 * Callback that receives the typed payload of a successful request.
 */
package com.brivarel.project.network;

public interface ResponseListener<T> {

    void onResponse(T data);
}
