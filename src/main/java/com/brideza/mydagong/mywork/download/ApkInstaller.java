/*
 * Checks and installs a downloaded APK and decides whether an update is needed. An install request
 * first requires a non-empty file, then on Android 8.0 and later the per-app permission to install
 * unknown apps; if that is missing, the settings page opens with request code 10086 and this call
 * installs nothing. Otherwise startInstall compares the archive's package name and signature set
 * with the running app's. It deletes the file on any mismatch and only on a match hands it to the
 * system installer with request code 7777. The version helpers compare dotted numeric strings
 * segment by segment against the installed version name.
 */
package com.brideza.mydagong.mywork.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.common.app.base.commonutils.AppUtils;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.utils.RunUIToastUtils;
import com.brideza.mydagong.mywork.view.UpdateApp2Dialog;

import crash.report.core.ErrorReporter;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;

public class ApkInstaller {

    /**
     * Returns silently on a null, missing or zero-length file. When the permission has to be
     * requested, nothing retries the install here, so the caller must call again once the user
     * comes back from settings.
     */
    public static void installApk(File apkFile, Activity context) {
        ////检查安装apk的权限是否已经有了
        if (apkFile == null) {
            return;
        }
        boolean isplan = apkFile.exists() && apkFile.length() > 0;
        //文件是否存储，且文件长度不是0
        if (!isplan) {
            return;
        }

        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            // If canRequestPackageInstalls throws, installAllowed stays false and the settings
            // page is opened as if permission were missing.
            boolean installAllowed = false;
            try {
                installAllowed = context.getPackageManager().canRequestPackageInstalls();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!installAllowed) {//没有这个权限的话先申请
                requestInstallPermission(context);
                return;//等打开之后再安装
            }
        }

        startInstall(apkFile, context);
    }



    /**
     * apkFile must be non-null because exists() is called on it directly. The dialog is dismissed
     * before the permission check, so it closes even when the install is put off for the settings
     * page.
     */
    public static void installApkWithDialog(File apkFile, UpdateApp2Dialog dialog, Activity context) {
        //检查安装apk的权限是否已经有了
        boolean isplan = apkFile.exists() && apkFile.length() > 0;
        //文件是否存储，且文件长度不是0
        if (!isplan) {
            return;
        }

        if (dialog != null && dialog.isShowing()) {//如果在弹出来，就关闭掉
            dialog.dismiss();
        }

        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            boolean installAllowed = false;
            try {
                installAllowed = context.getPackageManager().canRequestPackageInstalls();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!installAllowed) {//没有这个权限的话先申请
                RunUIToastUtils.setToastLong("请先打开安装位置来源权限");
                requestInstallPermission(context);
                return;//等打开之后再安装
            }
        }

        startInstall(apkFile, context);
    }

    /**
     * 开始安装
     */
    public static void startInstall(File apkFile, Activity context) {
        // Deleting a mismatched file means UpdateTask will not find it on its next request and
        // will download again instead of reusing it.
        if (!hasMatchingSignature(context, apkFile)) {
            apkFile.delete();
            return;
        }
        launchInstaller(context, apkFile);
    }

    /**
     * 校验安装包的包名和签名与当前应用一致
     */
    private static boolean hasMatchingSignature(Context context, File apkFile) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null
                    && new HashSet<>(Arrays.asList(installed.signatures)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取下载目录
     */
    public static String getApkDirectory(Context context) {
        String path;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            path = Objects.requireNonNull(context.getExternalFilesDir("apk")).getAbsolutePath();
        } else {
            path = context.getFilesDir() + File.separator + "apk";
        }
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }

        return path;
    }

    /**
     * 启动安装器
     *
     * @param context activity
     * @param apkFile 文件链接
     */
    public static void launchInstaller(Activity context, File apkFile) {
        if (apkFile != null) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);

                Uri data;
                // 判断版本大于等于7.0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // 生成文件的uri,并且对其生成临时的权限
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // 参数2:清单文件中provider节点里面的authorities ; 参数3:共享的文件
                    data = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
                } else {
                    data = Uri.fromFile(apkFile);
                }
                intent.setDataAndType(data, "application/vnd.android.package-archive");
                context.startActivityForResult(intent, 7777);
            } catch (Exception e) {
                ErrorReporter.Reporter.report(e);

            }
        }

    }

    /**
     * Opens the system page where the user allows this app to install unknown apps. The result
     * comes back to the activity under request code 10086. installApk calls this only inside its
     * Android 8.0 check.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void requestInstallPermission(Activity context) {
        ////后边的XXXX就是当前应用的包名
        Uri packageURI = Uri.parse("package:" + context.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        context.startActivityForResult(intent, 10086);
            //注意这个是8.0新API

     }

    /**
     * check update state
     *
     * @return 0 :no need to update ,1 : optional update,2 : forced update
     */
    public static int checkUpdateStatus(String minVersion, String maxVersion) {
        String localVersion = AppUtils.getVersion(WodedagongApp.getInstance());

        int minResult = compareVersions(minVersion, localVersion);
        int maxResult = compareVersions(maxVersion, localVersion);
        if (minResult > 0) {//minversion>localversion
            return 2;
        } else if (minResult <= 0 && maxResult > 0) {//minversion<=localversion<maxversion
            return 1;
        }
        return 0;
    }

    /**
     * 比较 当前服务器版本和本地版本
     */
    public static int compareVersions(String serverVersion, String localVersion) {
        String[] serSegs = serverVersion.split("\\.");
        String[] localSegs = localVersion.split("\\.");
        int ret = 0;
        for (int i = 0; i < serSegs.length; i++) {
            int ser_i = Integer.parseInt(serSegs[i]);
            // The server version has more segments and all shared ones are equal, as in "1.2.1"
            // against "1.2", so the server counts as newer.
            if (localSegs.length <= i) {
                ret = 1;
                break;
            }
            int local_i = Integer.parseInt(localSegs[i]);
            ret = ser_i - local_i;
            if (ret != 0) {
                break;
            }
        }
        // All server segments matched but the local version may be longer, as in "1.2" against
        // "1.2.1", giving 2 - 3 = -1.
        if (ret == 0) {
            ret = serSegs.length - localSegs.length;
        }
        return ret;
    }

}
