/*
 * Downloads an APK through the system DownloadManager when a client binds, and reports progress
 * and completion to a ProgressListener. onBind starts the download, which registers a
 * ContentObserver on the downloads provider; its first change starts a two-second poll on a single
 * background thread. Each poll queries bytes so far, total size and status, and hands them to
 * progressHandler, which reports the fraction on its own thread. When the completion broadcast
 * names this download, polling stops, the file path is saved to preferences and installation
 * starts. onDestroy unregisters the receiver and observer and stops polling.
 */
package com.brideza.mydagong.mywork.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.brideza.mydagong.mywork.utils.AppUtils;
import com.brideza.mydagong.mywork.utils.PreferenceUtils;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class DownloadService extends Service {

    private final static String TAG = DownloadService.class.getSimpleName();

    private DownloadBinder binder;   //用于与Activity绑定
    private String downloadUrl;
    private DownloadManager downloadManager;
    private long downloadId;
    private BroadcastReceiver downloadReceiver;
    private DownloadObserver downloadObserver;
    private ProgressListener progressListener;  //用于更新下载进度
    private ScheduledExecutorService scheduler;
    private ScheduledFuture<?> pollFuture;
    /**
     * Messages carry what 1, arg1 as bytes so far and arg2 as total bytes; 512 and 2048 report
     * 0.25. Negative progress, or a total not yet above zero, is dropped. The no-argument Handler
     * binds to the looper of the thread creating the service.
     */
    public Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (progressListener != null && 1 == msg.what) {
                if (msg.arg1 >= 0 && msg.arg2 > 0) {
                    progressListener.onProgress((float) msg.arg1 / msg.arg2);
                }
            }
        }
    };
    /**
     * Runs on the scheduler thread; only the message send crosses over to the handler's thread.
     */
    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            pollProgress();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new DownloadBinder();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind starts a new download with the URL from the "download_url" extra; the returned
        // binder declares no methods.
        downloadUrl = intent.getStringExtra("download_url");
        Log.i(TAG, "Apk下载路径传递成功：" + downloadUrl);
        startDownload(downloadUrl);
        return binder;
    }

    /**
     * 开始下载
     */
    private void startDownload(String downloadUrl) {
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

        // The observer must exist first because its constructor also creates the scheduler used
        // for polling.
        downloadObserver = new DownloadObserver();
        registerDownloadObserver();
        File file = getExternalFilesDir("phoenix/phoenix.apk");
        if (file != null) {
            file.delete();
        }
        // Allows mobile data and Wi-Fi but not roaming, and saves to phoenix/phoenix.apk in the
        // app's external files directory; the id from enqueue is what the completion receiver
        // matches.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        //设置可用的网络类型，移动数据和wifi
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI)
                //下载中和下载完成后通知栏中会有相应的通知显示
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                //设置不允许漫游
                .setAllowedOverRoaming(false)
                //设置此下载内容允许显示在下载界面中
                .setVisibleInDownloadsUi(true)
                //存放在phoenix文件夹下面
                .setDestinationInExternalFilesDir(getApplicationContext(), "phoenix", "phoenix.apk");

        //加入下载队列
        downloadId = downloadManager.enqueue(request);

        //下载完成或者点击通知栏触发广播
        registerDownloadReceiver();
    }

    /**
     * 注册下载广播
     */
    private void registerDownloadReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        downloadReceiver = new DownloadCompleteReceiver();
        // The receiver checks downloadId, so broadcasts for other downloads are ignored.
        registerReceiver(downloadReceiver, filter);
    }

    /**
     * 解除注册下载广播
     */
    private void unregisterDownloadReceiver() {
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
            // Cleared so a second call does nothing rather than unregister twice.
            downloadReceiver = null;
        }
    }

    /**
     * 注册下载内容监听
     */
    private void registerDownloadObserver() {
        if (downloadObserver != null) {
            // Registered with notifyForDescendants false, so only notifications for this exact URI
            // reach the observer.
            this.getContentResolver().registerContentObserver(
                    Uri.parse("content://downloads/my_downloads"),
                    false, downloadObserver);
        }
    }

    /**
     * 解除注册下载内容监听
     */
    private void unregisterDownloadObserver() {
        if (downloadObserver != null) {
            this.getContentResolver().unregisterContentObserver(downloadObserver);
        }
    }

    /**
     * 关闭定时任务
     */
    private void stopPolling() {
        if (scheduler != null && !scheduler.isShutdown()) {
            // shutdown lets a running poll finish but starts no new ones; removing handler
            // callbacks and messages then drops progress already queued.
            scheduler.shutdown();
        }
        if (progressHandler != null) {
            progressHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 查询下载进度
     */
    private void pollProgress() {
        // The status travels as msg.obj, but the handler reads only arg1 and arg2.
        int[] positions = queryDownloadStatus(downloadId);
        Message message = progressHandler.obtainMessage(1, positions[0], positions[1], positions[2]);
        progressHandler.sendMessage(message);
    }

    /**
     * @param downloadId 下载id
     * @return index=0, 当前进度
     * index=1, 总进度
     * index=2, 下载状态
     */
    private int[] queryDownloadStatus(long downloadId) {
        // Defaults of -1 for bytes and total mean a missing row yields values the handler skips;
        // the cursor is closed in finally even if getColumnIndexOrThrow throws.
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);

        //获取下载进度与状态
        int[] positions = {-1, -1, 0};
        Cursor cursor = null;

        try {
            cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                positions[0] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                positions[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                positions[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return positions;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering here keeps the receiver and observer registrations from outliving the
        // service.
        unregisterDownloadReceiver();
        unregisterDownloadObserver();
        stopPolling();
    }

    private class DownloadCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is the fallback when the extra is absent and is rejected below, so it never
            // matches.
            long receiveDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (!TextUtils.isEmpty(intent.getAction())) {
                String action = intent.getAction();
                switch (action) {
                    case DownloadManager.ACTION_DOWNLOAD_COMPLETE:
                        if (downloadId == receiveDownloadId && receiveDownloadId != -1) {
                            if (downloadManager != null) {
                                // getUriForDownloadedFile returns null when the download did not
                                // succeed; then nothing is installed, but the listener is still
                                // told 2.
                                Uri downloadFileUri = downloadManager.getUriForDownloadedFile(downloadId);

                                //停止查询进度
                                stopPolling();

                                //安装新的apk
                                if (downloadFileUri != null) {
                                    Log.i(TAG, "广播监听下载完成，APK存储路径为 ：" + downloadFileUri.getPath());
                                    //外部存放路径
                                    PreferenceUtils.setString("SP_DOWNLOAD_PATH", downloadFileUri.getPath());
                                    AppUtils.installApk(context, downloadFileUri);
                                }

                                //下载完成后将进度设置成2
                                if (progressListener != null) {
                                    // 2 lies outside the 0 to 1 range the handler reports, so
                                    // listeners can tell completion from progress.
                                    progressListener.onProgress(2);
                                }
                            }
                        }
                        break;
                    case DownloadManager.ACTION_NOTIFICATION_CLICKED: {

                    }
                }
            }
        }
    }

    private class DownloadObserver extends ContentObserver {

        public DownloadObserver() {
            // The observer's onChange calls are delivered through progressHandler.
            super(progressHandler);
            scheduler = Executors.newSingleThreadScheduledExecutor();
        }

        @Override
        public void onChange(boolean selfChange) {
            // The pollFuture check lets only the first change start polling; the first poll runs
            // at once, then every 2 seconds.
            if (!scheduler.isShutdown() && pollFuture == null) {
                pollFuture = scheduler.scheduleAtFixedRate(pollRunnable, 0, 2, TimeUnit.SECONDS);
            }
        }
    }

    /**
     * Gets a fraction from 0 to 1 while downloading, and 2 on completion.
     */
    public interface ProgressListener {
        void onProgress(float progress);
    }

    public class DownloadBinder extends Binder {

    }

}
