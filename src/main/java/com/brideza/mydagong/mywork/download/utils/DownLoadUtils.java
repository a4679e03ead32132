/*
 * Runs the in-app upgrade flow for one activity. checkUpdate caches the server response, compares
 * it with the installed version name, and either reports that no update is needed or passes a
 * forced or recommended flag to checkVersionSuccess. That method uses the shared static
 * DownLoadConst.showUpdateDialog flag and a record saved when the user postpones to decide whether
 * the version dialog appears. Choosing to update shows a progress dialog and starts a
 * DownLoadRunnable thread that is given the handler. The handler's message codes drive progress,
 * installation and failure reporting, and results reach the optional UpdateAppListener.
 */
package com.brideza.mydagong.mywork.download.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.cn.zenlenix.utils.GsonUtils;
import com.cn.zenlenix.utils.SharedPreferencesUtils;
import com.socks.library.KLog;
import com.tt.baselib.base.activity.SuperBaseActivity;
import com.tt.baselib.utils.ToastUtils;
import com.brideza.mydagong.mywork.download.DataResourceCache;
import com.brideza.mydagong.mywork.download.DownLoadConst;
import com.brideza.mydagong.mywork.download.DownLoadRunnable;
import com.brideza.mydagong.mywork.download.DownloadDialog;
import com.brideza.mydagong.mywork.download.RecommendUpdateTip;
import com.brideza.mydagong.mywork.download.VersionCheckDialog;
import com.brideza.mydagong.mywork.download.listener.UpdateAppListener;
import com.brideza.mydagong.mywork.download.listener.VersionCheckClickListener;
import com.brideza.networklib.pojo.base.CheckUpdateResponse;

import java.io.File;

/**
 * 下载安装包工具类
 */
public class DownLoadUtils {

    /**
     * 检测到有新版本接口
     */
    private CheckUpdateResponse checkUpdateResponse;

    /**
     * 检测到有新版本提示框
     */
    private VersionCheckDialog versionCheckDialog;

    /**
     * 下载进度条显示框
     */
    private DownloadDialog downloadDialog;

    /**
     * 上下文
     */
    private SuperBaseActivity context;

    /**
     * Log tag taken from the runtime class name, so a subclass logs under its own name.
     */
    String TAG = getClass().getSimpleName();


    /**
     * Optional callback target; every call site null-checks it. It must be set before checkUpdate,
     * because the callbacks fire during that call.
     */
    private UpdateAppListener updateAppListener;
    /**
     * True when the user started the check. It adds the delayed "already latest" toast and makes
     * shouldShowUpDialog ignore any earlier postponement.
     */
    private boolean isShowToast = false;
    /**
     * Set only on the forced path, then passed to upDateFaild when a download fails, so the
     * listener can tell forced from optional failures.
     */
    private boolean isMustUpdate = false;

    /**
     * Only stores its arguments; no checking or UI happens until checkUpdate is called.
     */
    public DownLoadUtils(SuperBaseActivity context, CheckUpdateResponse checkUpdateResponse, boolean isShowToast) {
        this.context = context;
        this.checkUpdateResponse = checkUpdateResponse;
        this.isShowToast = isShowToast;
    }

    public void setDownloadListener(UpdateAppListener updateAppListener) {
        this.updateAppListener = updateAppListener;
    }


