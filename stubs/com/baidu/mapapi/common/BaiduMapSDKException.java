// Stand-in for the Baidu map SDK's start-up error (not served; native renderer).
package com.baidu.mapapi.common;

public class BaiduMapSDKException extends RuntimeException {

    public BaiduMapSDKException(String message) {
        super(message);
    }
}
