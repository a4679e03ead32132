package com.brideza.mydagong.mywork.oss;

/**
 * On success data is a copy of the collected object keys.
 */
public interface BatchUploadCallback<T> {
    /**
     * 批量上传OSS后回调
     * @param code: 状态码，成功: 0/ 失败: -1
     * @param msg: 错误消息
     * @param data: 上传成功后的资源key数组
     */
    void onResponse(int code, String msg, T data);
}
