package com.brivarel.project.network;

/**
 * Single-method callback that delivers one result of type T to the caller.
 */
public interface AdapterCallback<T> {

    /**
     * 返回数据的回调
     */
    void onCallback(T data);
}
