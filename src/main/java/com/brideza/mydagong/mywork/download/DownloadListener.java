/*
 * Callbacks from FileDownloader and ProgressResponseBody. Only onStart runs on the caller's
 * thread; the others arrive on background threads, so implementations must switch threads
 * themselves.
 */
package com.brideza.mydagong.mywork.download;

import java.io.File;

public interface DownloadListener {

    /**
     * 下载开始了
     */
    void onStart();
    /**
     * 获取文件总长度
     */
    void onTotalLength(long totalLength);

    /**
     * 下载进度更新
     */
    void onProgress(long totalLength,int percent,long currentLength);
    /**
     * 下载结束了
     */
    void onFinished(File file);
    /**
     * 下载失败
     */
    void onError(String error);


}
