/*
 * Puts a text view's current text on the system clipboard as a plain-text clip labelled "text" and
 * confirms it with a toast.
 */
package com.brideza.mydagong.mywork.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

/**
 * Copies a text view's text to the clipboard.
 */
public class ClipboardUtils {

    public static void copyText(TextView textView, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A null clipboard service skips both the copy and the toast.
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", textView.getText().toString()));
            ToastUtils.show("已复制到剪贴板");
        }
    }
}
