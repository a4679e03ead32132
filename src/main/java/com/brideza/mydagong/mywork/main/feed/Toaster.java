package com.brideza.mydagong.mywork.main.feed;

import android.app.Activity;
import android.widget.Toast;

/** Short messages of the video recorder. */
final class Toaster {
    private Toaster() {
    }

    static void show(Activity activity, String message) {
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** The recorder failed with this code. */
    static void showError(Activity activity, int code) {
        show(activity, "宝宝，拍摄出错了（" + code + "），请重试");
    }
}
