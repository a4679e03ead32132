/*
 * Callback contract receiving a changed progress value and a finished signal.
 */
package com.brideza.mydagong.mywork.view.progresspercent;

/**
 * 回调接口
 */

public interface ProgressListener {
    void onProgressChanged(int progress);

    void onProgressFinished();
}
