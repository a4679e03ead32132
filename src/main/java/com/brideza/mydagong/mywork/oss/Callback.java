/*
 * Result pair for one OSS upload: onSuccess gets request and result, onFailure gets both exception
 * kinds.
 */
package com.brideza.mydagong.mywork.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

/**
 * 一次性OSS上传文件的回调
 * 返回是否上传成功
 */
public interface Callback<T1, T2> {
    void onSuccess(T1 request, T2 result);
    void onFailure(T1 request, ClientException clientException, ServiceException serviceException);
}
