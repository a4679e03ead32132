// Shim for the OSS Android SDK's obfuscated name of OSSCompletedCallback (served library:
// com.aliyun.dpa:oss-android-sdk); c_2 calls it from the real callback.
package com.alibaba.sdk.android.oss.e;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

public abstract class a<T1, T2> {
    /** onSuccess. */
    public abstract void a(T1 request, T2 result);

    /** onFailure. */
    public abstract void a(T1 request, ClientException clientException, ServiceException serviceException);
}
