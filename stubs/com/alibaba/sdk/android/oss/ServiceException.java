// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss, cloud upload): an upload the
// server refused, with its HTTP status and answer.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
    public ServiceException(int statusCode, String message) {
        super("HTTP " + statusCode + ": " + message);
    }
}
