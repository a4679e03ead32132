/*
 * Offers start and stop, which UpdateTask calls before and after a download.
 */
package com.brideza.mydagong.mywork.download;

public class NetworkSpeedUtils {

    /**
     * 开始
     */
    public void start() {
        throw null;
    }

    /**
     * 结束
     */
    public void stop() {
        throw null;
    }
}
