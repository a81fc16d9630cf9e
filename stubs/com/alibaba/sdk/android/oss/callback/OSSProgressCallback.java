// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss, cloud upload): bytes sent so
// far of an upload, called on the SDK's worker thread.
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<T> {
    void onProgress(T request, long currentSize, long totalSize);
}
