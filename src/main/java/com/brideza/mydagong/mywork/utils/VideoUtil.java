/*
 * Hands a video URL to the system download manager, saving it under the public Movies folder with
 * a timestamped mp4 name. It returns quietly when the URL is empty or the service is missing.
 */
package com.brideza.mydagong.mywork.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

/**
 * Saves a video to the phone's Movies folder through the system download manager.
 */
public class VideoUtil {

    public static void downMp4(Context context, String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // The notification shows while downloading and stays after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The millisecond timestamp keeps successive downloads from sharing a file name.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MOVIES, "video_" + System.currentTimeMillis() + ".mp4");
        // enqueue returns at once, so the toast only says the download began, not that it
        // finished.
        manager.enqueue(request);
        Toast.makeText(context, "开始下载视频", Toast.LENGTH_SHORT).show();
    }
}
