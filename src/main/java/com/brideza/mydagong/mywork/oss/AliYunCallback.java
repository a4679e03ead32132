package com.brideza.mydagong.mywork.oss;

/**
 * Used for single uploads; on success data is the new object key.
 */
public interface AliYunCallback<T> {
    /**
     * 阿里云回调
     * @param code: 状态码，成功: 0/ 失败: -1
     * @param msg: 错误消息
     * @param data: 成功时返回的数据
     */
    void onResponse(int code, String msg, T data);
}
