// Shim for the OSS Android SDK's obfuscated name of ClientConfiguration (served library:
// com.aliyun.dpa:oss-android-sdk); hands on to the real class.
package com.alibaba.sdk.android.oss;

public class a extends ClientConfiguration {
    /** Connection timeout in ms. */
    public void a(int ms) {
        setConnectionTimeout(ms);
    }

    /** Most requests run at once. */
    public void b(int n) {
        setMaxConcurrentRequest(n);
    }

    /** Retries after a failure. */
    public void c(int n) {
        setMaxErrorRetry(n);
    }

    /** Socket timeout in ms. */
    public void d(int ms) {
        setSocketTimeout(ms);
    }
}
