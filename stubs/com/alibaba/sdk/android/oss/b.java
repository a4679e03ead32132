// Shim for the OSS Android SDK's obfuscated name of the OSS client interface (served library:
// com.aliyun.dpa:oss-android-sdk); c_2 implements it on the real OSSClient.
package com.alibaba.sdk.android.oss;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.d_2;
import com.alibaba.sdk.android.oss.model.e_2;

public interface b {
    /** asyncPutObject. */
    OSSAsyncTask<PutObjectResult> a(d_2 request, com.alibaba.sdk.android.oss.e.a<d_2, e_2> callback);
}
