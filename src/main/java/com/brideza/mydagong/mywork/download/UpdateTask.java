/*
 * Handles the update dialog's download request and installs the resulting APK. A forced update
 * with a previously downloaded file and no recorded failure installs straight away; otherwise the
 * APK is downloaded to apkPath/business_platform.apk. The dialog shows percent progress while
 * speedUtils is stopped, and speedUtils restarts on success. After success the install follows 500
 * ms later. downloadFailed is shared by the listener and subscriber callbacks, and the install
 * step checks it.
 */
package com.brideza.mydagong.mywork.download;

import android.app.Activity;
import android.os.Handler;

import com.brideza.mydagong.mywork.utils.RunUIToastUtils;
import com.brideza.mydagong.mywork.view.UpdateApp2Dialog;

import java.io.File;
import java.io.InputStream;

import rx.Subscriber;

public class UpdateTask implements UpdateApp2Dialog.UpdateCallback {

  /**
   * A directory; the file name inside it is always business_platform.apk.
   */
  private String apkPath;
  private UpdateApp2Dialog dialog;

  /**
   * Set by any download error and cleared by a finished download; it stops reuse of an existing
   * file and the install after completion.
   */
  private boolean downloadFailed = false;

  private Activity context;

  private DownloadCallback callback;
  private NetworkSpeedUtils speedUtils;

  public interface DownloadCallback {

    void onSuccess(File file);

    void onFailure();
  }

  /**
   * Taking downloadFailed from the caller lets a failure from an earlier task prevent reuse of a
   * possibly incomplete file.
   */
  public UpdateTask(String apkPath, NetworkSpeedUtils speedUtils, Activity context,
      UpdateApp2Dialog dialog, DownloadCallback callback, boolean downloadFailed) {
    this.apkPath = apkPath;
    this.speedUtils = speedUtils;
    this.context = context;
    this.dialog = dialog;
    this.callback = callback;
    this.downloadFailed = downloadFailed;
  }

  @Override
  public void onDownloadRequested(String url, boolean isForceUpdate) {
    File file = new File(apkPath, "business_platform.apk");
    boolean exists = file.exists();
    //如果已经下载过了，就直接安装就行了
    if (isForceUpdate && file.isFile() && exists && !downloadFailed) {
      ApkInstaller.installApkWithDialog(file, dialog, context);
    } else {

      if (speedUtils != null) {
        speedUtils.stop();
      }
      // The URL passed to download is used as given, so this base matters only if that URL is
      // relative.
      FileDownloader downloadAPK = new FileDownloader("http://download.example/",
          new DownloadListener() {
        @Override
        public void onStart() {
          // Listener callbacks arrive on background threads, so every dialog change goes through
          // runOnUiThread.
          context.runOnUiThread(() -> {
            if (dialog != null) {
              dialog.setSizeText("0.0MB/");
            }
          });
        }

        @Override
        public void onProgress(long totalBytes, int progress, long currentBytes) {

          context.runOnUiThread(() -> {
            if (dialog != null) {
              dialog.setSizeText(progress + "%");
              dialog.setProgress(progress);

            }
          });
        }

        @Override
        public void onFinished(final File file) {
          // Runs on the download's computation thread, so callback.onSuccess and speedUtils.start
          // do too.
          downloadFailed = false;
          if (callback != null) {
            callback.onSuccess(file);
          }
          if (speedUtils != null) {
            speedUtils.start();
          }

          context.runOnUiThread(() -> {
            if (dialog != null) {
              dialog.setSizeText("100%");
              RunUIToastUtils.setToast("新版本下载完成啦~");
              // The Handler is created inside the UI-thread block, so it posts to the main looper.
              // downloadFailed is checked again in case an error arrived during the 500 ms. With a
              // null dialog nothing is installed here, and only callback.onSuccess receives the
              // file.
              new Handler().postDelayed(() -> {
                if (!downloadFailed) {
                  ApkInstaller.installApkWithDialog(file, dialog, context);
                }

                if (dialog != null && dialog.isShowing()) {
                  dialog.dismiss();
                }
              }, 500);
            }
          });

        }

        @Override
        public void onError(String error) {
          // Reached for write failures and size mismatches reported by FileDownloader.writeToFile.
          downloadFailed = true;
          if (callback != null) {
            callback.onFailure();
          }
          context.runOnUiThread(() -> {
            if (dialog != null) {
              dialog.showRetryState();
            }
          });
        }

        @Override
        public void onTotalLength(long totalLength) {

          context.runOnUiThread(() -> {
            if (dialog != null) {
              // The maximum is 100 because onProgress delivers a percentage, not a byte count.
              dialog.setMaxProgress(100L);
            }
          });
        }
      });

      // This subscriber's onError covers request-level failures, such as connection errors or
      // non-2xx responses, which never reach the listener.
      downloadAPK.download(url, file.getAbsolutePath(), new Subscriber<InputStream>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
          downloadFailed = true;
          if (callback != null) {
            callback.onFailure();
          }
          RunUIToastUtils.setToast("网络可能不通，重试一下吧");
          context.runOnUiThread(() -> {
            if (dialog != null) {
              dialog.showRetryState();
            }
          });
        }

        @Override
        public void onNext(InputStream o) {

        }
      });

    }
  }
}
