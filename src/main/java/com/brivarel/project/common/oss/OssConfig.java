/*
 * Mutable holder of public fields: access id, policy, signature, directory, host and expiry.
 */
package com.brivarel.project.common.oss;

import java.util.Date;

public class OssConfig {

    public String accessId;
    public String policy;
    public String signature;
    public String dir;
    public String host;
    public Date expire;
}
