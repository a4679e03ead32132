/*
 * Uploads local files to Aliyun OSS buckets and builds object URLs through one shared OSS client
 * that uses temporary STS credentials. initAliYunParam either fetches new credentials from the
 * server or reuses the SharedPreferences copy when it is under ten minutes old. It builds the
 * client once credentials are at hand. The single upload reports through AliYunCallback. The batch
 * upload walks a path list one file at a time, each success starting the next, and reports the
 * collected object keys through BatchUploadCallback. Upload failures re-run initialization when
 * the saved fetch time has aged past the interval.
 */
package com.brideza.mydagong.mywork.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.cn.zenlenix.utils.GsonUtils;
import com.cn.zenlenix.utils.SharedPreferencesUtils;
import com.socks.library.KLog;
import com.brideza.mydagong.mywork.MyApplication;
import com.brideza.networklib.base.BaseHttpEntry;
import com.brideza.networklib.base.BaseObserver;
import com.brideza.networklib.network.HttpData;
import com.brideza.networklib.pojo.base.CredentialResponse;
import com.brideza.networklib.pojo.base.EmptyReq;
import com.brideza.networklib.pojo.base.ReqObjectToJson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class OssUploadHelper {
    /**
     * Volatile pairs with the double-checked lock in getInstance, so other threads see a fully
     * built helper.
     */
    private static volatile OssUploadHelper mInstance;
    private String TAG = getClass().getSimpleName();
    private OSS oss;
    private String ak = "";
    private String sk = "";
    private String token = "";
    private String expiration = "";
    // 阿里云服务地址; System property jobhub.server (the replacement server) takes its place when set
    public static String  endpoint = "oss-cn-shanghai.aliyuncs.com";
    public static int CODE_OSS_OK = 0;
    public static int CODE_OSS_ERROR = -1;
    /**
     * 600000 ms, ten minutes: credentials fetched longer ago than this are fetched again.
     */
    final long INTERVAL = 60 * 10 * 1000;
    /**
     * Failure counter shared by every batch upload on this instance; reset to 0 on each success
     * and after a reported failure.
     */
    private int retry = 0;
    OSSCredentialProvider credetialProvider;//  格式化token

    private OssUploadHelper(Context context) {
        initAliYunParam(context);
    }

    /**
     * Only the first call uses the context, to build the client; later calls ignore it and return
     * the same instance.
     */
    public static OssUploadHelper getInstance(Context context){
        if (mInstance == null) {
            synchronized (OssUploadHelper.class) {
                if (mInstance == null) {
                    mInstance = new OssUploadHelper(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取阿里云验证参数
     * 防止频繁获取，在可用时间之内，使用本地保留的数据
     */
    private void initAliYunParam(Context context) {
        // The same configuration goes to whichever OSSClient gets built below.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(1000 * 20); // 连接超时
        conf.setSocketTimeout(1000 * 15); // socket超时
        conf.setMaxConcurrentRequest(8); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        //如果时间大于十分钟，则重新获取
        long aLong = SharedPreferencesUtils.getLong(MyApplication.getInstance(), "last_get_time_aliyunoss", 0L);
        // Example: a fetch saved at time t is reused until t + 600000 ms; the stored default 0
        // makes this test true, so a fetch happens.
        if(System.currentTimeMillis() - aLong >= INTERVAL){
            // The fetch is asynchronous, so in this branch oss keeps its previous value, null on
            // first use, until onSuccees runs; uploads called before then fail and start
            // initialization again.
            HttpData.getInstance().getAliYunSTS(new BaseObserver<CredentialResponse>() {
                @Override
                protected void onSuccees(BaseHttpEntry<CredentialResponse> t) throws Exception {
                    CredentialResponse credentialResBean = t.getData();
                    ak = credentialResBean.getAccessKeyId();
                    sk = credentialResBean.getAccessKeySecret();
                    token = credentialResBean.getSecurityToken();
                    expiration = credentialResBean.getExpiration();
                    // Saving the time and the JSON lets an initialization within the next ten
                    // minutes take the cached branch below.
                    SharedPreferencesUtils.saveLong(MyApplication.getInstance(), "last_get_time_aliyunoss", System.currentTimeMillis());
                    SharedPreferencesUtils.saveString(MyApplication.getInstance(), "ali_oss", GsonUtils.jsonBeanToString(credentialResBean));

                    credetialProvider = new OSSFederationCredentialProvider() {
                        @Override
                        public OSSFederationToken getFederationToken() {
                            // Returns the current fields when the init-time fetch stamp is ten
                            // minutes old and there is no bean; otherwise reloads the fields from
                            // this response's bean before building the token.
                            if(System.currentTimeMillis() - aLong >= INTERVAL && credentialResBean == null) {
                                return new OSSFederationToken(ak, sk, token, expiration);
                            }
                            ak = credentialResBean.getAccessKeyId();
                            sk = credentialResBean.getAccessKeySecret();
                            token = credentialResBean.getSecurityToken();
                            expiration = credentialResBean.getExpiration();

                            return new OSSFederationToken(ak, sk, token, expiration);
                        }
                    };

                    /*------创建OSSClient实例，(context：上下文；endpoint：OSS数据中心访问域名；credetialProvider：格式化参数)----*/
                    oss = new OSSClient(context, System.getProperty("jobhub.server", endpoint), credetialProvider, conf);
                }

                @Override
                protected void onFailure(Throwable e, boolean isNetWork) throws Exception {
                    // Clearing the JSON and zeroing the fetch time makes the next initialization
                    // fetch again instead of reading the cache.
                    SharedPreferencesUtils.saveString(MyApplication.getInstance(), "ali_oss", "");
                    SharedPreferencesUtils.saveLong(MyApplication.getInstance(), "last_get_time_aliyunoss", 0L);
                }
            }, ReqObjectToJson.createReqBodyZX(new EmptyReq(), false));

        }else{
            // Reads the JSON saved by onSuccees; the provider then builds each token from the
            // fields set here.
            CredentialResponse bean = GsonUtils.jsonStrToBean(SharedPreferencesUtils.getString(MyApplication.getInstance(), "ali_oss", ""),
                    CredentialResponse.class);
            ak = bean.getAccessKeyId();
            sk = bean.getAccessKeySecret();
            token = bean.getSecurityToken();
            expiration = bean.getExpiration();
            credetialProvider = new OSSFederationCredentialProvider() {
                @Override
                public OSSFederationToken getFederationToken() {
                    return new OSSFederationToken(ak, sk, token, expiration);
                }
            };
            /*创建OSSClient实例，(context：上下文；endpoint：OSS数据中心访问域名；credetialProvider：格式化参数)*/
            oss = new OSSClient(context, System.getProperty("jobhub.server", endpoint), credetialProvider, conf);
        }
    }

    /**
     * 获取图片外网访问链接
     * @param bucket bucket仓库名称
     * @param objectKey 指定资源key
     */
    public String getPublicBucketImgUrl(String bucket, String objectKey){
        // Returns null when presigning throws, including when oss is still null; the empty string
        // is only the starting value.
        String url = "";
        try {
            //在bucket的权限为公共读，Object权限也为公共读的情况下，调用此接口生成的url永久有效
            url = oss.presignPublicObjectURL(bucket, objectKey);
        } catch (Exception e) {
            e.printStackTrace();
            url = null;
        }
        return url;
    }

    /**
     * 获取图片外网访问链接
     * @param bucket bucket仓库名称
     * @param objectKey 指定资源key
     */
    public String getPrivateBucketImgUrl(String bucket, String objectKey){
        String url = "";
        try {
            // 生成的图片链接有效期为半小时
            url = oss.presignConstrainedObjectURL(bucket, objectKey, 30 * 60);
        } catch (Exception e) {
            e.printStackTrace();
            url = null;
        }
        return url;
    }

    /**
     * The suffix keeps the dot, "a.jpg" gives ".jpg"; a file name with no dot gives an empty
     * suffix.
     */
    private static String suffixOf(String fileName) {
        // lastIndexOf takes the last dot, so "a.tar.gz" gives ".gz".
        int dot = fileName.lastIndexOf(".");
        return dot >= 0 ? fileName.substring(dot) : "";
    }

    /**
     * 将本地图片或视频上传到OSS指定仓库并通过回调返回其key
     * @param bucket bucket仓库名称
     * @param fileDirName 图片目录
     * @param uploadFilePath 上传的本地文件路径
     * @param callback aliyun回调, 状态码为CODE_OSS_OK或CODE_OSS_ERROR
     */
    public void uploadOssImageOrVideo(String bucket, String fileDirName, String uploadFilePath, final AliYunCallback callback){
        // With no client yet, this starts initialization and reports failure at once rather than
        // waiting; the caller has to try again.
        if (oss == null) {
            initAliYunParam(MyApplication.getInstance());
            callback.onResponse(CODE_OSS_ERROR, null, null);
            return;
        }
        String suffix = suffixOf(new File(uploadFilePath).getName());
        // Example: fileDirName "avatar" and "/sd/a.jpg" give "zxzp/avatar/<random UUID>.jpg", so
        // each upload of one file gets its own key.
        final String objectKey = "zxzp/" + fileDirName + "/" + UUID.randomUUID() + suffix;
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, uploadFilePath);
        put.setProgressCallback((request, currentSize, totalSize) -> KLog.i(TAG, "PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize)
        );

        /* upload */
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The data is the object key, not a URL; getPublicBucketImgUrl or
                // getPrivateBucketImgUrl turn a key into a link.
                callback.onResponse(CODE_OSS_OK, null, objectKey);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                long aLong = SharedPreferencesUtils.getLong(MyApplication.getInstance(), "last_get_time_aliyunoss", 0L);
                // No retry here: stale credentials only get the client rebuilt for later calls,
                // and this upload still reports failure.
                if ((System.currentTimeMillis() - aLong) >= INTERVAL) {
                    initAliYunParam(MyApplication.getInstance());
                }
                callback.onResponse(CODE_OSS_ERROR, null, null);
            }


        });
    }

    /**
     * 批量上传OSS文件后回调,成功返回objectKeyList
     * @param bucket bucket仓库名称
     * @param fileDirName 文件目录
     * @param uploadFilePath 上传的本地文件路径列表
     * @param callback 批量上传回调
     */
    public void uploadOSSFileList(String bucket, String fileDirName, ArrayList<String> uploadFilePath, final BatchUploadCallback callback) {
        // Starts a fresh key list of this upload's own; the recursive calls below keep appending
        // to it without clearing, so overlapping uploads keep their keys apart.
        doUploadOSSFileList(bucket, fileDirName, uploadFilePath, new ArrayList<>(), callback);

    }

    /**
     *  进行图片的分次OSS上传
     */
    public void doUploadOSSFileList(String bucket, String fileDirName, ArrayList<String> uploadFilePath, List<String> OSSFileUrl, final BatchUploadCallback callback) {
        // OSS客户端尚未初始化
        if(oss == null) {
            // As in the single upload, failure is reported with a message while initialization
            // runs.
            initAliYunParam(MyApplication.getInstance());
            callback.onResponse(CODE_OSS_ERROR, "网络异常，请重试", null);
            return;
        }

        // The caller's list is consumed from the front, so it is empty afterwards; the keys are
        // handed over as a copy before the upload's list is cleared.
        if (uploadFilePath.size() <= 0) {
            callback.onResponse(CODE_OSS_OK, null, new ArrayList<>(OSSFileUrl));
            OSSFileUrl.clear();
            return;
        }
        String filePathForDevice = uploadFilePath.get(0);

        // Empty and null paths are skipped without adding a key, so the key list can be shorter
        // than the path list.
        if ("".equals(filePathForDevice) || filePathForDevice == null){
            uploadFilePath.remove(0);
            doUploadOSSFileList(bucket, fileDirName, uploadFilePath, OSSFileUrl, callback);
            return;
        }

        final File file = new File(filePathForDevice);
        // Paths to missing files are skipped the same way.
        if (!file.exists()) {
            uploadFilePath.remove(0);
            doUploadOSSFileList(bucket, fileDirName, uploadFilePath, OSSFileUrl, callback);
            return;
        }

        // Directories and file names without a dot get no suffix.
        final String suffix = file.isFile() ? suffixOf(file.getName()) : "";
        final String objectKey = "zxzp/" + fileDirName + "/" + UUID.randomUUID() + suffix;
        OSSFileUrl.add(objectKey); // 当前的url,图片上传失败则从后删除

        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, filePathForDevice);
        // Batch uploads ignore progress.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });
        /* upload */
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The counter is reset and the uploaded path removed before the next upload starts
                // from this callback, so files go up one at a time in list order.
                retry = 0;
                uploadFilePath.remove(0);
                doUploadOSSFileList(bucket, fileDirName, uploadFilePath, OSSFileUrl, callback);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    serviceException.printStackTrace();
                }
                long aLong = SharedPreferencesUtils.getLong(MyApplication.getInstance(), "last_get_time_aliyunoss", 0L);

                // 如果aliyun的token失效，重新获取，只重试一次。
                if(++retry < 2 && (System.currentTimeMillis() - aLong) >= INTERVAL) {
                    // 重新初始化
                    initAliYunParam(MyApplication.getInstance());

                    // 延时后再上传，等待重新初始化完成
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Waits 10 s on a plain thread for the asynchronous credential
                                // fetch; the retried upload then starts from this thread.
                                Thread.sleep(10000);
                                // Drops the key added for the failed file, since the call below
                                // adds a new key for the same path, which is still first in the
                                // list.
                                if(OSSFileUrl.size() > 0) OSSFileUrl.remove(OSSFileUrl.size() - 1);
                                doUploadOSSFileList(bucket, fileDirName, uploadFilePath, OSSFileUrl, callback);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }else{
                    // Resets the counter so the next batch on this helper again gets its one
                    // retry.
                    retry = 0;
                    // Keys collected so far go with this upload's list; none is handed over.
                    callback.onResponse(CODE_OSS_ERROR, "上传失败, 请检查网络，如网络连接正常,建议退出APP后再进入重试", null);
                }
            }
        });

    }


}
