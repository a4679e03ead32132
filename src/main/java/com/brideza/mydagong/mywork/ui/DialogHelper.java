package com.brideza.mydagong.mywork.ui;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.brideza.mydagong.mywork.callback.CancelableConfirmListener;

/**
 * The app's small prompt dialogs.
 */
public class DialogHelper {

    /**
     * A tip that the user confirms or cancels; it cannot be dismissed any other way.
     */
    public static AlertDialog showTipDialog(Activity activity, String message, final CancelableConfirmListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("温馨提示")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", (d, which) -> {
                    d.dismiss();
                    listener.onConfirm();
                })
                .setNegativeButton("取消", (d, which) -> {
                    d.dismiss();
                    listener.onCancel();
                })
                .create();
        dialog.show();
        return dialog;
    }
}
