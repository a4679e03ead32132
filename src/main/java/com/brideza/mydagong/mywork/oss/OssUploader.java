/*
 * Uploads local files one at a time to object storage and reports, through UploadListener, either
 * the generated object keys or URLs or an error. A single instance is created lazily, and creating
 * it starts the credential and endpoint fetches. The storage client exists only after the pooled
 * credential task has built it, so an upload before then fails at once. Each upload works through
 * the caller's list recursively: it skips empty or missing paths, names each object with a random
 * UUID plus the file's extension, and moves on from the success callback. On failure it either
 * gives up, or refreshes credentials and retries the same file after ten seconds.
 */
package com.brideza.mydagong.mywork.oss;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.config.OssConfig;
import com.brideza.mydagong.mywork.util.ImageLoader;
import com.brideza.mydagong.mywork.util.PrefsUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/*
 * OssUploader is the class which is responsible for uploading files to Aliyun OSS.
 */
public class OssUploader {

    /**
     * The endpoint callback overwrites this with any non-empty server value. The client is built
     * with whatever value it holds when the credential task runs, so an endpoint that arrives
     * later takes effect only at the next rebuild.
     */
    public static String endpoint = OssConfig.ossEndpoint;// This is used to contact AliOSS.
    /**
     * Null until the pooled credential task builds it; each initOss call leads to a replacement.
     */
    OSS ossClient;// The handler to AliOSS , which is generated based on credentialProvider.
    OSSCredentialProvider credentialProvider;// A provider which is responsible for returning credential for accessing Aliyun OSS.
    String accessKeyId, accessKeySecret, securityToken, expiration;// These credential are fetched from the server when needed.
    /**
     * Used whenever a caller passes a null bucket.
     */
    private static String defaultBucket = "woda-app-public";
    /**
     * volatile so the double-checked lock in getInstance never exposes a partly built instance.
     */
    private static volatile OssUploader instance = null;
    /**
     * Shared across uploads and reset when a failure is reported or a file uploads.
     */
    private int     retryCount =0;
    private OssUploader() {
    }

    private OssUploader(Context context) {
        initOss(context);
    }

