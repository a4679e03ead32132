package com.brideza.mydagong.mywork.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.baidu.location.BDLocation;
import com.brideza.mydagong.mywork.BaseApplication;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Device helpers of version C: its id and description, dialling, the keyboard, installed apps,
 * the last location and the file hosts (System property jobhub.server replaces them).
 */
public class PhoneUtils {
    private static final String FILE_HOST = "http://images.example";

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Maker, model and Android version, e.g. "Google Pixel Android 14". */
    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Opens the dialler with the number. */
    public static void callPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void hideKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static boolean isNumeric(String text) {
        return !TextUtils.isEmpty(text) && text.matches("-?\\d+");
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isQQInstalled(Context context) {
        return isAppInstalled(context, "com.tencent.mobileqq");
    }

    public static boolean isWeixinInstalled(Context context) {
        return isAppInstalled(context, "com.tencent.mm");
    }

    public static boolean isBaiduMapInstalled() {
        return isAppInstalled(BaseApplication.getInstance(), "com.baidu.BaiduMap");
    }

    public static void openWalletApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.wallet.app.mywallet");
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Keeps the fix as the stored position (AppSettings). */
    public static void saveLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        AppSettings.setLatitude(location.getLatitude());
        AppSettings.setLongitude(location.getLongitude());
        if (!TextUtils.isEmpty(location.getCity())) {
            AppSettings.setCityName(location.getCity().replace("市", ""));
        }
    }

    /** Host of the uploaded files (pictures, recordings). */
    public static String getFileRoot() {
        String server = System.getProperty("jobhub.server");
        return TextUtils.isEmpty(server) ? FILE_HOST : server;
    }

    /** The file host without a trailing slash; relative picture paths follow "/". */
    public static String getBasePath() {
        return getFileRoot();
    }

    public static String getImageHost() {
        return getFileRoot();
    }

    /** The file host with a trailing slash, for a path to be appended. */
    public static String getImageBaseUrl() {
        return getFileRoot() + "/";
    }

    public static String getDownloadLocation() {
        return getFileRoot() + "/download";
    }

    public static String getPrivateUploadLocation() {
        return getFileRoot() + "/private";
    }

    public static String getPublicUploadLocation() {
        return getFileRoot() + "/public";
    }

    /** Saves the picture as a JPEG file in this folder (made if missing); null when it can't. */
    public static File saveBitmap(Bitmap bitmap, String dir) {
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, "frame" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
