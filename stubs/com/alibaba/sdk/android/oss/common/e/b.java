// Shim for the OSS Android SDK's obfuscated name of OSSCredentialProvider (served library:
// com.aliyun.dpa:oss-android-sdk).
package com.alibaba.sdk.android.oss.common.e;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;

public interface b extends OSSCredentialProvider {
}
