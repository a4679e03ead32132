/*
 * Downloads one file through the system DownloadManager on a background thread and reports its
 * state to a Handler. run gives the thread a Looper and background priority, enqueues the request
 * built by CreateRequest, then polls the download's row until it ends in success or failure. Each
 * poll posts a message whose what is the DownloadManager status constant; only running messages
 * carry an obj, the percentage done. The file name depends on the update response in
 * DataResourceCache, which has to be set before run.
 */
package com.brideza.mydagong.mywork.download;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

public class DownLoadRunnable implements Runnable {
    private Handler handler;
    private Context mContext;
    private String url;

    /**
     * Every status message goes to this handler, so the handler's Looper decides which thread
     * processes them.
     */
    public DownLoadRunnable(Context context, String url, Handler handler) {
        this.mContext = context;
        this.url = url;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Gives this worker thread its own Looper. The looper is quit once polling ends, so loop()
        // returns and the thread finishes.
        Looper.prepare();
        android.os.Process
                .setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        this.startDownload();

        Looper.myLooper().quit();
        Looper.loop();
    }

    /**
     * 开始下载
     */
    private void startDownload() {
        long mDownloadID;
        DownloadManager mDownloadManager = (DownloadManager) mContext
                .getSystemService(Context.DOWNLOAD_SERVICE);
        // When building the request fails, CreateRequest has already posted STATUS_FAILED and
        // returned null, so nothing is enqueued and no polling happens.
        if (CreateRequest(url) != null) {
            mDownloadID = mDownloadManager.enqueue(CreateRequest(url));

            queryDownloadProgress(mDownloadID, mDownloadManager);
        }

    }

    /**
     * 查询下载进度
     */
    private void queryDownloadProgress(long downloadID,
                                       DownloadManager mDownloadManager) {
        DownloadManager.Query mQuery = new DownloadManager.Query();
        mQuery.setFilterById(downloadID);
        boolean isDownloading = true;
        // The loop has no delay between queries and stops only on a successful or failed status or
        // on an exception.
        while (isDownloading) {
            try {
                Cursor mCursor = mDownloadManager.query(mQuery);
                // A null or empty cursor posts nothing for this pass, and the loop queries again.
                if (mCursor != null && mCursor.moveToFirst()) {
                    switch (mCursor.getInt(mCursor
                            .getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                        case DownloadManager.STATUS_PAUSED: // 暂停
                            handler.obtainMessage(DownloadManager.STATUS_PAUSED)
                                    .sendToTarget();
                            break;

                        case DownloadManager.STATUS_PENDING: // 准备中
                            handler.obtainMessage(
                                    DownloadManager.STATUS_PENDING)
                                    .sendToTarget();
                            break;

                        case DownloadManager.STATUS_RUNNING: // 下载中
                            int total = mCursor.getInt(mCursor
                                    .getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                            int down = mCursor.getInt(mCursor
                                    .getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                            // The float cast avoids integer division: 512 of 2048 bytes gives 0.25
                            // * 100 = 25.
                            int down_rate = (int) ((((float) down / total) * 100));
                            // Clamping keeps the handler from ever receiving a value above 100.
                            if (down_rate > 100){
                                down_rate = 100;
                            }
                            handler.obtainMessage(
                                    DownloadManager.STATUS_RUNNING, down_rate)
                                    .sendToTarget();
                            break;

                        case DownloadManager.STATUS_SUCCESSFUL: // 完成
                            isDownloading = false;
                            handler.obtainMessage(
                                    DownloadManager.STATUS_SUCCESSFUL)
                                    .sendToTarget();
                            break;

                        case DownloadManager.STATUS_FAILED: // 失败
                            isDownloading = false;
                            handler.obtainMessage(DownloadManager.STATUS_FAILED)
                                    .sendToTarget();
                            break;
                    }
                }
                if (mCursor != null) {
                    mCursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                handler.obtainMessage(DownloadManager.STATUS_FAILED)
                        .sendToTarget();
                isDownloading = false;
            }
        }

    }

    private DownloadManager.Request CreateRequest(String downloadUrl) {
        DownloadManager.Request mRequest = null;
        try {
            mRequest = new DownloadManager.Request(Uri.parse(downloadUrl));
            // No system notification is shown for this download.
            mRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
            mRequest.allowScanningByMediaScanner();
            // Saves into the app's external Downloads directory as maxVersion + "_" +
            // DOWNLOADAPPNAME, so a max version of 2.1.0 gives
            // 2.1.0_com.brideza.mydagong.mywork_release.apk. A null update response throws here
            // and is caught below.
            mRequest.setDestinationInExternalFilesDir(
                    mContext,
                    Environment.DIRECTORY_DOWNLOADS,
                    DataResourceCache.getInstance().getUpdateResBean()
                            .getMaxVersion()+"_"+DownLoadConst.DOWNLOADAPPNAME);
        } catch (Exception e) {
            e.printStackTrace();
            handler.obtainMessage(DownloadManager.STATUS_FAILED).sendToTarget();
        }

        return mRequest;
    }

}
