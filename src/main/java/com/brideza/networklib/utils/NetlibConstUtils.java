/*
 * Shared network constants; other constant sets come from the extended ConstUtils.
 */
package com.brideza.networklib.utils;

import com.cn.zenlenix.utils.ConstUtils;
import com.brideza.networklib.NetLibUtils;

import java.io.File;

public interface NetlibConstUtils extends ConstUtils {

    String APP_KEY = "WDApp";
    String APP_KEY_SECRET = "YOUR_APP_KEY_SECRET";
    int TOKEN_TIMEOUT = 990008;
    int TIMEOUT = 60;
    //请求成功标记
    int SUCCESS_CODE = 0;

    //cache
    int cacheSize = 300 * 1024 * 1024;
    /**
     * Evaluated at interface initialization, so NetLibUtils must already hold a context by then.
     */
    File httpCacheDirectory = new File(NetLibUtils.getContext().getCacheDir(), "djy-supplier");

}
