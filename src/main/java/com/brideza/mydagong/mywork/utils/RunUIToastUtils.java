package com.brideza.mydagong.mywork.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.common.app.base.commonutils.ContextHolder;

/**
 * Toasts that may be asked for from any thread; they are shown on the main thread.
 */
public class RunUIToastUtils {

    public static void setToast(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void setToastLong(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(final String text, final int duration) {
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(ContextHolder.appContext, text, duration).show());
    }
}
