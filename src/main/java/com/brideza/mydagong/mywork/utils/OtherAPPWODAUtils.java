/*
 * Static helpers with no shared state: dialling starts an ACTION_DIAL activity, the date strings
 * format the current time in the China locale, the download path is the public Downloads folder,
 * and the keyboard methods go through InputMethodManager.
 */
package com.brideza.mydagong.mywork.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Phone dialler, today's date strings, the public download folder and the soft keyboard.
 */
public class OtherAPPWODAUtils {

    /** Opens the dialler with the number filled in. */
    public static void getPhoneCall(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // The new-task flag lets a non-activity context start the dialler.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Today as yyyyMMdd. */
    public static String getNowString() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    /** Today as yyyy-MM-dd. */
    public static String getTodayStrin2g() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public static String getDownLoadPublicPathString() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    public static void hideInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The keyboard is hidden by the view's window token, so the view has to be attached to
            // a window.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is requested first because the keyboard is shown for the focused view; a
            // missing service skips both steps.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
