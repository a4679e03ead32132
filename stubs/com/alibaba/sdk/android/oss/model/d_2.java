// Shim for the OSS Android SDK's obfuscated name of PutObjectRequest (served library:
// com.aliyun.dpa:oss-android-sdk).
package com.alibaba.sdk.android.oss.model;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

public class d_2 extends PutObjectRequest {
    public d_2(String bucketName, String objectKey, String uploadFilePath) {
        super(bucketName, objectKey, uploadFilePath);
    }

    /** setProgressCallback. */
    public void a(final com.alibaba.sdk.android.oss.e.b<d_2> callback) {
        setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                callback.a(d_2.this, currentSize, totalSize);
            }
        });
    }
}
