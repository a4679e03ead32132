package com.tt.baselib.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showNOrmalToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