    /**
     * Only the application context is kept. Calls after the first ignore their context argument.
     */
    public static OssUploader getInstance(Context context) {
        if (instance == null) {
            synchronized (OssUploader.class) {
                if (instance == null) {
                    instance = new OssUploader(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private void initOss(Context context) {
        // OSS client configuration
        ClientConfiguration conf = new ClientConfiguration();
        // The timeouts are 15 s for connect and for socket reads. Up to 8 requests run in
        // parallel, and the SDK retries twice before onFailure below is reached.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 *1000);
        conf.setMaxConcurrentRequest(8);
        conf.setMaxErrorRetry(2);

        AliCredentialRepository model = new AliCredentialRepository();
        // The credential and endpoint requests run independently; neither waits for the other.
        model.fetchCredential(new CredentialCallback(OssUploader.this, context, conf));
        model.fetchEndpoint(new EndpointListener() {
            @Override
            public void onEndpoint(String s) {
                if (!TextUtils.isEmpty(s)) {
                    endpoint = s;
                }
            }
        });
    }

    /**
     * 上传文件到阿里云
     */
    public void upload(final String pBucket, List<String> urls, final boolean returnFullPath, final UploadListener callback) {
        // Entries are removed from urls as files finish, so the caller's list is consumed. Each
        // upload collects its keys in its own list, so overlapping uploads keep theirs apart.
        uploadNext(pBucket, urls, returnFullPath, new ArrayList<>(), callback);

    }

    /**
     * Same walk as the other upload, except that each object key starts with head instead of a
     * prefix chosen from the bucket name.
     */
    public void upload(final String pBucket, List<String> urls, final boolean returnFullPath,final String head, final UploadListener callback) {
        uploadNext(pBucket, urls, returnFullPath,head, new ArrayList<>(), callback);

    }
    private void uploadNext(final String pBucket, final List<String> urls, final boolean returnFullPath,final String head, final List<String> uploadedUrls, final UploadListener callback) {

        // Resolved once here; recursive calls pass bucketUse, so every later file goes to the same
        // bucket.
        final String bucketUse = pBucket == null ? defaultBucket : pBucket;
        // Checked on every step, so a missing client fails the whole upload with code 500 and a
        // null result.
        if (ossClient == null) {
            callback.onResult(500, "网络异常，请重试", null);
            return;
        }
        if (urls.size() <= 0) {
            // A copy is reported because the list is cleared right after; without the copy the
            // caller would receive an emptied list.
            callback.onResult(0, null, new ArrayList<>(uploadedUrls));
            uploadedUrls.clear();
            return;
        }

        final String url = urls.get(0);
        // Empty paths and paths to missing files are dropped without adding a key, so the result
        // can be shorter than the input: ["", "/a.jpg"] gives one key.
        if (TextUtils.isEmpty(url)) {
            urls.remove(0);
            uploadNext(bucketUse, urls, returnFullPath, head, uploadedUrls, callback);
            return;
        }
        File file = new File(url);
        if (!file.exists()) {
            urls.remove(0);
            uploadNext(bucketUse, urls, returnFullPath, head, uploadedUrls, callback);
            return;

        }

        String fileSuffix="";
        // Example: "p.photo.jpg" gives ".jpg"; a name without a dot, or a directory, gives "".
        if ( file.isFile()){
            int dotIndex = file.getName().lastIndexOf(".");
            if (dotIndex >= 0) {
                fileSuffix = file.getName().substring(dotIndex);
            }

        }
        // Example: head "img/" with "a.png" gives "img/" + a random UUID + ".png".
        String objectKey =  head + UUID.randomUUID().toString() + fileSuffix;

        final String retUrl = returnFullPath ? ImageLoader.getFullUrl(objectKey, new String[0]) : objectKey;
        // The key is recorded before the put, so a failed file must have it removed before the
        // retry adds another.
        uploadedUrls.add(retUrl);
        PutObjectRequest put = new PutObjectRequest(bucketUse, objectKey, url);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override public void onProgress(PutObjectRequest request, long currentSize,
                long totalSize) {
            }
        });
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {// Asynchronized putting request.
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {// Put OSS request succeed.
                retryCount = 0;
                // The path is removed only after success, so a retry starts again with the same
                // file at index 0.
                urls.remove(0);
                uploadNext(bucketUse, urls, returnFullPath, head, uploadedUrls, callback);
            }
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                    ServiceException serviceException) {
                // request exception.
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();// Client exception 请求异常.
                }
                if (serviceException != null) {////Service exception 服务异常.
                    serviceException.printStackTrace();
                }

                // Gives up on the second failure in a row, or at once if the credential was
                // fetched under 30 s ago. Example: first failure with a 5-minute-old credential
                // makes retryCount 1, so the code refreshes and retries; a second failure makes it
                // 2, and the code reports and resets.
                long lastGetKeyTime = PrefsUtil.getLong("last_get_key_time");
                if (++retryCount>=2 ||System.currentTimeMillis() - lastGetKeyTime < 30 * 1000) {//30秒内
                    retryCount=0;

                    callback.onResult(500, "上传失败, 请检查网络，如网络连接正常,建议退出APP后再进入重试", null);
                }else{


                    // A saved credential under ten minutes old is reused by fetchCredential, so
                    // the client may be rebuilt with the same keys.
                    initOss(WodedagongApp.getInstance());
                    // The retry runs after a fixed 10 s on a separate thread and uses whatever
                    // ossClient holds at that moment.
                    Thread thread =new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(10 * 1000);
                                if (uploadedUrls.size()>0){
                                    // Drops the key recorded for the failed file, since uploadNext
                                    // records a new one for the same path.
                                    uploadedUrls.remove(uploadedUrls.size() - 1);
                                }
                                uploadNext(bucketUse, urls, returnFullPath, head, uploadedUrls, callback);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    thread.start();

                }
            }
        });
    }
    /**
     * Same walk as the head variant, but the key prefix depends on the bucket name.
     */
    private void uploadNext(final String pBucket, final List<String> urls, final boolean returnFullPath, final List<String> uploadedUrls, final UploadListener callback) {

        final String bucketUse = pBucket == null ? defaultBucket : pBucket;
        if (ossClient == null) {
            callback.onResult(500, "网络异常，请重试", null);
            return;
        }
        if (urls.size() <= 0) {
            callback.onResult(0, null, new ArrayList<>(uploadedUrls));
            uploadedUrls.clear();
            return;
        }
        final String url = urls.get(0);
        if (TextUtils.isEmpty(url)) {
            urls.remove(0);
            uploadNext(bucketUse, urls, returnFullPath, uploadedUrls, callback);
            return;
        }
        File file = new File(url);
        if (!file.exists()) {
            urls.remove(0);
            uploadNext(bucketUse, urls, returnFullPath, uploadedUrls, callback);
            return;

        }

        String fileSuffix="";
        if ( file.isFile()){
            int dotIndex = file.getName().lastIndexOf(".");
            if (dotIndex >= 0) {
                fileSuffix = file.getName().substring(dotIndex);
            }

        }

        // Bucket names that contain "public", including the default bucket used for a null
        // argument, get OssConfig.materialPath; all others get OssConfig.authPath.
        String pre =bucketUse.contains("public") ? OssConfig.materialPath:OssConfig.authPath;

        String objectKey =  pre + UUID.randomUUID().toString() + fileSuffix;

        final String retUrl = returnFullPath ? ImageLoader.getFullUrl(objectKey, new String[0]) : objectKey;
        uploadedUrls.add(retUrl);
        PutObjectRequest put = new PutObjectRequest(bucketUse, objectKey, url);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override public void onProgress(PutObjectRequest request, long currentSize,
                    long totalSize) {
            }
        });
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {// Asynchronized putting request.
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {// Put OSS request succeed.
                retryCount = 0;
                urls.remove(0);
                uploadNext(bucketUse, urls, returnFullPath, uploadedUrls, callback);
            }
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                    ServiceException serviceException) {
                // request exception.
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();// Client exception 请求异常.
                }
                if (serviceException != null) {////Service exception 服务异常.
                    serviceException.printStackTrace();
                }

                long lastGetKeyTime = PrefsUtil.getLong("last_get_key_time");
                // Same give-up rule as the head variant, and retryCount is shared with it and with
                // every other upload in progress.
                if (++retryCount>=2 ||System.currentTimeMillis() - lastGetKeyTime < 30 * 1000) {//30秒内
                    retryCount=0;

                    callback.onResult(500, "上传失败, 请检查网络，如网络连接正常,建议退出APP后再进入重试", null);
                }else{


                    initOss(WodedagongApp.getInstance());
                    Thread thread =new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(10 * 1000);
                                // Removes the stale key for the failed file so that the retried
                                // file adds exactly one.
                                if (uploadedUrls.size()>0){
                                    uploadedUrls.remove(uploadedUrls.size() - 1);
                                }
                                uploadNext(bucketUse, urls, returnFullPath, uploadedUrls, callback);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    thread.start();

                }
            }
        });
    }

}
