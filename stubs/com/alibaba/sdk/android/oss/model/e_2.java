// Shim for the OSS Android SDK's obfuscated name of PutObjectResult (served library:
// com.aliyun.dpa:oss-android-sdk).
package com.alibaba.sdk.android.oss.model;

public class e_2 extends PutObjectResult {
}
