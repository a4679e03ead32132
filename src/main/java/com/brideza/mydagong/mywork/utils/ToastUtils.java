/*
 * Short toasts on the application context; null or empty messages are dropped, and callers need a
 * thread with a Looper for Toast.makeText.
 */
package com.brideza.mydagong.mywork.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.brideza.mydagong.mywork.BaseApplication;

/**
 * Short toasts of version C.
 */
public class ToastUtils {

    public static void show(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(BaseApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(int resId) {
        // A resource string goes through the same empty check as a plain message.
        show(BaseApplication.getInstance().getString(resId));
    }

    public static void showNetworkError() {
        show("网络连接失败，请检查网络");
    }

    public static void showSuccess() {
        show("提交成功");
    }
}
