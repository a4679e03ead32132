// Shim for the OSS Android SDK's obfuscated name of OSSClient (served library:
// com.aliyun.dpa:oss-android-sdk). When System property jobhub.server is set (the replacement
// server's base URL), the client talks to that server instead of the endpoint, path style.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.d_2;
import com.alibaba.sdk.android.oss.model.e_2;

public class c_2 extends OSSClient implements b {

    public c_2(Context context, String endpoint, com.alibaba.sdk.android.oss.common.e.b provider, a conf) {
        super(context, server() != null ? server() : endpoint, provider, server() != null ? pathStyle(conf) : conf);
    }

    private static String server() {
        String s = System.getProperty("jobhub.server");
        return s == null || s.isEmpty() ? null : s;
    }

    private static ClientConfiguration pathStyle(a conf) {
        ClientConfiguration c = conf != null ? conf : new a();
        c.setPathStyleAccessEnable(true);
        c.setHttpDnsEnable(false);
        return c;
    }

    @Override
    public OSSAsyncTask<PutObjectResult> a(final d_2 request, final com.alibaba.sdk.android.oss.e.a<d_2, e_2> callback) {
        return asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest r, PutObjectResult result) {
                e_2 e = new e_2();
                e.setETag(result.getETag());
                e.setStatusCode(result.getStatusCode());
                e.setRequestId(result.getRequestId());
                e.setResponseHeader(result.getResponseHeader());
                callback.a(request, e);
            }

            @Override
            public void onFailure(PutObjectRequest r, ClientException clientException, ServiceException serviceException) {
                callback.a(request, clientException, serviceException);
            }
        });
    }
}
