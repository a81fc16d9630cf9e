// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss, cloud upload): the temporary
// (STS) credentials an OSSClient names in its requests (the key id and token; nothing is signed).
package com.alibaba.sdk.android.oss.common.auth;

public class OSSStsTokenCredentialProvider {
    private final String accessKeyId;
    private final String securityToken;

    public OSSStsTokenCredentialProvider(String accessKeyId, String secretKeyId, String securityToken) {
        this.accessKeyId = accessKeyId;
        this.securityToken = securityToken;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
