package com.cn.zenlenix.utils;

/**
 * <b>constant class of utils</b>
 **/
public interface ConstUtils {
    /**
     * 300 * 1024 * 1024 = 314572800 bytes, which is 300 MB.
     */
    int cacheSize = 300 * 1024 * 1024;
    int TIMEOUT = 60;
    /**
     * token 过期
     */
    int TOKEN_TIMEOUT = 10000;
    /**
     * 成功
     */
    int SUCCESS_CODE =0;
}
