// Shim for the OSS Android SDK's obfuscated name of OSSFederationToken (served library:
// com.aliyun.dpa:oss-android-sdk).
package com.alibaba.sdk.android.oss.common.e;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

public class e_2 extends OSSFederationToken {
    /** expiration in the STS answer's form, e.g. 2024-01-01T00:00:00Z. */
    public e_2(String accessKeyId, String accessKeySecret, String securityToken, String expiration) {
        super(accessKeyId, accessKeySecret, securityToken, expiration);
    }
}
