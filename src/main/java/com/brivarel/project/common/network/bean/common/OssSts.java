/*
 * Plain holder for a temporary credential set and its expiration text.
 */
package com.brivarel.project.common.network.bean.common;

public class OssSts {

    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    public String expiration;
}
