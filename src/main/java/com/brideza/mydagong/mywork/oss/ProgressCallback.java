package com.brideza.mydagong.mywork.oss;

/**
 * 带有进度的回调
 * @param <T1>
 * @param <T2>
 */
public interface ProgressCallback<T1, T2> extends Callback<T1, T2>{

    /**
     * Adds upload progress to Callback's success and failure reports.
     */
    void onProgress(T1 request, long currentSize, long totalSize);
}
