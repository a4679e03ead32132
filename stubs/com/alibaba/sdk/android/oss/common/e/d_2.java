// Shim for the OSS Android SDK's obfuscated name of OSSFederationCredentialProvider (served
// library: com.aliyun.dpa:oss-android-sdk).
package com.alibaba.sdk.android.oss.common.e;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;

public abstract class d_2 extends OSSFederationCredentialProvider implements b {
}
