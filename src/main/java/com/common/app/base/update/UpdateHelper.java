/*
 * Logs under a fixed tag while logging is on, and deletes a downloaded update APK in the external
 * cache directory whose base name is kept in private preferences, then wipes those preferences.
 */
package com.common.app.base.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;

public class UpdateHelper {
    static boolean loggingEnabled = true;

    public static void logInfo(String str) {
        if (loggingEnabled) Log.i("ezy.update", str);
    }
  
    public static void clearDownloadedApk(Context context) {
        SharedPreferences sp = context.getSharedPreferences("ezy.update.prefs", Context.MODE_PRIVATE);
        File apkFile = new File(context.getExternalCacheDir(), sp.getString("ezy.update.prefs.update", "") + ".apk");
        logInfo("apk ==> " + apkFile.toString());
        if (apkFile.exists()) apkFile.delete(); // 删除apk文件
        // Preferences are cleared even when no file existed, so the stored update record is reset
        // either way.
        sp.edit().clear().apply(); // 清空更新记录
    }
}
