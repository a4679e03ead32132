// Shim for the OSS Android SDK's obfuscated name of OSSProgressCallback (served library:
// com.aliyun.dpa:oss-android-sdk); model.d_2 calls it from the real callback.
package com.alibaba.sdk.android.oss.e;

public abstract class b<T> {
    /** onProgress. */
    public abstract void a(T request, long currentSize, long totalSize);
}
