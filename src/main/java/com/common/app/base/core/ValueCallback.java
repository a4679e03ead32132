package com.common.app.base.core;

/**
 * @desc 回调 和 接收使用关键字  ,都只是将 value 当作参数 传递出去
 */
public interface ValueCallback<T> {

    /**
     * Receives the result value.
     */
    void onResult(T value);
}