    /**
     * 检测版本功能
     */
    public void checkUpdate() {
        // Any exception here, including a NumberFormatException from isLocalLessMinVersion, is
        // turned into a "failed to get version info" toast, and no listener callback is made.
        try {
            //保存数据
            DataResourceCache.getInstance().setUpdateResBean(checkUpdateResponse);
            // Later steps, including the handler and dialog callbacks, read the response back from
            // DataResourceCache rather than from the field, so the cached copy is the one that
            // counts.
            CheckUpdateResponse updateResBean = DataResourceCache.getInstance().getUpdateResBean();
            // A null response ends the check silently, with no toast and no listener call.
            if (updateResBean != null) {
                // 优先判断本地版本是否小于maxVersion，若小于才比较maxVersion和minVersion
                if (VersionManagementUtil.getInstance(context).isLocalGteMaxVersion(updateResBean.getMaxVersion())) {
                    // The toast is delayed by 1200 ms and only shown for a check the user started.
                    if (isShowToast) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showNOrmalToast(context, "已是最新版本！");
                            }
                        }, 1200);
                    }
                    if (updateAppListener != null) {
                        updateAppListener.isShouldUpdate(false);
                    }
                    KLog.i(TAG, "----------已是最新版本,无需更新(本地版本 >= maxversion)！----------",
                            " updateType:" + updateResBean.getVersionType(),
                            " localVersion:" + VersionManagementUtil.getInstance(context).getVersion(),
                            " minVersion:" + updateResBean.getMinVersion(),
                            " maxVersion:" + updateResBean.getMaxVersion(),
                            " localVersion < minVersion: " + VersionManagementUtil.getInstance(context).isLocalLessMinVersion(updateResBean.getMinVersion()),
                            " localVersion >= maxVersion: " + VersionManagementUtil.getInstance(context).isLocalGteMaxVersion(updateResBean.getMaxVersion()));
                    return;
                } else if (updateResBean.getVersionType() == 3
                        || VersionManagementUtil.getInstance(context).isLocalLessMinVersion(updateResBean.getMinVersion())) {
                    //强制更新
                    KLog.i(TAG, "----------强制更新 (type==3 || 本地版本 < minversion)！----------",
                            " updateType:" + updateResBean.getVersionType(),
                            " localVersion:" + VersionManagementUtil.getInstance(context).getVersion(),
                            " minVersion:" + updateResBean.getMinVersion(),
                            " maxVersion:" + updateResBean.getMaxVersion(),
                            " localVersion < minVersion: " + VersionManagementUtil.getInstance(context).isLocalLessMinVersion(updateResBean.getMinVersion()),
                            " localVersion >= maxVersion: " + VersionManagementUtil.getInstance(context).isLocalGteMaxVersion(updateResBean.getMaxVersion()));
                    // Reached when the server type is 3 or the local version is below minVersion,
                    // for example local 1.2.0 with minVersion 1.3. Both cases become a forced
                    // update.
                    checkVersionSuccess(true);
                } else {
                    //推荐更新 满足else且version >= max,已经在if处返回,故此处必定存在 version >= min && version < max
                    KLog.i(TAG, "----------推荐更新 【!(type==3 || 本地版本 < minversion)】！----------",
                            " updateType:" + updateResBean.getVersionType(),
                            " localVersion:" + VersionManagementUtil.getInstance(context).getVersion(),
                            " minVersion:" + updateResBean.getMinVersion(),
                            " maxVersion:" + updateResBean.getMaxVersion(),
                            " localVersion < minVersion: " + VersionManagementUtil.getInstance(context).isLocalLessMinVersion(updateResBean.getMinVersion()),
                            " localVersion >= maxVersion: " + VersionManagementUtil.getInstance(context).isLocalGteMaxVersion(updateResBean.getMaxVersion()));
                    // Here the local version is at least minVersion but below maxVersion, and the
                    // type is not 3, so the update is only recommended.
                    checkVersionSuccess(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showNOrmalToast(context, "获取版本信息失败！");
        }
    }

    /**
     * Runs on the looper of the thread that built this object, normally the activity's main
     * thread. Code 1 shows the progress dialog, 2 sets progress, 8 installs the downloaded file,
     * and 16 reports failure.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showDownloadDialog();
                    break;
                case 2:
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // msg.obj must be an Integer percentage. Values above 100 are clamped,
                            // so 130 displays as 100.
                            int prre = (Integer) msg.obj;
                            if (prre >= 100) {
                                prre = 100;
                            }
                            downloadDialog.setProgress(prre);
                        }
                    });
                    break;
                case 8:
                    downloadDialog.setProgress(100);
                    canceledDownLoadDialog();
                    ToastUtils.showNOrmalToast(context, "下载任务已经完成！");
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 7.0 以上
                        //参数三：7.0新增的共享文件
                        Uri contentUri = FileProvider.getUriForFile(
                                context, context.getApplicationInfo().processName + ".fileprovider",
                                new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                                        + "/" + DataResourceCache.getInstance().getUpdateResBean().getMaxVersion() + "_" + DownLoadConst.DOWNLOADAPPNAME));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                    } else {
                        // Both branches must build the same path (external downloads dir + "/" +
                        // maxVersion + "_" + DOWNLOADAPPNAME), because this is where the installer
                        // looks for the file.
                        intent.setDataAndType(Uri.fromFile(
                                new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                                        .getAbsolutePath() + "/" + DataResourceCache.getInstance().getUpdateResBean().getMaxVersion() + "_" + DownLoadConst.DOWNLOADAPPNAME)),
                                "application/vnd.android.package-archive");
                    }
                    context.startActivity(intent);
                    // The current activity is closed once the installer has been launched.
                    context.finish();
                    break;
                case 16:
                    canceledDownLoadDialog();
                    ToastUtils.showNOrmalToast(context, "下载失败！");
                    if (updateAppListener != null) {
                        updateAppListener.upDateFaild(isMustUpdate);
                    }
                    break;

            }
        }
    };

    /**
     * The listener is told an update exists before any dialog decision. On a suppressed
     * recommendation it therefore receives isShouldUpdate(true) followed by goNext.
     */
    private void checkVersionSuccess(final boolean isMustUpdate) {
        if (updateAppListener != null) {
            updateAppListener.isShouldUpdate(true);
        }
        final String softWareUrl = DataResourceCache.getInstance().getUpdateResBean().getSoftWareUrl();
        if (softWareUrl.startsWith("https://")) {
            softWareUrl.replace("https://", "http://");
        }
        // 此处控制是否弹版本更新框
        if (isMustUpdate) {
            // Kept in the field so the failure message (code 16) can report whether the update was
            // forced.
            this.isMustUpdate = true;
            //强制更新必须弹窗
            DownLoadConst.showUpdateDialog = true;
            // A forced update clears the saved postponement record, so an earlier "later" cannot
            // hide a later recommended prompt.
            SharedPreferencesUtils.saveString(context, "app_update_bean", "");
        } else {
            // For a recommended update, shouldShowUpDialog sets DownLoadConst.showUpdateDialog
            // synchronously. The flag is read immediately afterwards, so the two calls must keep
            // this order.
            shouldShowUpDialog();
        }
        if (DownLoadConst.showUpdateDialog) {
            // 删除历史安装包
            clearTemp(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
            String title = "最新版本: " + DataResourceCache.getInstance().getUpdateResBean().getMaxVersion();
            String content = "更新内容:\n" + DataResourceCache.getInstance().getUpdateResBean().getText();
            // The second argument is !isMustUpdate, so a forced update offers no "later" choice.
            versionCheckDialog = new VersionCheckDialog(context, !isMustUpdate, title, content); //强制更新不能稍后更新
            versionCheckDialog.setLisenter(new VersionCheckClickListener() {
                @Override
                public void clickUpdateNow() {
                    download(softWareUrl);
                    versionCheckDialog.dismiss();
                }

                @Override
                public void clickUpdateLater() {
                    versionCheckDialog.dismiss();
                    // Saves the response fields, the current time and updateFlag=true as JSON.
                    // shouldShowUpDialog compares these fields to decide whether to suppress the
                    // next recommended prompt.
                    RecommendUpdateTip tip = new RecommendUpdateTip(DataResourceCache.getInstance().getUpdateResBean().getMaxVersion(),
                            DataResourceCache.getInstance().getUpdateResBean().getMinVersion(),
                            DataResourceCache.getInstance().getUpdateResBean().getSoftWareUrl(),
                            DataResourceCache.getInstance().getUpdateResBean().getText(),
                            DataResourceCache.getInstance().getUpdateResBean().getVersionType(), System.currentTimeMillis(), true);

                    SharedPreferencesUtils.saveString(context, "app_update_bean", GsonUtils.jsonBeanToString(tip));
                    if (updateAppListener != null) {
                        updateAppListener.upDateLaterClick();
                    }

                }
            });
            //强制更新不能取消更新提示框
            versionCheckDialog.setCancelable(!isMustUpdate);
            versionCheckDialog.setCanceledOnTouchOutside(!isMustUpdate);
            // The version dialog is not shown while a download progress dialog is visible, so a
            // second check cannot stack a prompt over a running download.
            if (downloadDialog == null || !downloadDialog.isShowing()) {
                versionCheckDialog.show();
            }

        }

    }

    /**
     * 下载线程
     *
     * @param downLoadUrl 下载路径
     */
    private void download(String downLoadUrl) {
        //主线程更新
        showDownloadDialog();

        //异步线程下载
        new Thread(new DownLoadRunnable(context, downLoadUrl, handler)).start();
    }

    /**
     * 关闭下载app提示框
     */
    private void canceledDownLoadDialog() {
        // Safe to call before any download dialog exists, because the null check covers it.
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
    }

    /**
     * 显示下载app提示框
     */
    private void showDownloadDialog() {
        // The dialog is created lazily and then reused. Checking isShowing stops the same dialog
        // being shown twice when it is requested from both a click and handler code 1.
        if (downloadDialog == null) {
            downloadDialog = new DownloadDialog(context);
        }
        if (!downloadDialog.isShowing()) {
            downloadDialog.show();
        }
    }

    /**
     * Deletes each direct entry of the directory. listFiles returns null for a missing path or a
     * non-directory, and then nothing is deleted.
     */
    public void clearTemp(String filePath) {
        File file = new File(filePath);
        File[] subFile = file.listFiles();
        if (subFile != null) {
            for (int i = 0, len = subFile.length; i < len; i++) {
                subFile[i].delete();
            }
        }

    }

    /**
     * Sets the shared DownLoadConst.showUpdateDialog flag for a recommended update. It is true for
     * a user-started check, with no saved record, or when any of min, max, text, URL or type
     * differs from the saved record. It is false only when all five match a record saved by
     * "later". Only those fields are compared; the saved time is not read here.
     */
    public void shouldShowUpDialog() {
        try {
            // 优先判断推荐更新
            String dateString = SharedPreferencesUtils.getString(context, "app_update_bean", "");
            // With nothing stored, or JSON that parses to null, a default record is built with
            // updateFlag=false, which always leads to showing the dialog.
            RecommendUpdateTip cacheBean = !TextUtils.isEmpty(dateString) ? GsonUtils.jsonStrToBean(dateString, RecommendUpdateTip.class) : null;
            if (cacheBean == null) {
                cacheBean = new RecommendUpdateTip("", "", "", "", -1, 0L, false);
            }
            if (isShowToast) {   //主动检查时永远显示更新
                DownLoadConst.showUpdateDialog = true;
                KLog.i(TAG, "----------推荐更新（显示提醒）: 新返回的MaxVersion:" + DataResourceCache.getInstance()
                        .getUpdateResBean().getMaxVersion() + " cacheMaxVersion:" + cacheBean.getMaxVersionName() + " ----------");
            } else {
                if (!cacheBean.isUpdateFlag()) {
                    DownLoadConst.showUpdateDialog = true;
                    KLog.i(TAG, "----------推荐更新（显示提醒）: 新返回的MaxVersion:" + DataResourceCache.getInstance()
                            .getUpdateResBean().getMaxVersion() + " cacheMaxVersion:" + cacheBean.getMaxVersionName() + " ----------");

                } else if (!cacheBean.getMinVersionName().equals(DataResourceCache.getInstance()
                        .getUpdateResBean().getMinVersion())
                        || !cacheBean.getMaxVersionName().equals(DataResourceCache.getInstance()
                        .getUpdateResBean().getMaxVersion()) || !cacheBean.getText().equals(DataResourceCache.getInstance()
                        .getUpdateResBean().getText())
                        || !cacheBean.getSoftWareUrl().equals(DataResourceCache.getInstance()
                        .getUpdateResBean().getSoftWareUrl())
                        || cacheBean.getUpdateType() != DataResourceCache.getInstance()
                        .getUpdateResBean().getVersionType()) {
                    DownLoadConst.showUpdateDialog = true;
                    KLog.i(TAG, "----------推荐更新（显示提醒）: 新返回的MaxVersion:" + DataResourceCache.getInstance()
                            .getUpdateResBean().getMaxVersion() + " cacheMaxVersion:" + cacheBean.getMaxVersionName() + " ----------");
                } else {
                    KLog.i(TAG, "----------推荐更新（忽略后24小时内不重复提醒）: 新返回的MaxVersion:" + DataResourceCache.getInstance()
                            .getUpdateResBean().getMaxVersion() + " cacheMaxVersion:" + cacheBean.getMaxVersionName() + " ----------");
                    // Only this branch suppresses the dialog, and it tells the listener to
                    // continue with goNext.
                    DownLoadConst.showUpdateDialog = false;
                    if (updateAppListener != null) {
                        updateAppListener.goNext();

                    }
                }
            }
        } catch (Exception e) {
            // Parse errors or a missing cached response fall back to showing the dialog, not
            // suppressing it.
            e.printStackTrace();
            DownLoadConst.showUpdateDialog = true;
        }
    }
}
