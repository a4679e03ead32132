package com.brideza.mydagong.mywork.ui;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.brideza.mydagong.mywork.callback.ConfirmCallback;

/**
 * Asked when the location can't be had: the user picks one of the two preset cities. Confirm is
 * 深圳, reject is 昆山; the dialog can't be dismissed without an answer.
 */
public class CityConfirmDialog {

    public static AlertDialog show(Activity activity, ConfirmCallback callback) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("选择城市")
                .setMessage("暂时无法获取您的位置，请选择您所在的城市")
                .setCancelable(false)
                .setPositiveButton("深圳", (d, which) -> callback.onConfirm())
                .setNegativeButton("昆山", (d, which) -> callback.onReject())
                .create();
        dialog.show();
        return dialog;
    }
}
