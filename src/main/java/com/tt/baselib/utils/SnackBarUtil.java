package com.tt.baselib.utils;

import android.app.Activity;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * One explanation bar at a time, under the given view's screen, until dismissed.
 */
public class SnackBarUtil {
    private static Snackbar snackbar;

    public static void show(Activity activity, View anchor, String title, String msg) {
        dismiss();
        final Snackbar bar = Snackbar.make(anchor, title + "\n" + msg, Snackbar.LENGTH_INDEFINITE);
        bar.getView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (snackbar == bar) {
                    snackbar = null;
                }
            }
        });
        snackbar = bar;
        snackbar.show();
    }

    public static void dismiss() {
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }
}
