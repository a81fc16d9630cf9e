// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss, cloud upload): the metadata
// stored with an object (its content type).
package com.alibaba.sdk.android.oss.model;

public class ObjectMetadata {
    private String contentType;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
