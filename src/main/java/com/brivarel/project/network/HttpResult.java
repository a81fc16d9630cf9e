/*
 * Generic response envelope: a numeric code, a message, a status flag and a typed data payload.
 */
package com.brivarel.project.network;

/**
 * Tkp网络请求返回类
 */
public class HttpResult<T> {

    public static final String RESULT_OK = "0";

    public static final String RESULT_401 = "401";

    public int code;

    public String msg;

    public boolean status;

    public T data;
}
